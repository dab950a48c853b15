/*
 * Abstract checked base for the place finder's parsing failures. Its constructors only forward
 * message and cause to Exception, so callers such as YahooPlaceFinder catch both subclasses
 * through this one type.
 */
package space.universe.galaxy.solarsystem.earth.commons.geocoding.ypf;

public abstract class DocumentParsingException extends Exception
{
    private static final long serialVersionUID = 3496964530915482281L;

    public DocumentParsingException()
    {
        super();
    }

    public DocumentParsingException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public DocumentParsingException(String message)
    {
        super(message);
    }

    public DocumentParsingException(Throwable cause)
    {
        super(cause);
    }

}
