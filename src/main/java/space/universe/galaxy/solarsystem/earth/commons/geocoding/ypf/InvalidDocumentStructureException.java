/*
 * Checked DocumentParsingException subtype for a document with the wrong structure.
 * YahooPlaceFinderResultParser throws it when the root element is not named ResultSet; the
 * constructors only forward message and cause.
 */
package space.universe.galaxy.solarsystem.earth.commons.geocoding.ypf;

public class InvalidDocumentStructureException extends DocumentParsingException
{

    private static final long serialVersionUID = 4446967530010181286L;

    public InvalidDocumentStructureException()
    {
        super();
    }

    public InvalidDocumentStructureException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public InvalidDocumentStructureException(String message)
    {
        super(message);
    }

    public InvalidDocumentStructureException(Throwable cause)
    {
        super(cause);
    }

}
