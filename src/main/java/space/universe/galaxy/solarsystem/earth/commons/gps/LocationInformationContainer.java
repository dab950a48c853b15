package space.universe.galaxy.solarsystem.earth.commons.gps;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import space.universe.galaxy.solarsystem.earth.commons.utils.ListUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.PrintUtils;

/**
 * The class LocationInformationContainer contains data related to a geolocation.
 * In particular, it contains GPS location information and keywords for that position.
 */
public class LocationInformationContainer implements Serializable {

    private static final long serialVersionUID = -8383488919389799910L;

    private GPSLocationInfo locationInfo;
    private List<String> keywords;


    /**
     * Creates a location information container from location information and keywords.
     */
    public LocationInformationContainer(GPSLocationInfo locationInfo, List<String> keywords) {
        // Both references are stored as given; the caller's list stays shared with this container.
        this.locationInfo = locationInfo;
        this.keywords = keywords;
    }


    /**
     * Creates a deep copy of a LocationInformationContainer object.
     *
     * @param container
     *            the LocationInformationContainer object to copy
     */
    public LocationInformationContainer(final LocationInformationContainer container) {

        // A new GPSLocationInfo and a new list are made, so later changes to either container's
        // keywords do not reach the other.
        this.locationInfo = new GPSLocationInfo(container.locationInfo);
        this.keywords = new ArrayList<String>();

        // A null keyword list in the source becomes an empty list here, never null.
        if(null != container.keywords) {
            for(final String keyword : container.keywords) {
                // A null keyword element makes the String constructor throw NullPointerException.
                this.keywords.add(new String(keyword));
            }
        }
    }


    /**
     * Returns the GPSLocationInfo
     *
     * @return GPSLocationInfo
     */
    public GPSLocationInfo getLocationInfo() {
        return this.locationInfo;
    }


    /**
     * Sets the GPSLocationInfo
     *
     * @param locationInfo
     *            the new GPSLocationInfo
     */
    public void setLocationInfo(GPSLocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }


    /**
     * Returns the key words.
     *
     * @return List<String>
     */
    public List<String> getKeyWords() {
        return this.keywords;
    }


    /**
     * Sets the keywords.
     *
     * @param keywords
     *            the keywords to set
     */
    public void setKeyWords(ArrayList<String> keywords) {
        // The given list is stored as is, not copied.
        this.keywords = keywords;
    }


    /**
     * The currently associated geo position.
     *
     * @return the geo position
     */
    public GeoPosition getGeoPosition() {
        // Requires a non-null locationInfo.
        return this.locationInfo.getGeoPosition();
    }


    /**
     * Returns a string with the content of the object.
     *
     * @return string with the content
     */
    @Override
    public String toString() {
        String res = new String();
        res = res + "\n--------------- LocationInformationContainer --------------------\n";
        res = res + this.locationInfo.toString();
        res = res + PrintUtils.dumpList(this.keywords);
        res = res + "-----------------------------------------------------------------\n";
        return res;
    }


    /**
     * Computes the hash code for the object.
     *
     * @return hash code for the object
     */
    @Override
    public int hashCode() {

        // Only the geo position contributes, and keywords are left out. The result is 0 when
        // locationInfo or its position is null.
        int retVal = 0;
        if(null != this.locationInfo) {
            if(null != this.locationInfo.getGeoPosition()) {
                retVal = this.locationInfo.getGeoPosition().hashCode();
            }
        }
        return retVal;
    }


    /**
     * Checks if two LocationInformationContainer objects are equal based on their geo position.
     *
     * @param otherLocationInformationContainer
     *            the other LocationInformationContainer object to compare
     * @return true if the equal, otherwise false
     */
    @Override
    public boolean equals(Object otherLocationInformationContainer) {
        if(null == otherLocationInformationContainer) {
            return false;
        }
        if(!(otherLocationInformationContainer instanceof LocationInformationContainer)) {
            return false;
        }
        final LocationInformationContainer otherContainer = (LocationInformationContainer) otherLocationInformationContainer;
        final GeoPosition ownPosition = (null != this.locationInfo) ? this.locationInfo.getGeoPosition() : null;
        final GeoPosition otherPosition = (null != otherContainer.locationInfo) ? otherContainer.locationInfo.getGeoPosition() : null;
        if(null == ownPosition ? null == otherPosition : ownPosition.equals(otherPosition)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Compares this LocationInformationContainer to another LocationInformationContainer object.
     * This strict check will also check key words.
     *
     * @param otherContainer
     *            the other LocationInformationContainer object to compare to
     * @return true if objects do match
     */
    public boolean equalsExactly(Object otherContainer) {
        if(otherContainer instanceof LocationInformationContainer) {

            // Requires this container's locationInfo to be non-null. Keywords are compared by
            // ListUtils.checkListEqual.
            return this.locationInfo.equals(((LocationInformationContainer) otherContainer).locationInfo) &&
                ListUtils.checkListEqual(this.keywords, ((LocationInformationContainer) otherContainer).keywords);
        } else {
            return false;
        }
    }
}
