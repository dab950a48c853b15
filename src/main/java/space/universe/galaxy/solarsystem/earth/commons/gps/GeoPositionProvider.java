package space.universe.galaxy.solarsystem.earth.commons.gps;

/**
 * Interface to mark and reuse geo position formats.
 */
public interface GeoPositionProvider {

    /**
     * @return Gets the provided geoposition.
     */
    public GeoPosition getGeoPosition();
}
