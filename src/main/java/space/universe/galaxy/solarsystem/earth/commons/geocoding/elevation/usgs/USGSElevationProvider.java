/*
 * Builds a getElevation query for a position, fetches it through the inherited RESTOperation call
 * and reads the response's root element text as the elevation in meters. buildRequestUrl supplies
 * the URL that getAltitude fetches, and no state is kept besides the static logger.
 */
package space.universe.galaxy.solarsystem.earth.commons.geocoding.elevation.usgs;

import org.jdom.Document;
import org.jdom.Element;

import space.universe.galaxy.solarsystem.earth.commons.gps.GeoPosition;
import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.utils.REST.RESTOperation;

/**
 * Fetches the elevation of a position from the USGS elevation web service.
 */
public class USGSElevationProvider extends RESTOperation
{
    private static final CommonLogger logger;

    static
    {
        logger = CommonLogger.getLogger(USGSElevationProvider.class.getName());
    }

    protected static final String USGS_BASE_URL = "http://gisdata.usgs.gov/xmlwebservices2/elevation_service.asmx/";

    /**
     * Longitude goes into X_Value and latitude into Y_Value, so latitude 48.1 and longitude 11.5
     * give X_Value=11.5&Y_Value=48.1, followed by the fixed units, layer and flag parameters.
     */
    private String buildRequestUrl(GeoPosition pos)
    {
        String req = USGS_BASE_URL;
        req = req.concat("getElevation?");
        req = req.concat("X_Value=" + pos.getLongitude());
        req = req.concat("&Y_Value=" + pos.getLatitude());
        req = req.concat("&Elevation_Units=METERS");
        req = req.concat("&Source_Layer=-1");
        req = req.concat("&Elevation_Only=true");

        return (req);
    }

    /**
     * Returns the elevation of the given position in meters.
     *
     * @param pos
     *
     * @return
     */
    public Double getAltitude(GeoPosition pos)
    {
        Document d = super.invokeAndfetchResponse(buildRequestUrl(pos));
        Element result = d.getRootElement();

        System.out.println(result.getText());

        // Root text that is not a number makes Double.parseDouble throw NumberFormatException to
        // the caller.
        return (Double.parseDouble(result.getText()));
    }
}
