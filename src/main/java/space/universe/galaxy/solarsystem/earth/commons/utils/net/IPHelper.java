/*
 * Fetches this machine's public IP address as a remote web service sees it, reading one line of
 * the HTTP response.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;

public class IPHelper
{

	/**
	 * Asks a web service for this machine's external IP address.
	 */
	public static String getExternalIP()
	{
		String output = null;
		try
		{
			URL whatismyip = new URL("http://www.whatismyip.com/automation/n09230945.asp");
			try (BufferedReader in = new BufferedReader(new InputStreamReader(whatismyip.openStream())))
			{
				// Only the first response line is kept and echoed to stdout. Any failure leaves
				// output null and is reported on stderr instead.
				output = in.readLine();
				System.out.println(output);
			}
		}
		catch(UnknownHostException uhe)
		{
			System.err.println("Can't detect localhost : " + uhe.getMessage());
		}
		catch(MalformedURLException e)
		{
			System.err.println("URL malformed : " + e.getMessage());
		}
		catch(IOException e)
		{
			System.err.println("IO exception : " + e.getMessage());
		}
		return output;
	}
}
