/*
 * Checked DocumentParsingException subtype for an incomplete result document. Each constructor
 * passes its message or cause unchanged to the parent, so it is caught wherever
 * DocumentParsingException is caught.
 */
package space.universe.galaxy.solarsystem.earth.commons.geocoding.ypf;

public class IncompleteDocumentException extends DocumentParsingException
{

    private static final long serialVersionUID = 3446964530015182286L;

    public IncompleteDocumentException()
    {
        super();
    }

    public IncompleteDocumentException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public IncompleteDocumentException(String message)
    {
        super(message);
    }

    public IncompleteDocumentException(Throwable cause)
    {
        super(cause);
    }

}
