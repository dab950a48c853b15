package space.universe.galaxy.solarsystem.earth.commons.gps;

/**
 * Interface to mark and reuse the data format of location information containers.
 */
public interface LocationInformationProvider {

    /**
     * Returns the location information container.
     *
     * @return LocationInformationContainer which contains the location information
     */
    public LocationInformationContainer getLocationInformation();


    /**
     * Sets the locationInformationContainer.
     */
    public void setLocationInformation(LocationInformationContainer locationInformationContainer);
}
