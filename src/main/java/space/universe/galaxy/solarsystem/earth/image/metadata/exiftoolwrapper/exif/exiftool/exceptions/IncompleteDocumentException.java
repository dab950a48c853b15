/*
 * Concrete checked subtype of DocumentParsingException that adds no state or behaviour; its
 * constructors forward message and cause unchanged, so callers can catch it alone or through the
 * shared parent type.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.exceptions;

public class IncompleteDocumentException extends DocumentParsingException {
	private static final long serialVersionUID = 3446964530015182286L;

	public IncompleteDocumentException() {
		super();
	}

	public IncompleteDocumentException(String string, Throwable throwable) {
		super(string, throwable);
	}

	public IncompleteDocumentException(String string) {
		super(string);
	}

	public IncompleteDocumentException(Throwable throwable) {
		super(throwable);
	}
}
