/*
 * Reads the Mac hardware serial number by running a shell pipeline through the inherited command
 * executor, and builds the current user's Application Support folder path for an application. All
 * instances share one static argument list and one static output consumer. The constructor
 * attaches that consumer so getSerialNumber can read its output after run returns. Both public
 * methods first assert that the host is macOS.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import space.universe.galaxy.solarsystem.earth.commons.utils.io.CMDExecutor;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemPropertiesProvider;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;

public class MacOSXSystemPropertiesProvider extends CMDExecutor
		implements SystemPropertiesProvider.SystemPropertiesProviderInterface {

	private static List<String> args = new ArrayList<String>();
	private static MacOSXSerialNumberOutputConsumer consumer = new MacOSXSerialNumberOutputConsumer();
	
	static {
		args.add("bash");
		args.add("-c");
		// awk prints the fourth whitespace-separated field of each ioreg line that mentions
		// IOPlatformSerialNumber.
		args.add("ioreg -l | awk '/IOPlatformSerialNumber/ { print $4;}'");
		
	}
	
	public MacOSXSystemPropertiesProvider() {
		super();
		this.setConsumer(consumer);
	}
	
	@Override
	protected List<String> getArguments() {
		return args;
	}
	
	@Override
	public String getSerialNumber() {
		SystemUtils.assertOSType(SystemUtils.OSTypes.MACOSX);
		try {
			int result = run(args, /*OUT*/1);
			// Any nonzero exit code gives null, and so do IO errors and interrupts below.
			if (0 != result) {
				return null;
			}
			return consumer.getOutput();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (InterruptedException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	@Override
	public String getApplicationConfigFileTargetFolder(String folderName) {
		SystemUtils.assertOSType(SystemUtils.OSTypes.MACOSX);
		  // Example: home /Users/u and folderName MyApp give /Users/u/Library/Application
		  // Support/MyApp/ (with a '/' separator), always ending in a separator.
		  return System.getProperty("user.home") //user's home directory
		          + SystemUtils.FILE_SEPARATOR + "Library" + SystemUtils.FILE_SEPARATOR //Library of the current user
		          + "Application Support" + SystemUtils.FILE_SEPARATOR //Application Support
		          + folderName + SystemUtils.FILE_SEPARATOR; //application specific folder
	}

}
