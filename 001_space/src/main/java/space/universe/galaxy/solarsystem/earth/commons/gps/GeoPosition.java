/*
 * Holds a latitude and a longitude in decimal degrees, together with a number of decimal places.
 * Equality and hashing compare the two values only after rounding them to that many places, so
 * positions that differ beyond it count as equal.
 */
package space.universe.galaxy.solarsystem.earth.commons.gps;

import space.universe.galaxy.solarsystem.earth.commons.utils.CloneUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.HashCodeUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.Round;

public class GeoPosition {
	
	private double latitude;
	private double longitude;
	/**
	 * Default precision, used by every constructor without an explicit count and by clone.
	 */
	private static final int STD_DEC_PLACES = 5;
	private int decimalplaces = STD_DEC_PLACES;

	public GeoPosition(double latitude, double longitude) {
		this(latitude, longitude, STD_DEC_PLACES);
	}
	
	/**
	 * The ints widen to double and go through the three-argument constructor.
	 */
	public GeoPosition(int latitude, int longitude) {
		this(latitude, longitude, STD_DEC_PLACES);
	}

	public GeoPosition(double latitude, double longitude, int decimalplaces) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.decimalplaces = decimalplaces;
	}
	
	public GeoPosition(double[] values) {
		this(values, STD_DEC_PLACES);
	}
	
	/**
	 * Only indices 0 and 1 are read; a shorter array throws ArrayIndexOutOfBoundsException.
	 */
	public GeoPosition(double[] values, int decPlaces) {
		this.latitude  = values[0];
		this.longitude = values[1];
		this.decimalplaces = decPlaces;
	}
	
	/**
	 * Minutes and seconds are always added to the degrees: 48, 30, 36 gives 48 + (30 + 36/60)/60 =
	 * 48.51, and -48, 30, 0 gives -47.5.
	 */
	public GeoPosition(double latitudeDegrees, double latitudeMinutes, double latitudeSeconds, 
			           double longitudeDegrees, double longitudeMinutes, double longitudeSeconds) {
		this(latitudeDegrees + (latitudeMinutes + latitudeSeconds/60)/60, 
			longitudeDegrees + (longitudeMinutes+ longitudeSeconds/60)/60, STD_DEC_PLACES);
	}

	public GeoPosition(double latitudeDegrees, double latitudeMinutes, double latitudeSeconds, 
            double longitudeDegrees, double longitudeMinutes, double longitudeSeconds,
            int decPlaces) {
		this(latitudeDegrees + (latitudeMinutes + latitudeSeconds/60)/60, 
			  longitudeDegrees + (longitudeMinutes+ longitudeSeconds/60)/60, decPlaces);
	}

 
	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
	
	/**
	 * Rounds both positions to this object's decimal places, not the argument's.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof GeoPosition) {
			return  this.compareEqual((GeoPosition)obj, this.getDecimalplaces());
		}
		return false;
	}
	
	/**
	 * Prints the unrounded values.
	 */
	public String toString() {
		return "[" + latitude + ", " + longitude + "]";
	}
	
	public boolean compareEqual(GeoPosition godePos) {
		return this.compareEqual(godePos, this.getDecimalplaces());
	}
	
	/**
	 * Each coordinate is rounded with Round.round at the given places and compared with ==; both
	 * coordinates must match.
	 */
	public boolean compareEqual(GeoPosition godePos, int decimalplaces) {
		if (	(Round.round(this.getLatitude(), decimalplaces) == Round.round(godePos.getLatitude(), decimalplaces)) &&
			 	(Round.round(this.getLongitude(), decimalplaces) == Round.round(godePos.getLongitude(), decimalplaces))   ) {
			   return true;
		}
		return false;
	}

	public void setDecimalplaces(int decimalplaces) {
		this.decimalplaces = decimalplaces;
	}

	public int getDecimalplaces() {
		return decimalplaces;
	}
	
	/**
	 * Uses the same rounded values as equals, so equal positions with the same decimal places hash
	 * alike.
	 */
	public int hashCode() {
		return HashCodeUtils.hash(1, Round.round(latitude, decimalplaces)) + HashCodeUtils.hash(1, Round.round(longitude, decimalplaces));
	}
 
	/**
	 * The copy gets the default decimal places, not this object's setting.
	 */
	public Object clone() {
		return new GeoPosition(CloneUtils.cloneValue(Double.valueOf(this.latitude)).doubleValue(), 
				CloneUtils.cloneValue(Double.valueOf(this.longitude)).doubleValue());
	}	

}
