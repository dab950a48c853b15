package space.universe.galaxy.solarsystem.earth.testsupport;

import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.channels.SocketChannel;
import java.util.prefs.Preferences;

import javax.imageio.ImageIO;

/**
 * Base of the tests that run the program's code as the macOS host stand-in does: the JDK sets up
 * its fonts, its preferences store and its networking under the real os.name, then os.name reads
 * "Mac OS X" before any class of the program looks at it.
 */
public abstract class OnMacHost {

	static {
		if (false == GraphicsEnvironment.isHeadless()) {
			GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
		}
		Preferences.userRoot();
		try {
			SocketChannel.open().close();
		} catch (IOException e) {
			throw new ExceptionInInitializerError(e);
		}
		System.setProperty("os.name", "Mac OS X");
	}

	/**
	 * Writes a small JPEG and runs exiftool with the given tag assignments on it.
	 */
	public static File image(File dir, String name, String... exiftoolArgs) throws IOException, InterruptedException {
		File file = new File(dir, name);
		ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", file);
		if (exiftoolArgs.length > 0) {
			exiftool(file, exiftoolArgs);
		}
		return file;
	}

	/**
	 * Runs exiftool on the file and returns what it prints.
	 */
	public static String exiftool(File file, String... args) throws IOException, InterruptedException {
		String[] cmd = new String[args.length + 3];
		cmd[0] = "exiftool";
		cmd[1] = "-overwrite_original";
		System.arraycopy(args, 0, cmd, 2, args.length);
		cmd[cmd.length - 1] = file.getPath();
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes());
		p.waitFor();
		return out;
	}
}
