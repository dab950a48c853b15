/*
 * Checked exception thrown when a position text cannot be parsed.
 */
package space.universe.galaxy.solarsystem.earth.commons.gps;

public class InvalidGeoPositionStringFormatException extends Exception {
	
	private static final long serialVersionUID = 3220162073311179068L;		
}
