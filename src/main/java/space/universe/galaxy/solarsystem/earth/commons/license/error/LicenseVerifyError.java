package space.universe.galaxy.solarsystem.earth.commons.license.error;

/**
 * Thrown when a license can not be verified or is not valid (type, runtime or machine).
 */
public class LicenseVerifyError extends RuntimeException {

	private static final long serialVersionUID = -6322937712938455367L;

	public LicenseVerifyError(String message) {
		super(message);
	}
}
