/*
 * Holds a latitude and longitude in decimal degrees, an optional altitude, and a decimal-places
 * setting that controls equality and hashing. The constructors all end in one of two that assign
 * the fields, with the degree, minute and second forms converted to decimal degrees first. equals
 * and hashCode both round the coordinates with Round.round to the decimal places, and a static
 * method gives the great-circle distance.
 */
package space.universe.galaxy.solarsystem.earth.commons.gps;

import java.io.Serializable;

import space.universe.galaxy.solarsystem.earth.commons.utils.CloneUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.HashCodeUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.Round;

/*******************************************************************************************************************************
 * Simple geoposition class 																	
 *******************************************************************************************************************************/
public class GeoPosition implements Serializable
{
	private static final long serialVersionUID = -2416738262386130491L;

	/** Mean earth radius in meters, used by distanceInMeters. */
	private static final double EARTH_RADIUS_METERS = 6371000.0;

	private double latitude = 0;
	private double longitude = 0;
	/**
	 * Boxed so that null can mean no altitude; getAltitude can therefore return null.
	 */
	private Double altitude;
	private static final int STD_DEC_PLACES = 5;
	/**
	 * Read by equals, compareEqual and hashCode. Changing it through setDecimalplaces changes both
	 * equality and the hash, so a position should not be altered this way while held in a
	 * hash-based collection.
	 */
	private int decimalplaces = STD_DEC_PLACES;
	
	public GeoPosition(double latitude, double longitude)
	{
		this(latitude, longitude, null, STD_DEC_PLACES);
	}
	
    /**
     * The int arguments widen to double, and altitude starts as null.
     */
    public GeoPosition(int latitude, int longitude)
    {
        this(latitude, longitude, null, STD_DEC_PLACES);
    }
	
    public GeoPosition(double latitude, double longitude, int decimalplaces)
    {
        this(latitude, longitude, null, decimalplaces);
    }
    
    public GeoPosition(double latitude, double longitude, Double altitude)
    {
        this(latitude, longitude, altitude, STD_DEC_PLACES);
    }
    
    public GeoPosition(int latitude, int longitude, Double altitude)
    {
        this(latitude, longitude, altitude, STD_DEC_PLACES);
    }
    
	public GeoPosition(double latitude, double longitude, Double altitude, int decimalplaces)
	{
		this.latitude = latitude;
		this.longitude = longitude;
        this.altitude = altitude;
		this.decimalplaces = decimalplaces;
	}
    
    public GeoPosition(double []pos)
    {
        this(pos, null, STD_DEC_PLACES);
    }
    
    public GeoPosition(double []pos, Double altitude)
    {
        this(pos, altitude, STD_DEC_PLACES);
    }
    
    /**
     * pos needs at least two entries: index 0 is the latitude and index 1 the longitude; any
     * further entries are ignored.
     */
    public GeoPosition(double []pos, Double altitude, int decimalplaces)
    {
        this.latitude = pos[0];
        this.longitude = pos[1];
        this.altitude = altitude;
        this.decimalplaces = decimalplaces;
    }
    
    /**
     * For example, 52, 30, 36 gives 52 + (30 + 36/60)/60 = 52.51. The minute and second parts are
     * always added to the degrees, so degrees -52 with 30 minutes gives -51.5.
     */
    public GeoPosition(double latDeg, double latMin, double latSec, double lonDeg, double lonMin, double lonSec)
    {
        this(latDeg+(latMin+latSec/60.0)/60.0, lonDeg+(lonMin+lonSec/60.0)/60.0, STD_DEC_PLACES);
    }
    
    public GeoPosition(double latDeg, double latMin, double latSec, double lonDeg, double lonMin, double lonSec, int decimalplaces)
    {
        this(latDeg+(latMin+latSec/60.0)/60.0, lonDeg+(lonMin+lonSec/60.0)/60.0, decimalplaces);
    }
    
    /**
     * The primitive altitude is boxed to Double here, so it is never null on this path.
     */
    public GeoPosition(double latDeg, double latMin, double latSec, double lonDeg, double lonMin, double lonSec, double altitude)
    {
        this(latDeg+(latMin+latSec/60.0)/60.0, lonDeg+(lonMin+lonSec/60.0)/60.0, altitude, STD_DEC_PLACES);
    }
    
    public GeoPosition(double latDeg, double latMin, double latSec, double lonDeg, double lonMin, double lonSec, double altitude, int decimalplaces)
    {
        this(latDeg+(latMin+latSec/60.0)/60.0, lonDeg+(lonMin+lonSec/60.0)/60.0, altitude, decimalplaces);
    }
	
	public double getLatitude()
	{ return latitude; }

	public double getLongitude()
	{ return longitude; }
	
	public Double getAltitude()
    { return altitude; }
	
    /**
     * Takes a primitive, so once an altitude is set this setter cannot return it to null.
     */
    public void setAltitude(double altitude)
    { this.altitude = altitude; }

	@Override
	public boolean equals(Object other)
	{
		// Uses this object's decimal places, not the other's. A null argument fails the instanceof
		// test and gives false.
		if (other instanceof GeoPosition)
		{ return compareEqual((GeoPosition)other, getDecimalplaces());}
		else 
		{ return false; }
			
	}
	
	@Override
	public String toString()
	{ return "[" + latitude + ", " + longitude + "]"; }
	
	public boolean compareEqual(GeoPosition position)
	{ return compareEqual(position, getDecimalplaces()); }
	
	public boolean compareEqual(GeoPosition position, int decimalPlaces)
	{
		// Equal only when both rounded latitudes match and both rounded longitudes match at
		// decimalPlaces; position must not be null.
		if ((Round.round(getLatitude(), decimalPlaces) == Round.round(position.getLatitude(), decimalPlaces))
			&&
			(Round.round(getLongitude(), decimalPlaces) == Round.round(position.getLongitude(), decimalPlaces)))
		{ return true; }
		else
		{ return false; }
	}

	public void setDecimalplaces(int decimalplaces)
	{
		this.decimalplaces = decimalplaces;
	}

	public int getDecimalplaces()
	{
		return decimalplaces;
	}
	
	/**
	 * Built from the latitude and longitude rounded to this object's decimal places; altitude takes no part.
	 */
	@Override
	public int hashCode()
	{ return HashCodeUtils.hash(1, Round.round(latitude, decimalplaces) + 0.0) + HashCodeUtils.hash(1, Round.round(longitude, decimalplaces) + 0.0); }

    @Override
    public Object clone()
    {
        // The clone keeps this object's decimal places setting.
        GeoPosition geoClone = new GeoPosition(CloneUtils.cloneValue(latitude), CloneUtils.cloneValue(longitude), CloneUtils.cloneValue(altitude), decimalplaces);
        return geoClone;
    }

    /**
     * Great-circle distance between two positions (haversine formula); altitude plays no part.
     */
    public static double distanceInMeters(GeoPosition pos1, GeoPosition pos2)
    {
        // For example, two points one degree of latitude apart on the same meridian give dLat =
        // 0.017453 rad and dLon = 0. Then a is about 7.615e-5 and the central angle about
        // 0.017453, which yields about 111195 m.
        double dLat = Math.toRadians(pos2.getLatitude() - pos1.getLatitude());
        double dLon = Math.toRadians(pos2.getLongitude() - pos1.getLongitude());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
            + Math.cos(Math.toRadians(pos1.getLatitude())) * Math.cos(Math.toRadians(pos2.getLatitude()))
            * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return EARTH_RADIUS_METERS * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
