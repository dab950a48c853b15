/*
 * Event object that pairs a source with the list of locations a place finder search produced, for
 * listeners to read through getLocations.
 */
package space.universe.galaxy.solarsystem.earth.commons.geocoding.ypf;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import space.universe.galaxy.solarsystem.earth.commons.gps.GPSLocationInfo;

/**
 * Event carrying the locations found by a place finder search.
 */
public class YPFSearchResultEvent extends EventObject
{
    private static final long serialVersionUID = 4848543341116991037L;
    
    private List<GPSLocationInfo> locations = new ArrayList<GPSLocationInfo>();

    /**
     * Konstruktor
     */
    public YPFSearchResultEvent(Object source, List<GPSLocationInfo> position)
    {
        super(source);
        // The initial empty ArrayList is replaced here, so getLocations returns the very list the
        // caller passed, or null if null was passed.
        this.locations = position;
    }

    public List<GPSLocationInfo> getLocations()
    {
        return locations;
    }
}
