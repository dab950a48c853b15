/*
 * Checked exception carrying no message or cause, declared by
 * EnumerationInterface.checkForCompletness.
 */
package space.universe.galaxy.solarsystem.earth.commons.datatypes.enumeration;

public class NotAllEnumValuesHandledException 
	extends Exception {

	private static final long serialVersionUID = 5037505484727114941L;

	public NotAllEnumValuesHandledException ()						{ super(); 		          }
}
