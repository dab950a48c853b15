package space.universe.galaxy.solarsystem.earth.geotagging;

import static org.junit.Assert.assertTrue;
import static space.universe.galaxy.solarsystem.earth.testsupport.SwingDriver.find;

import java.awt.GraphicsEnvironment;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.JLabel;

import org.junit.Test;

import space.universe.galaxy.solarsystem.earth.geoNamesTagger.GeoNamesTaggerWin32;

/**
 * The Windows variant behind the licence check, in a JVM of its own that runs as the Windows host
 * stand-in does: the JDK sets up its fonts, preferences, networking and process launcher under
 * the real os.name, then os.name reads "Windows 10" before any class of the program looks at it.
 */
public class Win32StartTest {

	static {
		try {
			GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
			Preferences.userRoot();
			SocketChannel.open().close();
			Class.forName("java.lang.ProcessImpl");
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
		System.setProperty("os.name", "Windows 10");
	}

	@Test
	public void startShowsTheUpdateDialogForANewerVersion() throws Exception {
		Preferences.userNodeForPackage(GeoNamesTaggerWin32.class).removeNode();
		MainWindowDouble main = new MainWindowDouble(GeoNamesTaggerWin32.class, null, "1.0.0");
		List<String> texts = new ArrayList<String>();
		for (JLabel label : find(((XUpdateDialog) main.update).getContentPane(), JLabel.class)) {
			texts.add(label.getText());
		}
		assertTrue(texts.toString(), texts.contains("New Version: 1.1.0"));
		assertTrue(main.window.isVisible());
	}
}
