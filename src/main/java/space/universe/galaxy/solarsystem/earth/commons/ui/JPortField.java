/*
 * Accepts as a port only whole numbers from 1024 to 65535, so "8080" passes while "80", "65536"
 * and non-numeric text fail.
 */
package space.universe.galaxy.solarsystem.earth.commons.ui;

public class JPortField extends JValidationTextField{
	private static final long serialVersionUID = -6521967112306738762L;

	@Override
	protected boolean isValidValue(String s) {
		try {
			int i = Integer.valueOf(s);
			if ((i > 1023) && (i <= 65535)) 
				return true;
			else
				return false;
		} catch (Exception e) {
			// Parse failures, null included, count as invalid.
			return false; 
		}
	}

	@Override
	protected boolean isCompleteAndValidValue(String s) {
		// Valid and complete are the same test here.
		return isValidValue(s);
	}

}
