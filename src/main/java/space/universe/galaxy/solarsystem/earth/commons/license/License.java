package space.universe.galaxy.solarsystem.earth.commons.license;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.openpgp.PGPException;

/**
 * A license: features signed with OpenPGP (license3j's License), plus the stream form of
 * setLicenseEncoded under the name LicenseHandler calls.
 */
public class License extends com.verhas.licensor.License {

	/**
	 * Reads a signed license from the stream and checks it against the loaded key ring.
	 */
	public void setLicenseEncodedFromStream(InputStream in) throws IOException, PGPException {
		setLicenseEncoded(in);
	}
}
