package space.universe.galaxy.solarsystem.earth.commons.gps;

import java.util.List;

/**
 * Interface to mark and reuse a data format to provide a store of
 * a list of location information.
 */
public interface LocationInformationStorage {

    /**
     * Stores a list of location information data objects.
     *
     * @param locationInformationData
     *            the location information data list to store
     */
    public void storeLocationInformationData(List<LocationInformationContainer> locationInformationData);


    /**
     * Gets a list of location information.
     *
     * @return list of location information
     */
    public List<LocationInformationContainer> getLocationInformationStorageData();
}
