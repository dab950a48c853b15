package space.universe.galaxy.solarsystem.earth.commons.utils.system.win32;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemPropertiesProvider;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;

/**
 * Windows twin of MacOSXSystemPropertiesProvider. It is created on every OS, so only its methods
 * assert the OS type.
 */
public class Win32SystemPropertiesProvider implements SystemPropertiesProvider.SystemPropertiesProviderInterface {

	/**
	 * @return the BIOS serial number as "wmic bios get serialnumber" prints it, or null
	 */
	@Override
	public String getSerialNumber() {
		SystemUtils.assertOSType(SystemUtils.OSTypes.WIN32);
		try {
			Process p = new ProcessBuilder("wmic", "bios", "get", "serialnumber").start();
			InputStream in = p.getInputStream();
			String[] lines = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim().split("\\s*\\n\\s*");
			if (0 != p.waitFor() || lines.length < 2) {
				return null;
			}
			return lines[lines.length - 1].trim();
		} catch (IOException e) {
			return null;
		} catch (InterruptedException e) {
			return null;
		}
	}

	/**
	 * The path always ends with a separator, e.g. "App" gives "%APPDATA%\App\".
	 */
	@Override
	public String getApplicationConfigFileTargetFolder(String folderName) {
		SystemUtils.assertOSType(SystemUtils.OSTypes.WIN32);
		return System.getenv("APPDATA") + SystemUtils.FILE_SEPARATOR + folderName + SystemUtils.FILE_SEPARATOR;
	}
}
