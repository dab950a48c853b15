/*
 * Wraps one compass direction parsed from a character, so GPS code can ask isNorth, isWest,
 * isSouth or isEast. Only the uppercase letters N, E, S and W are accepted. convertToDirection
 * validates the letter through checkDirectionIdentifier and then maps it. The char constructor
 * passes the validation exception on. The String constructor swallows any failure and leaves the
 * direction at NONE.
 */
package space.universe.galaxy.solarsystem.earth.commons.gps;

/**
 * This class handles the direction identifier for GPS coordinates (i.e NWSE)
 */
public class DirectionIdentifier {
    // GPS Direction Definition
    private enum Direction {
        NORTH, WEST, SOUTH, EAST, NONE
    }

    /**
     * NONE stays when parsing fails in the String constructor, and then all four is... methods
     * return false.
     */
    private Direction direction = Direction.NONE;

    public DirectionIdentifier(char i_Identifier) throws InvalidDirectionIdentifierException {
        this.direction = convertToDirection(i_Identifier);
    }
    public DirectionIdentifier(String i_Identifier) throws InvalidDirectionIdentifierException {
        // Only the first character is read, so "North" gives NORTH. A null or empty string, or a
        // first letter other than N, E, S or W, throws here, and the exception is ignored.
        try {
            this.direction = convertToDirection(i_Identifier.charAt(0));
        } catch (Exception e) {
            // NOOP
        }
    }

    public Direction getDirection() {
        return this.direction;
    }
    public boolean isNorth() {
        return direction.equals(Direction.NORTH);
    }
    public boolean isWest() {
        return direction.equals(Direction.WEST);
    }
    public boolean isSouth() {
        return direction.equals(Direction.SOUTH);
    }
    public boolean isEast() {
        return direction.equals(Direction.EAST);
    }

    private static boolean checkDirectionIdentifier(char i_Identifier) throws InvalidDirectionIdentifierException {

        if ((i_Identifier != 'N') &&
                (i_Identifier != 'E') &&
                (i_Identifier != 'S') &&
                (i_Identifier != 'W')) {
            throw new InvalidDirectionIdentifierException();
        }

        return true;
    }

    private Direction convertToDirection(char i_Direction) throws InvalidDirectionIdentifierException {

        // the i_Direction has to be in the range NWSE
        checkDirectionIdentifier(i_Direction);

        Direction direction = Direction.NONE;
        if (i_Direction == 'N') {
            direction = Direction.NORTH;
        }
        else if (i_Direction == 'E') {
            direction = Direction.EAST;
        }
        else if (i_Direction == 'S') {
            direction = Direction.SOUTH;
        }
        else //'W'
        {
            // Reaching this branch means the check above accepted the letter, so only 'W' is left.
            direction = Direction.WEST;
        }

        return direction;
    }
}
