/*
 * Base for the PlaceFinder requests: it builds the geocode URL, normalises address or coordinate
 * strings and fetches the response through RESTOperation. Subclasses use invokeAndfetchResponse as
 * the entry point. Without a locale, it fetches with the German default, parses the answer to find
 * the country, and may fetch again with a locale of that country, so one call can make two
 * requests. The nested enums supply the query parameter prefixes and the gflags letters.
 */
package space.universe.galaxy.solarsystem.earth.commons.geocoding.ypf;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;

import org.jdom.Document;

import space.universe.galaxy.solarsystem.earth.commons.gps.GPSLocationInfo;
import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.utils.REST.RESTOperation;

public abstract class YahooRESTOperation extends RESTOperation
{
    private static final CommonLogger logger;

    static
    {
        logger = CommonLogger.getLogger(YahooRESTOperation.class.getName());
    }

    protected static final String YAHOO_API_BASE_URL = "http://where.yahooapis.com/geocode?";
    protected static final String MY_APP_ID = "YOUR_APP_ID";

    /* --------------------------------------------------------------------- */

    public static enum RequestType
    {
        STANDARD, REVERSE
    };

    /**
     * Every prefix except LOCATION starts with an ampersand, so LOCATION must come first, right
     * after the base URL's question mark.
     */
    public static enum YahooAPIParameters
    {
        LOCATION, APPID, GEOCODING_FLAGS, LOCALE_FLAG;

        @Override
        public String toString()
        {
            switch (this)
            {
            case LOCATION:
                return "location=";
            case APPID:
                return "&appid=";
            case GEOCODING_FLAGS:
                return "&gflags=";
            case LOCALE_FLAG:
                return "&locale=";
            default:
                return "";
            }
        }

    };

    /**
     * Letters appended after gflags=; buildRequestUrl always adds A and adds R only for REVERSE
     * requests.
     */
    public static enum YahooGflagsParameter
    {
        RETURN_NEIGHBORHOOD, LOOKUP_CROSS_STREETS, LIMIT_TO_LOCALE, QUICK_MODE, REVERSE_GEOGODING;

        @Override
        public String toString()
        {
            switch (this)
            {
            case RETURN_NEIGHBORHOOD:
                return "A";
            case LOOKUP_CROSS_STREETS:
                return "C";
            case LIMIT_TO_LOCALE:
                return "L";
            case QUICK_MODE:
                return "Q";
            case REVERSE_GEOGODING:
                return "R";
            default:
                return "";
            }
        }
    };

    /* --------------------------------------------------------------------- */

    protected String buildRequestUrl(RequestType type, String location)
    {
        /* Keep the german locale as default */
        return (buildRequestUrl(type, location, Locale.GERMANY));
    }

    /**
     * A REVERSE request for 48.1,11.5 with Locale.GERMANY gives
     * location=48.1%2C11.5&gflags=AR&locale=de_DE&appid= followed by MY_APP_ID; a STANDARD request
     * gets gflags=A. A locale without a country yields a trailing underscore, as in de_.
     */
    protected String buildRequestUrl(RequestType type, String location, Locale locale)
    {
        String request = "";

        /* Adding the address as the base value */
        request = YAHOO_API_BASE_URL;
        // The location is URL-encoded; the plus signs buildLocationString puts for spaces stay spaces.
        request += YahooAPIParameters.LOCATION.toString() + URLEncoder.encode(location.replace('+', ' '), StandardCharsets.UTF_8);

        /* Defining the required results */
        request += YahooAPIParameters.GEOCODING_FLAGS.toString();
        request += YahooGflagsParameter.RETURN_NEIGHBORHOOD.toString();
        if (RequestType.REVERSE == type)
            request += YahooGflagsParameter.REVERSE_GEOGODING.toString();

        /* The locale for the result records */
        request += YahooAPIParameters.LOCALE_FLAG.toString() + locale.getLanguage() + "_" + locale.getCountry();

        request += YahooAPIParameters.APPID.toString() + MY_APP_ID;

        return (request);
    }

    protected String buildLocationString(double lat, double lng)
    {
        return (String.valueOf(lat) + "," + String.valueOf(lng));
    }

    /**
     * Lowercasing comes first so capital umlauts are replaced too. For example, Straße 5 becomes
     * strasse 5, then strasse 5+0, then strasse+5+0.
     */
    protected String buildLocationString(String postal)
    {
        /* Replace umlauts and sharp s */
        postal = postal.toLowerCase();
        postal = postal.replaceAll("\u00e4", "ae");
        postal = postal.replaceAll("\u00f6", "oe");
        postal = postal.replaceAll("\u00fc", "ue");
        postal = postal.replaceAll("\u00df", "ss");
        postal += "+0";

        /* Spaces are always replaced by the plus sign */
        postal = postal.replaceAll(" ", "+");

        return (postal);
    }

    /**
     * Returns the fetched document, or null when the probe response cannot be parsed; in that case
     * YahooPlaceFinder passes null to the parser and gets an empty list.
     */
    protected Document invokeAndfetchResponse(RequestType type, String str, Locale locale)
    {
        logger.fine("Executing request: type=" + type+" str=\""+str+"\" loc="+locale);

        /* A given locale is used directly */
        if (null != locale)
            return (super.invokeAndfetchResponse(buildRequestUrl(type, str, locale)));

        // The probe parses with quality 0, so any result, however poor, can steer the locale
        // choice; an empty parse keeps this German response.
        Document result = super.invokeAndfetchResponse(buildRequestUrl(type, str));

        try
        {
            List<GPSLocationInfo> locInfo = YahooPlaceFinderResultParser.parseResult(result);
            if (locInfo.size() > 0)
            {
                for (GPSLocationInfo l : locInfo)
                {
                    /* Find the locale matching the result's country */
                    Locale maxLoc = Locale.GERMANY;
                    // The country code is matched with getISO3Country because the parser already
                    // converted it to three letters. Locales whose lookup throws
                    // MissingResourceException are skipped, and without a match maxLoc stays
                    // Locale.GERMANY.
                    for (Locale cLoc : Locale.getAvailableLocales())
                    {
                        try
                        {
                            if (cLoc.getISO3Country().equals(l.getCountryCode()))
                            {
                                maxLoc = cLoc;
                                break;
                            }
                        }
                        catch (MissingResourceException ex)
                        {
                            continue;
                        }
                    }

                    /* Repeat the request with the country's locale */
                    if ((maxLoc.getCountry() != Locale.GERMANY.getCountry())
                            && (maxLoc.getLanguage() != Locale.GERMANY.getLanguage()))
                    {
                        // The parser yields at most one entry, so at most one repeat request is
                        // made. Its document replaces the German one even if it holds no usable
                        // result.
                        result = super.invokeAndfetchResponse(buildRequestUrl(type, str, maxLoc));
                    }
                }
            }

            return (result);
        }
        catch (DocumentParsingException e)
        {
            logger.severe("Unable to parse the result --> abort");
            return (null);
        }
    }
}
