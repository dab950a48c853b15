/*
 * Stand-in for the Windows host (the program's launcher on Windows), not part of the program:
 * these machines run Linux, so the JDK first sets up its fonts, its preferences store, its
 * networking and its process launcher under the real os.name (they fail under a faked one; the
 * launcher refuses to start processes on "Windows"), then os.name reads "Windows 10" and the
 * program starts as on Windows. Its file paths stay Linux paths. Run in source-file mode on the
 * build's classpath, see README.
 */

import java.awt.GraphicsEnvironment;
import java.nio.channels.SocketChannel;
import java.util.prefs.Preferences;

import space.universe.galaxy.solarsystem.earth.geoNamesTagger.GeoNamesTagger;

public class Win32Host
{
	public static void main(String[] args) throws Exception
	{
		GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
		Preferences.userRoot();
		SocketChannel.open().close();
		Class.forName("java.lang.ProcessImpl");
		System.setProperty("os.name", "Windows 10");
		GeoNamesTagger.main(args);
	}
}
