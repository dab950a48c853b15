package space.universe.galaxy.solarsystem.earth.commons.gps;

/**
 * Exception to be thrown when using wrong geopositions in string format.
 */
public class InvalidGeoPositionStringFormatException extends Exception {

    /**
     * Only the implicit no-argument constructor exists, so getMessage returns null.
     */
    private static final long serialVersionUID = 3220162073311179068L;

}
