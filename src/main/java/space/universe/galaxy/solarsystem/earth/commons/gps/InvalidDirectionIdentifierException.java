package space.universe.galaxy.solarsystem.earth.commons.gps;

/**
 * Exception to be thrown when using wrong direction identifiers in GPS coordinates, must be out of N, E, W or S.
 */
public class InvalidDirectionIdentifierException extends Exception {

    private static final long serialVersionUID = 990493043981510199L;

    // overrides the default exception message
    @Override
    public String getMessage() {
        // The message is fixed; the class has only the implicit no-argument constructor.
        return "Invalid direction identifier detected, must be N,E,W or S!";
    }
}
