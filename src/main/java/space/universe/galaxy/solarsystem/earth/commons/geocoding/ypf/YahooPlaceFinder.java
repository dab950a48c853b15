/*
 * Turns coordinates into addresses and addresses into coordinates by asking YahooRESTOperation for
 * a response document, handing it to YahooPlaceFinderResultParser and optionally adding altitudes.
 * Each family of overloads funnels into a four-argument method, filling in a null locale, a
 * minimum quality of 40 and no altitude. A null locale lets the base class pick a locale from a
 * first lookup. The returned list holds at most one entry, because the parser reads a single
 * Result element, and is empty rather than null when parsing fails or nothing qualifies.
 */
package space.universe.galaxy.solarsystem.earth.commons.geocoding.ypf;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jdom.Document;

import space.universe.galaxy.solarsystem.earth.commons.geocoding.elevation.google.GoogleElevationProvider;
import space.universe.galaxy.solarsystem.earth.commons.gps.GPSLocationInfo;
import space.universe.galaxy.solarsystem.earth.commons.gps.GeoPosition;

/**
 * Forward and reverse geocoding via the Yahoo! PlaceFinder service.
 */
public class YahooPlaceFinder extends YahooRESTOperation
{
    /**
     * One elevation provider instance is shared by all calls on this finder.
     */
    private GoogleElevationProvider altProv = new GoogleElevationProvider();

    public List<GPSLocationInfo> retrieveLocation(GeoPosition pos)
    {
        // Chains through the three-argument overload to the four-argument one, ending with locale
        // null, quality 40 and no altitude.
        return retrieveLocation(pos, null, false);
    }

    public List<GPSLocationInfo> retrieveLocation(GeoPosition pos, Locale loc)
    {
        return retrieveLocation(pos, loc, 40);
    }

    public List<GPSLocationInfo> retrieveLocation(GeoPosition pos,
            Locale loc, int minQuality)
    {
        return retrieveLocation(pos, loc, minQuality, false);
    }

    public List<GPSLocationInfo> retrieveLocation(GeoPosition pos,
            boolean addAltitude)
    {
        return retrieveLocation(pos, null, addAltitude);
    }

    public List<GPSLocationInfo> retrieveLocation(GeoPosition pos, Locale loc,
            boolean addAltitude)
    {
        return retrieveLocation(pos, loc, 40, addAltitude);
    }

    /**
     * The position becomes a plain lat,lng string, for example 48.1,11.5, which is sent as a
     * REVERSE request.
     */
    public List<GPSLocationInfo> retrieveLocation(GeoPosition pos, Locale loc,
            int minQuality, boolean addAltitude)
    {
        /* Converting postion into string */
        Document d = invokeAndfetchResponse(RequestType.REVERSE,
                buildLocationString(pos.getLatitude(), pos.getLongitude()),
                loc);

        List<GPSLocationInfo> result = null;
        try
        {
            // A parse failure is only printed, and result then is an empty list.
            result = YahooPlaceFinderResultParser.parseResult(d, minQuality);
        }
        catch (DocumentParsingException e)
        {
            e.printStackTrace();
            result = new ArrayList<GPSLocationInfo>();
        }

        // addAltitude is handed each entry's GeoPosition and its return value is not used, so the
        // list keeps its size and order.
        if (addAltitude)
        {
            for (GPSLocationInfo res : result)
            {
                altProv.addAltitude(res.getGeoPosition());
            }
        }

        return (result);
    }

    // --------------------------------------------------------------------------------------

    public List<GPSLocationInfo> retrieveGeoPosition(String address)
    {
        return retrieveGeoPosition(address, null, false);
    }

    public List<GPSLocationInfo> retrieveGeoPosition(String address, Locale loc)
    {
        return retrieveGeoPosition(address, loc, 40);
    }

    public List<GPSLocationInfo> retrieveGeoPosition(String address,
            Locale loc, int minQuality)
    {
        return retrieveGeoPosition(address, loc, minQuality, false);
    }

    public List<GPSLocationInfo> retrieveGeoPosition(String address,
            boolean addAltitude)
    {
        return retrieveGeoPosition(address, null, addAltitude);
    }

    public List<GPSLocationInfo> retrieveGeoPosition(String address, Locale loc,
            boolean addAltitude)
    {
        return retrieveGeoPosition(address, loc, 40, addAltitude);
    }

    /**
     * The address is normalised by buildLocationString and sent as a STANDARD request. When
     * invokeAndfetchResponse returns null after its own parse failure, the parser gets a null
     * document and yields an empty list.
     */
    public List<GPSLocationInfo> retrieveGeoPosition(String address,
            Locale loc,
            int minQuality, boolean addAltitude)
    {
        /* Building the URL and execute the RequestDocument */
        Document d = invokeAndfetchResponse(RequestType.STANDARD,
                buildLocationString(address),
                loc);

        List<GPSLocationInfo> result = null;
        try
        {
            result = YahooPlaceFinderResultParser.parseResult(d, minQuality);
        }
        catch (DocumentParsingException e)
        {
            e.printStackTrace();
            result = new ArrayList<GPSLocationInfo>();
        }

        if (addAltitude)
        {
            for (GPSLocationInfo res : result)
            {
                altProv.addAltitude(res.getGeoPosition());
            }
        }

        return (result);
    }
}
