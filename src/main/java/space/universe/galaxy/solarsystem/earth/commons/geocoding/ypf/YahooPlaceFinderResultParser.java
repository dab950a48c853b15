/*
 * Reads a PlaceFinder ResultSet document into a list of GPSLocationInfo entries. parseResult first
 * requires the root element to be named ResultSet, then checks the Error code and takes the first
 * Result child. If that child's quality reaches the minimum, it copies position, radius and
 * address fields into one entry. The ELEMENTS enum supplies every element name used for lookup.
 * The returned list is never null and holds zero or one entry; both YahooPlaceFinder and
 * YahooRESTOperation call parseResult.
 */
package space.universe.galaxy.solarsystem.earth.commons.geocoding.ypf;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jdom.Document;
import org.jdom.Element;

import space.universe.galaxy.solarsystem.earth.commons.gps.GPSLocationInfo;
import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;

public class YahooPlaceFinderResultParser
{
    /**
     * Used by checkError for non-zero error codes and by parseResult for results dropped on
     * quality.
     */
    private static final CommonLogger logger;

    /* --------------------------------------------------------------------- */

    static enum ELEMENTS
    {
        ResultSet, Error, ErrorMessage, Locale,

        Quality, Found, Result, quality, latitude, longitude, offsetlat,
        offsetlon, radius, boundingbox,

        name, line1, line2, line3, line4, cross, house, street, xstreet, unittype, unit,
        postal, neighborhood, city, county, state, country, level4, level3, level2, level1, level0,

        countycode, statecode, countrycode, level2code, level1code, level0code, timezone, areacode, uzip, hash,
        woeid, woetype;

        /**
         * Each constant maps to a string spelled exactly like itself. Element lookups are
         * case-sensitive, so Quality and quality name different elements. A new constant needs its
         * own case, or it maps to ???.
         */
        @Override
        public String toString()
        {
            switch (this)
            {
            case ResultSet:
                return "ResultSet";
            case Error:
                return "Error";
            case ErrorMessage:
                return "ErrorMessage";
            case Locale:
                return "Locale";
            case Quality:
                return "Quality";
            case Found:
                return "Found";
            case Result:
                return "Result";
            case quality:
                return "quality";
            case latitude:
                return "latitude";
            case longitude:
                return "longitude";
            case offsetlat:
                return "offsetlat";
            case offsetlon:
                return "offsetlon";
            case radius:
                return "radius";
            case boundingbox:
                return "boundingbox";
            case name:
                return "name";
            case line1:
                return "line1";
            case line2:
                return "line2";
            case line3:
                return "line3";
            case line4:
                return "line4";

            case cross:
                return "cross";
            case house:
                return "house";
            case street:
                return "street";
            case xstreet:
                return "xstreet";
            case unittype:
                return "unittype";
            case unit:
                return "unit";
            case postal:
                return "postal";
            case neighborhood:
                return "neighborhood";
            case city:
                return "city";
            case county:
                return "county";
            case state:
                return "state";
            case country:
                return "country";
            case level4:
                return "level4";
            case level3:
                return "level3";
            case level2:
                return "level2";
            case level1:
                return "level1";
            case level0:
                return "level0";

            case countycode:
                return "countycode";
            case statecode:
                return "statecode";
            case countrycode:
                return "countrycode";
            case level2code:
                return "level2code";
            case level1code:
                return "level1code";
            case level0code:
                return "level0code";
            case timezone:
                return "timezone";
            case areacode:
                return "areacode";

            case uzip:
                return "uzip";
            case hash:
                return "hash";
            case woeid:
                return "woeid";
            case woetype:
                return "woetype";
            default:
                return "???";
            }
        }
    }

    /* --------------------------------------------------------------------- */

    static
    {
        logger = CommonLogger.getLogger(YahooPlaceFinderResultParser.class.getName());
    }

    /**
     * Only the root's name is checked. A root with any other name throws
     * InvalidDocumentStructureException, which parseResult passes on to its caller.
     */
    private static Element getResultSetElement(Document document) throws InvalidDocumentStructureException
    {
        if (document.getRootElement().getName().equals(ELEMENTS.ResultSet.toString()))
            return (document.getRootElement());

        throw (new InvalidDocumentStructureException("Missnamed root element"));
    }

