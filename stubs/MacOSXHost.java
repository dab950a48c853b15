/*
 * Stand-in for the macOS host (the app bundle's launcher), not part of the program: these
 * machines run Linux, so the JDK first sets up its fonts, its preferences store and its
 * networking under the real os.name (it fails under a faked one), then os.name reads "Mac OS X"
 * and the program starts as on a Mac. Run in source-file mode on the build's classpath, see
 * README.
 */

import java.awt.GraphicsEnvironment;
import java.nio.channels.SocketChannel;
import java.util.prefs.Preferences;

import space.universe.galaxy.solarsystem.earth.geoNamesTagger.GeoNamesTagger;

public class MacOSXHost
{
	public static void main(String[] args) throws Exception
	{
		GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
		Preferences.userRoot();
		SocketChannel.open().close();
		System.setProperty("os.name", "Mac OS X");
		GeoNamesTagger.main(args);
	}
}
