/*
 * Looks up ground elevation for a position through the Google Elevation web service. It builds an
 * XML request URL, fetches the response document through RESTOperation, and reads the altitude of
 * the first parsed position. getAltitude returns that value, while addAltitude writes it into the
 * given position.
 */
package space.universe.galaxy.solarsystem.earth.commons.geocoding.elevation.google;

import java.util.List;

import org.jdom.Document;

import space.universe.galaxy.solarsystem.earth.commons.geocoding.ypf.DocumentParsingException;
import space.universe.galaxy.solarsystem.earth.commons.gps.GeoPosition;
import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.utils.REST.RESTOperation;

public class GoogleElevationProvider extends RESTOperation
{
  private static final CommonLogger logger = CommonLogger.getLogger(GoogleElevationProvider.class.getName());

  protected static final String BASE_URL = "http://maps.googleapis.com/maps/api/elevation/";

  /**
   * For latitude 48.1 and longitude 11.5 this appends xml?locations=48.1,11.5&sensor=true to
   * BASE_URL.
   */
  private String buildRequestUrl(GeoPosition pos)
  {
    StringBuffer b = new StringBuffer();

    b.append(BASE_URL);
    b.append("xml?locations=" + pos.getLatitude());
    b.append("," + pos.getLongitude());
    b.append("&sensor=true");

    return b.toString();
  }


  public Double getAltitude(GeoPosition pos)
  {
    Document d;
    Double result = null;

    d = super.invokeAndfetchResponse(buildRequestUrl(pos));

    try
    {
      // Only the first parsed position is used; result stays null if parsing throws
      // DocumentParsingException or gives no position.
      List<GeoPosition> positions = GoogleElevationResponseParser.parseResult(d);
      // Runtime exceptions from the parser, such as a malformed number, are not caught here and
      // reach the caller.
      if (false == positions.isEmpty())
        result = positions.get(0).getAltitude();
    }
    catch (DocumentParsingException e)
    {
      e.printStackTrace();
    }

    return result;
  }


  /**
   * Writes the altitude into pos itself; pos is left unchanged if parsing throws
   * DocumentParsingException or gives no position.
   */
  public void addAltitude(GeoPosition pos)
  {
    Document d;

    d = super.invokeAndfetchResponse(buildRequestUrl(pos));

    try
    {
      List<GeoPosition> positions = GoogleElevationResponseParser.parseResult(d);
      if (false == positions.isEmpty())
        pos.setAltitude(positions.get(0).getAltitude());
    }
    catch (DocumentParsingException e)
    {
      e.printStackTrace();
    }
  }
}