    /**
     * Returns true only when the Error child's text parses to 0. Any other code is logged as
     * severe and returns false, after which parseResult returns the empty list. A missing Error
     * child or non-numeric text makes Integer.parseInt throw NumberFormatException, which is not a
     * DocumentParsingException.
     */
    private static boolean checkError(Element root)
    {
        Integer value = Integer.parseInt(root.getChildText(ELEMENTS.Error.toString()));

        if (0 != value)
        {
            logger.severe("Yahoo! PlaceFinder Web service returned with error code: " + value);
            return (false);
        }

        return (true);
    }

    /**
     * getChild yields the first Result child or null, so only one result is read even when several
     * are present.
     */
    private static Element getResultElement(Element root) throws InvalidDocumentStructureException
    {
        return (root.getChild(ELEMENTS.Result.toString()));
    }

    /**
     * A threshold of 0 keeps any result whose quality is zero or more; YahooRESTOperation uses
     * this form for its locale probe.
     */
    public static List<GPSLocationInfo> parseResult(Document document) throws DocumentParsingException
    {
        return (parseResult(document, 0));
    }

    public static List<GPSLocationInfo> parseResult(Document document, int minQuality) throws DocumentParsingException
    {
        List<GPSLocationInfo> result = new ArrayList<GPSLocationInfo>();
        GPSLocationInfo entry;

        // A null document, which YahooRESTOperation returns after a parse failure, skips all
        // checks and yields the empty list.
        if (null != document)
        {
            entry = new GPSLocationInfo();

            Element root;
            root = getResultSetElement(document);
            if (true == checkError(root))
            {
                Element resultElement = getResultElement(root);
                if (null != resultElement)
                {
                    // With minQuality 40, a result of quality 39 is logged and dropped, leaving an
                    // empty list, while 40 or more is accepted. Missing or non-numeric quality
                    // text makes Integer.valueOf throw NumberFormatException.
                    if (Integer.valueOf(resultElement.getChildText(ELEMENTS.quality.toString())) >= minQuality)
                    {
                        // Latitude and longitude must be present and numeric, otherwise
                        // Double.parseDouble throws before any entry is added.
                        entry.setGeoPosition(Double.parseDouble(resultElement.getChildText(ELEMENTS.latitude.toString())),
                                Double.parseDouble(resultElement.getChildText(ELEMENTS.longitude.toString())));
                        // The radius is divided by 1000, so a radius of 500 becomes a distance of
                        // 0.5.
                        entry.setDistance(Double.parseDouble(resultElement.getChildText(ELEMENTS.radius.toString())) / 1000);

                        /* The country information */
                        entry.setCountryName(resultElement.getChildText(ELEMENTS.country.toString()));
                        entry.setCountryCode(resultElement.getChildText(ELEMENTS.countrycode.toString()));

                        // The two-letter country code is swapped for the three-letter code of the
                        // first available locale with that country, so DE becomes DEU; with no
                        // match the original code stays. YahooRESTOperation compares this field
                        // with getISO3Country, so both places depend on the three-letter form.
                        for (Locale loc : Locale.getAvailableLocales())
                        {
                            if (loc.getCountry().equals(entry.getCountryCode()))
                            {
                                entry.setCountryCode(loc.getISO3Country());
                                break;
                            }
                        }

                        /* The province information */
                        entry.setProvinceName(resultElement.getChildText(ELEMENTS.state.toString()));
                        // These and the following setters receive getChildText results directly,
                        // so an absent element leaves null in that field.
                        entry.setProvinceCode(resultElement.getChildText(ELEMENTS.statecode.toString()));

                        /* The city information */
                        entry.setCityName(resultElement.getChildText(ELEMENTS.city.toString()));
                        entry.setCityNeighborhood(resultElement.getChildText(ELEMENTS.neighborhood.toString()));
                        entry.setPostalCode(resultElement.getChildText(ELEMENTS.postal.toString()));

                        /* The street information */
                        entry.setStreetName(resultElement.getChildText(ELEMENTS.street.toString()));
                        entry.setHouseNo(resultElement.getChildText(ELEMENTS.house.toString()));

                        // Returning here keeps the list at one entry; every other path falls
                        // through to return the empty list.
                        result.add(entry);
                        return (result);
                    }
                    else
                        logger.info("Dropped result because of bad result quality");
                }
            }
        }

        return (result);
    }
}
