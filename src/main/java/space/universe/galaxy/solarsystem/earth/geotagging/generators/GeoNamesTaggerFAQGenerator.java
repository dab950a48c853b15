package space.universe.galaxy.solarsystem.earth.geotagging.generators;

import java.util.Locale;

import space.universe.galaxy.solarsystem.earth.geotagging.localisation.Internationalization;

/**
 * 
 * Prints all string value keys together with their English text.
 *
 */
public class GeoNamesTaggerFAQGenerator extends Generator {
 
    /*
     * (non-Javadoc)
     * @see space.universe.galaxy.solarsystem.earth.geotagging.generators.Generator#generate()
     */
    @Override
    public void generate() {
        
        // The Locale constructor refreshes the language files in the application config folder
        // before loading, so running this generator can write files to disk.
        Internationalization internationalization = new Internationalization(Locale.ENGLISH);
      
        for(Internationalization.StringValueKeys key : Internationalization.StringValueKeys.values()) {

          // getString throws MissingResourceException for a key the loaded bundle lacks, which
          // ends the listing at that key.
          System.out.println(key + " - " + internationalization.getString(key));
            
        }
        
                
    }
    
    
    /**
     * Main.
     * @param args unused
     * @throws Exception unused
     */
    public static void main(String[] args) throws Exception {
        new GeoNamesTaggerFAQGenerator().generate();
    }
    
}
