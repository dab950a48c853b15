/*
 * Captures text as this consumer's output, either by decoding a whole InputStream as UTF-8 or by
 * copying a given String. getOutput returns the last text stored successfully, or null before any.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class StringOutputConsumer extends OutputConsumer
{

	private String string = null;

	@Override
	public String getOutput()
	{
		return string;
	}

	@Override
	public boolean consume(final InputStream stream)
	{
		try
		{
			// On IOException the previous string stays in place and false is returned. A null
			// stream raises IllegalArgumentException, which is not caught here.
			string = convertStreamToString(stream);
		}
		catch(final IOException e)
		{
			return false;
		}

		return true;
	}

	@Override
	public boolean consume(final String s)
	{
		if(null != s)
		{
			string = new String(s);
			return true;
		}
		return false;
	}

	public String convertStreamToString(final InputStream is) throws IOException
	{
		if(is != null)
		{
			final Writer writer = new StringWriter();

			final char[] buffer = new char[1024];
			try
			{
				// Reads 1024 chars at a time until read returns -1. The stream is closed in the
				// finally block even when reading fails.
				Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
				int n;
				while((n = reader.read(buffer)) != -1)
				{
					writer.write(buffer, 0, n);
				}
			}
			finally
			{
				is.close();
			}
			return writer.toString();
		}
		else
		{
			throw new IllegalArgumentException("Input stream == null");
		}
	}
}
