/*
 * Abstract checked exception that groups document parsing failures under one type, so a single
 * catch of it also covers its subclasses; each of its four constructors passes the message, the
 * cause, both or neither straight to Exception.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.exceptions;

public abstract class DocumentParsingException extends Exception {
	private static final long serialVersionUID = 3496964530915482281L;

	public DocumentParsingException() {
		super();
	}

	public DocumentParsingException(String string, Throwable throwable) {
		super(string, throwable);
	}

	public DocumentParsingException(String string) {
		super(string);
	}

	public DocumentParsingException(Throwable throwable) {
		super(throwable);
	}
}
