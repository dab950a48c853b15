/*
 * Picks the macOS or Windows subclass of GeoTaggerBase for the running system, or prints an error
 * and returns on any other system. If the chosen tagger's init() returns false, the JVM exits with
 * status 0.
 */
package space.universe.galaxy.solarsystem.earth.geoNamesTagger;

import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;
import space.universe.galaxy.solarsystem.earth.geotagging.GeoTaggerBase;

public class GeoNamesTagger 
{	
	/**
	 * Main application startup hook
	 * @param args
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception 
	{
		GeoTaggerBase geoTagger = null;
		if(SystemUtils.isMacOSX()==true)
		{
			geoTagger = new GeoNamesTaggerOSX();
		}
		else if(SystemUtils.isWin32()==true)
		{
			geoTagger = new GeoNamesTaggerWin32();
		}
		if(geoTagger == null)
		{
			System.err.println("Unsupported operating system");
			return;
		}
		if(false == geoTagger.init())
		{
			System.exit(0);
		}
	}	
}
