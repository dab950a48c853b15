/*
 * Reads and writes a Properties file in the user's home directory, named by the toString text of
 * the subclass's package. getSettingsFile creates that file empty when it is missing, so
 * readProperties on a first run loads nothing instead of failing. saveProperties overwrites the
 * whole file.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils.settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public abstract class SettingsHelper
{
	protected abstract Class getPackageClass();

	private File getSettingsFile() throws IOException
	{
		final String homeDirPath = System.getProperty("user.home");
		if(null == homeDirPath)
		{
			throw new IllegalStateException("user.home==null");
		}
		final File homeDir = new File(homeDirPath);
		// Package.toString starts with the word "package" followed by the name, so the file name
		// includes that prefix.
		final File confDir = new File(homeDir, getPackageClass().getPackage().toString());
		if(!confDir.exists())
		{
			// A missing entry is created as an empty regular file, not as a directory.
			if(!confDir.createNewFile())
			{
				throw new IllegalStateException(confDir.toString());
			}
		}
		return confDir;
	}

	public Properties readProperties() throws IOException
	{
		final Properties props = new Properties();
		final FileInputStream in = new FileInputStream(getSettingsFile());
		try
		{
			props.load(in);
		}
		finally
		{
			in.close();
		}
		return props;
	}

	public boolean saveProperties(final Properties props) throws IOException
	{
		return saveProperties(props, null);
	}

	public boolean saveProperties(final Properties props, final String comments) throws IOException
	{
		final FileOutputStream out = new FileOutputStream(getSettingsFile());
		try
		{
			// A null comments argument writes no comment line, though store still writes its
			// timestamp line.
			props.store(out, comments);
		}
		finally
		{
			out.close();
		}

		// Returns true whenever no exception was thrown.
		return true;
	}
}
