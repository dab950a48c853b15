/*
 * Checked exception whose message names N, E, W and S as the only accepted direction letters.
 */
package space.universe.galaxy.solarsystem.earth.commons.gps;

public class InvalidDirectionIdentifierException extends Exception {

	private static final long serialVersionUID = 990493043981510199L;

	public String getMessage() {
		return "Invalid direction identifier detected, must be N,E,W or S!";    	 
	}
}
