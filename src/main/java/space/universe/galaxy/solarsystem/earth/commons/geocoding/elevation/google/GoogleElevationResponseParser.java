/*
 * Turns a Google Elevation XML response into GeoPosition objects. parseResult first checks that
 * the root element is named ElevationResponse and that its status text is OK. It then walks each
 * result child, reading lat and lng from its location and the number in its elevation element. A
 * wrong root name throws, a status other than OK is logged and gives an empty list, and results
 * missing location or elevation are skipped.
 */
package space.universe.galaxy.solarsystem.earth.commons.geocoding.elevation.google;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;

import space.universe.galaxy.solarsystem.earth.commons.geocoding.ypf.DocumentParsingException;
import space.universe.galaxy.solarsystem.earth.commons.geocoding.ypf.InvalidDocumentStructureException;
import space.universe.galaxy.solarsystem.earth.commons.gps.GeoPosition;
import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;

public class GoogleElevationResponseParser 
{
  private static final CommonLogger logger = CommonLogger.getLogger(GoogleElevationResponseParser.class.getName());

  enum ELEMENTS
  {
    ElevationResponse,
    status,
    result,
    location,
    lat,
    lng,
    elevation,
    resolution;


    /**
     * Each constant returns its own name, the same text as name(), which is used as the XML
     * element name; none of the eight constants reaches the default branch.
     */
    public String toString()
    {
      switch (this)
      {
        case ElevationResponse:
          return "ElevationResponse";

        case status:
          return "status";

        case result:
          return "result";

        case location:
          return "location";

        case lat:
          return "lat";

        case lng:
          return "lng";

        case elevation:
          return "elevation";

        case resolution:
          return "resolution";

        default:
          return "???";
      }
    }
  }

  private static Element getElevationResponseElement(Document doc) throws InvalidDocumentStructureException
  {
    if (true == doc.getRootElement().getName().equals(ELEMENTS.ElevationResponse.toString()))
    {
      return doc.getRootElement();
    }

    throw (new InvalidDocumentStructureException("Missnamed root element"));
  }


  private static boolean checkStatus(Element elevationResponse)
  {
    // Any status other than exactly OK counts as failure; parseResult then returns an empty list
    // instead of throwing.
    if (false == elevationResponse.getChildText(ELEMENTS.status.toString()).equals("OK"))
    {
      logger.severe("Google Elevation Response Web service returned with error");

      return false;
    }

    return true;
  }


  private static List<Element> getResultElements(Element elevationResponse) throws InvalidDocumentStructureException
  {
    // JDOM returns an empty list when there are no result children, and parseResult then returns
    // an empty list too.
    return (elevationResponse.getChildren(ELEMENTS.result.toString()));
  }


  private static Element getLocationElement(Element result) throws InvalidDocumentStructureException
  {
    return (result.getChild(ELEMENTS.location.toString()));
  }


  private static Element getElevationElement(Element result) throws InvalidDocumentStructureException
  {
    return (result.getChild(ELEMENTS.elevation.toString()));
  }


  public static List<GeoPosition> parseResult(Document doc) throws DocumentParsingException
  {
    ArrayList<GeoPosition> result = new ArrayList<GeoPosition>();

    Element elevationResponse = getElevationResponseElement(doc);

    if (true == checkStatus(elevationResponse))
    {
      for (Element e : getResultElements(elevationResponse))
      {
        Element location = getLocationElement(e);

        if (null != location)
        {
          Double lat = Double.parseDouble(location.getChildText(ELEMENTS.lat.toString()));
          Double lng = Double.parseDouble(location.getChildText(ELEMENTS.lng.toString()));

          Element elevation = getElevationElement(e);

          if (null != elevation)
          {
            // For example, lat 39.7, lng -104.9 and elevation text 1608.6 give GeoPosition(39.7,
            // -104.9, 1608.6); text that is not a number throws NumberFormatException.
            Double alt = Double.parseDouble(elevation.getText());

            result.add(new GeoPosition(lat, lng, alt));
          }
        }
      } 
    }

    return result;
  }
}
