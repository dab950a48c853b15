/*
 * Concrete checked subtype of DocumentParsingException with no extra state or logic; each
 * constructor hands its message and cause unchanged to the parent, so a handler can single it out
 * or catch the parent type.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.exceptions;

public class InvalidDocumentStructureException extends DocumentParsingException {
	private static final long serialVersionUID = 4446967530010181286L;

	public InvalidDocumentStructureException() {
		super();
	}

	public InvalidDocumentStructureException(String string, Throwable throwable) {
		super(string, throwable);
	}

	public InvalidDocumentStructureException(String string) {
		super(string);
	}

	public InvalidDocumentStructureException(Throwable throwable) {
		super(throwable);
	}
}
