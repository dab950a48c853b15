package space.universe.galaxy.solarsystem.earth.geotagging.localisation;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.utils.FileUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.Version;
import space.universe.galaxy.solarsystem.earth.commons.utils.VersionParser;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemPropertiesProvider;
import space.universe.galaxy.solarsystem.earth.geotagging.GeoTaggerBase;

/**
 * Class provides common methods to localize string values.
 * String values are read from a language file in the application config resource folder (localisation sub-folder) if one is available.
 * Otherwise the internal resource bundle is used.
 * <p>
 * The language for the resource bundles can be set explicitly. If parameter <i>preserveLogLevelFlag</i> is true, the language files in the
 * application config resource folder are updated from the packaged resources before they are loaded.
 * </p>
 */
public class Internationalization {
  
    private static final CommonLogger logger = CommonLogger.getLogger(Internationalization.class.getName());
    
	/**
	 * The paths below are joined by plain string concatenation, so appConfigPath has to end with a
	 * path separator.
	 */
	private static final String appConfigPath = SystemPropertiesProvider.getApplicationConfigFileTargetFolder(GeoTaggerBase.APPLICATION_NAME);
    /**
     * Dotted form is for ResourceBundle lookup on the classpath; the slashed form below names the
     * same folder as a path inside the jar and under the config folder.
     */
    private static final String bundlepackage = "resources.localisation";
    private static final String bundleSystemPath = "resources/localisation/";
    private static final String bundlename = "GeoTagging";
    /**
     * File.toURI ends with a slash only if this directory exists; URLClassLoader reads only
     * slash-terminated URLs as directories, so a missing folder makes every lookup through it
     * fail.
     */
    private static final File appConfigDirLanguageResourcePath = new File(appConfigPath + bundleSystemPath);
  
    private Locale defaultLocale = Locale.ENGLISH;
    private Locale currentLocale  = null;
    private ResourceBundle messages = null;
    /**
     * Records which source loaded messages; the no-argument getAvailableLocale uses it to choose
     * which source to list.
     */
    private boolean foundSystemLocale = false;
    
    
    /**
     * Constructs a Internationalization object with explicitly named language and country code as current locale.
     * 
     * @param language language of the form <code>&lt;lowercase two-letter ISO-639 code&gt;</code>
     * @param country country code corresponding to the <code>&lt;uppercase two-letter ISO-3166 code&gt;</code>
     */
    public Internationalization(String language, String country) {
        // This path passes false, so unlike the Locale constructor it never copies files into the
        // config folder.
        setCurrentLocale(language, country);
    }

    
    /**
     * Constructs a Internationalization object with explicitly named locale as current locale.
     * If the locale is <code>null</code>, the default locale (English) is used.
     * The language files in the application config folder are updated from the packaged resources first.
     * 
     * @param locale An instance of the class Locale
     */
    public Internationalization(Locale locale) {
        setCurrentLocale(locale, true);
    }
    

    /**
     * Constructs a Internationalization object.
     * This constructor is private and can only be used internally.
     */
    private Internationalization() {
        
    }
    
    /**
     * Sets the current locale and the language files corresponding to the language and country parameters.
     * 
     * @param language language of the form <code>&lt;lowercase two-letter ISO-639 code&gt;</code>
     * @param country country code corresponding to the <code>&lt;uppercase two-letter ISO-3166 code&gt;</code>
     * @return
     *      <code>true</code> if the language files of the application config folder are used, <code>false</code> if the packaged
     *      language files are used
     * @throws MissingResourceException is thrown if no Resource Bundle is found
     */
    public boolean setCurrentLocale(String language, String country) throws MissingResourceException {
        // For example "de", "DE" gives locale de_DE; a null argument makes the Locale constructor
        // throw NullPointerException.
        return setCurrentLocale(new Locale(language, country));
    }
    
    
    /**
     * Sets the current locale and the language files.
     * 
     * @param currentLocale sets the currentLocale
     * @return
     *      <code>true</code> if the language files of the application config folder are used, <code>false</code> if the packaged
     *      language files are used
     * @throws MissingResourceException is thrown if no Resource Bundle is found
     */
    public boolean setCurrentLocale(Locale currentLocale) throws MissingResourceException {
    	return setCurrentLocale(currentLocale, false);
    }
  
        
    /**
     * Sets the current locale and the language files.
     * If the locale is <code>null</code>, the default locale (English) is used.
     * If no language file can be loaded from the application config folder, the packaged language files are used.
     *
     * @param currentLocale sets the currentLocale
     * @param preserveLogLevelFlag if true, the language files in the application config folder are updated from the packaged
     * 		resources before loading
     * @return
     *      <code>true</code> if the language files of the application config folder are used, <code>false</code> if the packaged
     *      language files are used
     * @throws MissingResourceException is thrown if no Resource Bundle is found
     */
      public boolean setCurrentLocale(Locale currentLocale, boolean preserveLogLevelFlag) throws MissingResourceException {

    	logger.debug("App config path: " + appConfigPath);
    	
    	// Null falls back to English, not to the JVM default locale.
    	if (null == currentLocale)
    		currentLocale = defaultLocale;
       
         // Stored before any lookup, so it stays set even if loading the bundle below throws.
         this.currentLocale = currentLocale;
         
         // Files are refreshed before the lookup so the loader reads the copied versions and not
         // stale ones.
         if (true == preserveLogLevelFlag)
         	updateAppConfigPathLocale();	// Copy or update resources in the appConfig resource folder from the jar file
         
		try {
			// Check for resource files in system resource folder
        	URL[] urls = new URL[] { appConfigDirLanguageResourcePath.toURI().toURL() };
        	URLClassLoader loader = new URLClassLoader(urls);
        	// getBundle may resolve to a parent locale or to the JVM default locale, so success
        	// does not mean a file exists for exactly this locale.
        	messages = ResourceBundle.getBundle(bundlename, currentLocale, loader); // Create class loader to get resources from the system resource path
        	foundSystemLocale = true;
        	return true;
		} catch (Exception e) {
			// Catching Exception covers both a bad folder URL and MissingResourceException from
			// the lookup.
			logger.warning("Could not initialize system language handling --> using packaged languages");
			// Using packaged resources
			foundSystemLocale = false;
        	// If this lookup also fails, its MissingResourceException leaves the method, which is
        	// the documented throw.
        	messages = ResourceBundle.getBundle(bundlepackage + "." + bundlename, currentLocale);
        	
        	return false;
		}
    }
    
    
    /**
     * Gets the current locale
     * 
     * @return Locale as a <code>Locale</code> object
     */
    public Locale getCurrentLocale() {
        return currentLocale;
    }
    

    /**
     * Gets string value for given key.
     * 
     * @param key key that specifies the string
     * @return Value as defined in the property file
     */
    public String getString(String key) {
        // messages is null only on instances made by the private constructor; those instances are
        // used only for the list and file-name helpers.
        return messages.getString(key);
    }    

    
    /**
     * Gets string value for given key.
     * 
     * @param key enum key that specifies the string
     * @return Value as defined in the property file
     */
    public String getString(StringValueKeys key) {
        return messages.getString(key.getKey());
    }
    
    
    /**
     * Returns a list of all languages that are available.
     * 
     * @return a list of all available languages
     */
    public List<Locale> getAvailableLocale() {
        // Lists only the source now in use: the config folder if it loaded, the packaged bundles
        // otherwise.
        return getAvailableLocale(!foundSystemLocale, foundSystemLocale);
    }

    
    /**
     * Returns a list of all available languages
     * 
     * @param packaged If <code>true</code>, packaged languages are taken into account
     * @param system If <code>true</code>, languages provided in the local application configuration directory are taken into account
     * @return a list of all available languages
     */
    public List<Locale> getAvailableLocale(boolean packaged, boolean system) {
      
      	// When both flags are true, a locale present in both sources is added twice.
      	List<Locale> locales = new ArrayList<Locale>();
      	
      	if (true == system) {
      		try {
      			URL[] urls = new URL[] { appConfigDirLanguageResourcePath.toURI().toURL() };
      			URLClassLoader loader = new URLClassLoader(urls);
            
	      		// Candidates come from the locales the JVM offers for date formatting, so a
	      		// language file for any other locale is never listed.
	      		for (Locale l : SimpleDateFormat.getAvailableLocales()) {
	                try {
	                    ResourceBundle rb = ResourceBundle.getBundle(bundlename, l, loader);
	                    // getBundle falls back to parents, so asking for de_CH with only a de file
	                    // returns a bundle whose locale is de. The equality check skips de_CH and
	                    // adds de only on its own turn.
	                    if (l.equals(rb.getLocale())) {
	                        locales.add(l);
	                        // Side effect: a successful system listing also marks this instance as
	                        // using the config folder.
	                        foundSystemLocale = true;
	                    }
	                } catch (MissingResourceException mre) {
	                    // do nothing
	                }
	            }
      		} catch (MalformedURLException e) {
				// do nothing
			}
          
      	}
      	
      	if (true == packaged) {
      		for (Locale l : SimpleDateFormat.getAvailableLocales()) {
	                try {
	                	// Same exact-match rule as above, applied to the packaged bundles.
	                	if (l.equals(ResourceBundle.getBundle(bundlepackage + "." + bundlename, l).getLocale())) {
	                	locales.add(l);
	                	}
	            	} catch (MissingResourceException mre) {
	                	// do nothing
	            }
	        }
      	}

      	
      	return locales;
       
    }
    
 
    /**
     * Method initializes the application configuration directory for supported languages.
     * For that purpose two cases are distinguished.
     * 1) The language file is not available
     * 			..> dump packaged resource to the application configuration directory
     * 2) The language file is available
     * 			..> check versions and overwrite if appropriate
     * 
     * The method also supposes that valid language files have name which follow the
     * "resource name pattern" "[resource name]_[language id].properties"
     * 
     */
    public static void updateAppConfigPathLocale() {
      	
    	// Temporary instance with no messages, used only for the locale lists.
    	Internationalization i = new Internationalization();
      	List<Locale> packagedLanguages = i.getAvailableLocale(true, false);		// Get packaged languages
      	List<Locale> systemLanguages = i.getAvailableLocale(false, true);		// Get languages in application configuration directory
  		
      	for (Locale l : packagedLanguages) {
      		// Locale.equals compares language, country and variant, so de and de_DE count as
      		// different languages here.
      		if (true == systemLanguages.contains(l))
      			updateAppConfigPathLocale(l);		// Case 2
      		else
      			updateRessource(l);					// Case 1
        }

      	
      	// Now do the same with the default resource file
      	updateAppConfigPathLocale(null);
      	
    }
  
    
  
  /**
   * Method checks if the packaged language definition file is more recent than the one in the local application config directory.
   * If necessary, the local file will be updated.
   * 
   * The method also supposes that valid language files have name which follow the
   * "resource name pattern" "[resource name]_[language id].properties"
   * 
   * @param l Locale of the language the check should be performed for, or <code>null</code> for the default language file
   * @return false if an error occurred, true otherwise
   */
    private static boolean updateAppConfigPathLocale(Locale l) {
    	
    	// Only the default-file branch sets this to false; the locale branch returns directly.
    	boolean succeed = true;
    	
    	try {
    		
    		if (null != l) {
    			logger.fine("Checking if package (" + l.getLanguage() + "_" + l.getCountry() + ") needs update...");
    		
    			Version packagedVersion = null;
    			Version systemVersion = null;
    		
    		// Get version from packaged ressources
    		ResourceBundle rb = ResourceBundle.getBundle(bundlepackage + "." + bundlename, l);		// Get packaged locale
    		
    		try {
    			// A packaged bundle without a VERSION entry leaves packagedVersion null, and the
    			// file is then never copied.
    			packagedVersion = VersionParser.parseString(rb.getString(StringValueKeys.VERSION.getKey()));
    		} catch (MissingResourceException mre) {
    			// do nothing
    		}
    		
    		logger.fine("Packaged resource version: " + packagedVersion);
    		
    		try {
    			// Check for resource files in system resource folder
            	URL[] urls = new URL[] { appConfigDirLanguageResourcePath.toURI().toURL() };
            	URLClassLoader loader = new URLClassLoader(urls);
            	
            	try {
        		// Called from updateAppConfigPathLocale(), l is already known to have its own file
        		// in the config folder, so this lookup resolves to that file.
        		rb = ResourceBundle.getBundle(bundlename, l, loader);
        		systemVersion = VersionParser.parseString(rb.getString(StringValueKeys.VERSION.getKey()));
        		 } catch (MissingResourceException mre) {
         			// do nothing
         		}
    			
    		} catch (MalformedURLException e) {
				// do nothing
			}
    		

    		logger.fine("System resource version: " + systemVersion);
    		
    		// Copy rule: packaged present and local missing, or packaged greater than local. For
    		// example packaged 1.2 over local 1.1 copies; equal versions, or no packaged version,
    		// keep the local file.
    		if (null != packagedVersion || null !=systemVersion) {
    			if (null != packagedVersion && null == systemVersion) {
    				updateRessource(l);
    				return true;
    			} else if (null != packagedVersion && null != systemVersion)	
        				if (true == packagedVersion.greater(systemVersion)) {
        					updateRessource(l);
        					return true;
        				}
    		} 
    		
    		// Also reached when neither version could be read.
    		logger.info("Local language package (" + l.getLanguage() + "_" + l.getCountry() + ") is up to date");
          	
    		} else {
    			logger.fine("Checking if default package needs update...");
    			
        		File systemFile = null;
        		File tempFile = null;
        		
        		/* Version info */
        		Version packagedVersion = null;
        		Version systemVersion = null;

        		
        		// Extract packaged resource from jar file to temporary folder
    			File jarFile  = new File (Internationalization.class.getProtectionDomain().getCodeSource().getLocation().toURI());
    			logger.debug("Source zip file: " + jarFile.getAbsolutePath());
    			systemFile = new File(appConfigDirLanguageResourcePath + "/" + bundlename + ".properties");
    			logger.debug("System file: " + systemFile.getAbsolutePath());
    			// Extracting to appConfigPath + "tmp/" is expected to recreate the entry folder
    			// below it; this path must match the file the extraction produces.
    			tempFile = new File(appConfigPath + "tmp/" + bundleSystemPath + systemFile.getName());
    			logger.debug("Temp file: " + tempFile.getAbsolutePath());
    			
    			
    			// On failure the method carries on; the read below then fails too, packagedVersion
    			// stays null and nothing is copied.
    			try {
					FileUtils.extractFileFromExistingZip(jarFile, bundleSystemPath, bundlename + ".properties", appConfigPath + "tmp/");
				} catch (FileNotFoundException e) {
					logger.warning("Could not read zip file");
					succeed = false;
				} catch (IOException e) {
					logger.warning("Could not read zip file");
					succeed = false;
				}
    			
    			
    			// Extract the version information from the languages files
    			InputStream inpStream;
    			Properties props;
    			
           		try {
        			// Read packaged resource file version information
        			props = new Properties();
	           		inpStream = new BufferedInputStream(new FileInputStream(tempFile));
	           		try {
	           			props.load(inpStream);
	           		} finally {
	           			inpStream.close();
	           		}
	           		// A file without VERSION passes null to the parser.
	           		packagedVersion =  VersionParser.parseString(props.getProperty(StringValueKeys.VERSION.getKey()));
	       			
	       			// Read resource file version in app config directory
	       			if (true == systemFile.exists()) {
			           	props = new Properties();
			           	inpStream = new BufferedInputStream(new FileInputStream(systemFile));
			           	try {
			           		props.load(inpStream);
			           	} finally {
			           		inpStream.close();
			           	}
			        	systemVersion = VersionParser.parseString(props.getProperty(StringValueKeys.VERSION.getKey()));
	       			} else {
	       				systemVersion = null;
	       			}
						
				} catch (MalformedURLException e) {
						// Do nothing
				} catch (FileNotFoundException e) {
					logger.warning("Could not read version");
					succeed = false;
				} catch (IOException e) {
					logger.warning("Could not read version");
					succeed = false;
				}
           		
           		logger.fine("Packaged resource version: " + packagedVersion);
           		logger.fine("System resource version: " + systemVersion);

           		// Delete file
           		FileUtils.deleteFile(tempFile);
           		
           		
           		// Now, update the local file if necessary
           		if (null != packagedVersion || null !=systemVersion) {
           			// Same copy rule as for locale files.
           			if (null != packagedVersion && null == systemVersion) {
           				updateRessource(null);
           				return true;
           			} else if (null != packagedVersion && null != systemVersion)	
           					if (true == packagedVersion.greater(systemVersion)) {
           							updateRessource(null);	
           							return true;
           					}
           		} 
           		
           		logger.info("Local default language package is up to date");
           	
    		}
    		
    	} catch (Exception e) {
    		// Unchecked errors, e.g. from resolving the jar location, end here;
    		// updateAppConfigPathLocale() ignores the result.
    		logger.severe("Error during update of local language definitions! (" + e.getMessage() + " )");
    		return false;
    	}
      
		return succeed;
    	
    }
    
    
    /**
     * Method updates or copies a resource to the system app configuration directory.
     * @param l locale of the resource to be copied, or <code>null</code> for the default resource
     */
    private static void updateRessource(Locale l) {
    	
    	// Instance needed only because getFileName is not static.
    	Internationalization i = new Internationalization();
    	
    	if (null != l) {
    		logger.info("Updating package (" + l.getLanguage() + "_" + l.getCountry() + ")...");
    		
    		File jarFile  = new File (URI.create(Internationalization.class.getProtectionDomain().getCodeSource().getLocation().toString()));
            logger.debug("Source zip: " + jarFile.getAbsolutePath());
            try {
				// The target is appConfigPath, while lookups read appConfigPath +
				// bundleSystemPath. The two agree only if the extraction recreates the entry
				// folder under the target, as the tmp path in the default branch assumes.
				FileUtils.extractFileFromExistingZip(jarFile, bundleSystemPath, i.getFileName(l), appConfigPath);
			} catch (FileNotFoundException e) {
				// Failures are only logged; the caller still reports success.
				logger.warning("Could not copy file");
				logger.warning("Source was: " + jarFile.getAbsolutePath());
			} catch (IOException e) {
				logger.warning("Could not copy file");
				logger.warning("Source was: " + jarFile.getAbsolutePath());
			}
             logger.debug("done");
            
    			
    	} else {
    		
    		logger.info("Updating default package...");
    		
    		File jarFile  = new File (URI.create(Internationalization.class.getProtectionDomain().getCodeSource().getLocation().toString()));
            logger.debug("Source zip: " + jarFile.getAbsolutePath());
            try {
      		FileUtils.extractFileFromExistingZip(jarFile, bundleSystemPath, bundlename + ".properties", appConfigPath);
      	} catch (FileNotFoundException e) {
      		logger.warning("Could not copy file");
      	} catch (IOException e) {
      		logger.warning("Could not copy file");
      	}
             logger.debug("done");
            
    	}
    	
 
    }
    
    
    /**
     * Returns the appropriate locale for the given locale string or null if not available.
     * 
     * @param locale Locale pattern matched against strings of the form &lt;loc_language&gt;_&lt;loc_country&gt;
     * @return Locale instance or null if not available
     */
    public static Locale getLocale(String locale) {
        for (Locale l : Locale.getAvailableLocales()) {
            // The argument is a regular expression matched against "language_country". "de_DE"
            // matches only itself, and "de_.*" returns the first German locale in JVM order. A
            // locale with no country appears as "de_".
            if (new String(l.getLanguage()+"_"+l.getCountry()).matches(locale)) {                // Check if locale definition is matching
                return l;
            }
            
        }
        
        // No available locale matched the pattern.
        return null;
    }
    
    
    /**
     * Builds the resource file name for the given locale.
     * 
     * @param l locale, or <code>null</code> for the default resource
     * @return file name of locale resource with pre-defined name and suffix
     */
    private String getFileName(Locale l) {
    	
    	// For de_DE this gives "GeoTagging_de_DE.properties"; null gives "GeoTagging.properties".
    	if (null != l)
    		return new String(bundlename + "_" + l.getLanguage() + (l.getCountry().isEmpty() ? "" : "_" + l.getCountry()) + ".properties");
    	else
    		return new String(bundlename + ".properties");
    }
    

    /**
     * Returns a keyword for the user interface to ask for the prefered language. The keyword is given in the specified language.
     * Notice, this method does not use the system language.
     * 
     * @param locale Language for the returned keyword
     * @return keyword
     */
    public static String getLocalisedLanguageString(Locale locale) {
        // Only the language is compared, so country is ignored; a null locale throws
        // NullPointerException.
        if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) 
        	return "Language";
        if (locale.getLanguage().equals(Locale.GERMAN.getLanguage())) 
        	return "Sprache";
        if (locale.getLanguage().equals(Locale.FRENCH.getLanguage())) 
        	return "Langue";
        if (locale.getLanguage().equals(Locale.ITALIAN.getLanguage())) 
        	return "Lingua";
        // Locale has no Spanish constant, so the code is built from "es".
        if (locale.getLanguage().equals(new Locale("es").getLanguage())) 
        	return "La lengua";
        
        /* Default */
        return "Language";
        
    }
    
    
    /**
     * Method checks if the provided language file supports all known keys.
     * @param f language file to be checked
     * @return true if all keys are present, false otherwise
     * @throws FileNotFoundException
     * @throws IOException
     */
    public static boolean checkLanguageFile(File f) throws FileNotFoundException, IOException {
    	
    	// Only the presence of each key is checked; extra keys and empty values pass.
    	boolean languagefileOK = true;
 
    	
		Properties props = new Properties();
		InputStream propsStream = new BufferedInputStream(new FileInputStream(f));
		try {
			props.load(propsStream);
		} finally {
			propsStream.close();
		}
		
        for (StringValueKeys key : StringValueKeys.values()) {
        	// Stops at the first missing key.
        	if (false == props.containsKey(key.getKey())) {
        		languagefileOK = false;
        		break;
        	}
        }

    	return languagefileOK;
    	
    }
    
    
    /**
     * Gets the language version of the language file specified with the currently active locale.
     * @return the parsed version information of the currently loaded language resource
     */
    public Version getVersion() {     
    	// Throws MissingResourceException if the loaded bundle has no VERSION entry.
    	return VersionParser.parseString(this.messages.getString(StringValueKeys.VERSION.getKey()));
    }

  
    /**
     * Method checks if the new language file provides a more recent version of the language package.   
     * @param f new resource file to be added
     * @return true if either the current file has no version info or a more recent version is available in the provided file. False otherwise,
     *         also if one of the files cannot be read.
     */
    public static boolean checkLanguageFileVersion(File f) {
    	
    	/* Version info */
		Version currentVersion = null;
		Version newVersion = null;
		// The installed file is looked up in the localisation sub-folder by the new file's name.
		File currentFile = new File(appConfigDirLanguageResourcePath, f.getName());
		logger.debug("Current file: " + currentFile.getAbsolutePath());
		
    	InputStream inpStream;
		Properties props;		
    	
       		try {
       			// Read new resource file version information
       			props = new Properties();
           		inpStream = new BufferedInputStream(new FileInputStream(f));
           		try {
           			props.load(inpStream);
           		} finally {
           			inpStream.close();
           		}
           		newVersion =  VersionParser.parseString(props.getProperty(StringValueKeys.VERSION.getKey()));
       			
           		// Read current file version
    			props = new Properties();
           		inpStream = new BufferedInputStream(new FileInputStream(currentFile));
           		try {
           			props.load(inpStream);
           		} finally {
           			inpStream.close();
           		}
           		currentVersion = VersionParser.parseString(props.getProperty(StringValueKeys.VERSION.getKey()));
					
			} catch (MalformedURLException e) {
					// Do nothing
			} catch (FileNotFoundException e) {
				// The "no version info" case in the method doc applies only to an installed file
				// that exists; a missing installed file ends here with false.
				return false;
			} catch (IOException e) {
				return false;
			}
       		
       		logger.debug("Current resource version: " + currentVersion);
       		logger.debug("New resource version: " + newVersion);

       		
       		// Compare versions
       		if (null != newVersion || null !=currentVersion) {
       			// Same rule as the update check: newer, or the only one with a version.
       			if (null != newVersion && null == currentVersion) {
       				return true;
       			} else if (null != newVersion && null != currentVersion)	
       					if (true == newVersion.greater(currentVersion)) {
       						return true;
       					}
       		} 
       		
		return false;
    	
    }
    
    
    /**
     * Enum holding all known keys for the string values available in the language resources
     */
    public static enum StringValueKeys {
        
       /* Commons */
        VERSION("VERSION"),
        SUCCEED("SUCCEED"),
        FAILED("FAILED"),
        ERROR("ERROR"),
        ABORT("ABORT"),
        OK("OK"),
        NO("NO"),
        YES("YES"),
        KEEP("KEEP"),
        OVERWRITE("OVERWRITE"),
        MERGE("MERGE"),
      
        /* Labels */
        LABEL_LOCALISATION("LABEL_LOCALISATION"),
        LABEL_OVERWRITE_KEYWORDS("LABEL_OVERWRITE_KEYWORDS"),
        LABEL_RECURSIVE_DIRHANDLING("LABEL_RECURSIVE_DIRHANDLING"),
        LABEL_TRASH_BACKUP_FILES("LABEL_TRASH_BACKUP_FILES"),
        LABEL_GEOCOORDINATE_INPUT("LABEL_GEOCOORDINATE_INPUT"),
        LABEL_ADDRESS_SEARCH_INPUT("LABEL_ADDRESS_SEARCH_INPUT"),
        LABEL_SKIP_FILES_WITH_EXISTING_GPS("LABEL_SKIP_FILES_WITH_EXISTING_GPS"),
        /**
         * Some key strings differ from the constant names, so always look up by getKey(), never by
         * name().
         */
        LABEL_GPS_HANDLING_SKIP("LABEL_GPS_HANDLING_SKIP_FILES_WITH_EXISTING_GPS"),
        LABEL_GPS_HANDLING_AUTO("LABEL_GPS_HANDLING_AUTO_RETRIEVE_LOC_INFO"),
        LABEL_GPS_HANDLING_OVERWRITE("LABEL_GPS_HANDLING_OVERWRITE_EXISTING_GPS"),
        LABEL_WRITE_GPS_ALTITUDE("LABEL_WRITE_GPS_ALTITUDE"),
        LABEL_XMP_SIDECAR_HANDLING_IMAGE_ONLY_SKIP_XMP("LABEL_XMP_SIDECAR_HANDLING_IMAGE_ONLY_SKIP_XMP"),
        LABEL_XMP_SIDECAR_HANDLING_SKIP_IMAGE_XMP_ONLY("LABEL_XMP_SIDECAR_HANDLING_SKIP_IMAGE_XMP_ONLY"),
        LABEL_XMP_SIDECAR_HANDLING_IMAGE_IF_SINGLE_XMP_IF_AVAILABLE("LABEL_XMP_SIDECAR_HANDLING_IMAGE_IF_SINGLE_XMP_IF_AVAILABLE"),
        LABEL_XMP_SIDECAR_HANDLING_BOTH("LABEL_XMP_SIDECAR_HANDLING_BOTH"),
        LABEL_CURRENT_COUNTRY("LABEL_CURRENT_COUNTRY"),
        LABEL_CURRENT_STATE("LABEL_CURRENT_STATE"),
        LABEL_CURRENT_CITY("LABEL_CURRENT_CITY"),
        LABEL_CURRENT_CITY_NEIGHBORHOOD("LABEL_CURRENT_CITY_NEIGHBORHOOD"),
        LABEL_CURRENT_STREET("LABEL_CURRENT_STREET"),
        LABEL_KEYWORDS("LABEL_KEYWORDS"),
        LABEL_DROP_AREA("LABEL_DROP_AREA"),
        LABEL_FILTER_BY_TEXT("LABEL_FILTER_BY_TEXT"),
        LABEL_FILTER_BY_STATE("LABEL_FILTER_BY_STATE"),
                

        /* Buttons */
        BUTTON_CENTER_COORDINATE("BUTTON_CENTER_COORDINATE"),
        BUTTON_ADDRESS_SEARCH("BUTTON_ADDRESS_SEARCH"),
        BUTTON_ABOUT("BUTTON_ABOUT"),
        BUTTON_CONFIG("BUTTON_CONFIG"),
        BUTTON_LICENSE("BUTTON_LICENSE"),
        BUTTON_STATUS("BUTTON_STATUS"),
                 

        /* Status messages */
        NO_ADDRESS_LOCALISATION("NO_ADDRESS_LOCALISATION"),

        
        /* Tool tips */
        TOOLTIP_LOCALISATION("TOOLTIP_LOCALISATION"),
        TOOLTIP_COORDINATES("TOOLTIP_COORDINATES"),
        TOOLTIP_OVERWRITE_KEYWORDS("TOOLTIP_OVERWRITE_KEYWORDS"),
        TOOLTIP_RECURSIVE_DIRHANDLING("TOOLTIP_RECURSIVE_DIRHANDLING"),
        TOOLTIP_TRASH_BACKUP_FILES("TOOLTIP_TRASH_BACKUP_FILES"),
        TOOLTIP_ADDRESS_SEARCH_INPUT("TOOLTIP_ADDRESS_SEARCH_INPUT"),
        TOOLTIP_DROP_AREA("TOOLTIP_DROP_AREA"),
        TOOLTIP_SKIP_FILES_WITH_EXISTING_GPS("TOOLTIP_SKIP_FILES_WITH_EXISTING_GPS"),
        TOOLTIP_GPS_HANDLING_SKIP("TOOLTIP_GPS_HANDLING_SKIP_FILES_WITH_EXISTING_GPS"),
        TOOLTIP_GPS_HANDLING_AUTO("TOOLTIP_GPS_HANDLING_AUTO_RETRIEVE_LOC_INFO"),
        TOOLTIP_GPS_HANDLING_OVERWRITE("TOOLTIP_GPS_HANDLING_OVERWRITE_EXISTING_GPS"),
        TOOLTIP_WRITE_GPS_ALTITUDE("TOOLTIP_WRITE_GPS_ALTITUDE"),
        TOOLTIP_XMP_SIDECAR_HANDLING_IMAGE_ONLY_SKIP_XMP("TOOLTIP_XMP_SIDECAR_HANDLING_IMAGE_ONLY_SKIP_XMP"),
        TOOLTIP_XMP_SIDECAR_HANDLING_SKIP_IMAGE_XMP_ONLY("TOOLTIP_XMP_SIDECAR_HANDLING_SKIP_IMAGE_XMP_ONLY"),
        TOOLTIP_XMP_SIDECAR_HANDLING_IMAGE_IF_SINGLE_XMP_IF_AVAILABLE("TOOLTIP_XMP_SIDECAR_HANDLING_IMAGE_IF_SINGLE_XMP_IF_AVAILABLE"),
        TOOLTIP_XMP_SIDECAR_HANDLING_BOTH("TOOLTIP_XMP_SIDECAR_HANDLING_BOTH"),
        TOOLTIP_KEYWORDS("TOOLTIP_KEYWORDS"),
        TOOLTIP_LOCATION_STORAGE_CONTROL_PANEL("TOOLTIP_LOCATION_STORAGE_CONTROL_PANEL"),
        TOOLTIP_LOCATION_STORAGE_BUTTON_NEXT("TOOLTIP_LOCATION_STORAGE_BUTTON_NEXT"),
        TOOLTIP_LOCATION_STORAGE_BUTTON_PREV("TOOLTIP_LOCATION_STORAGE_BUTTON_PREV"),
        TOOLTIP_LOCATION_STORAGE_BUTTON_ADD("TOOLTIP_LOCATION_STORAGE_BUTTON_ADD"),
        TOOLTIP_LOCATION_STORAGE_BUTTON_UPDATE("TOOLTIP_LOCATION_STORAGE_BUTTON_UPDATE"),
        TOOLTIP_LOCATION_STORAGE_BUTTON_REMOVE("TOOLTIP_LOCATION_STORAGE_BUTTON_REMOVE"),
        
        
        /* Dialogs */
        DIALOG_TEXT_RUNTIME_EXCEED("DIALOG_TEXT_RUNTIME_EXCEED"),
        DIALOG_TITLE_RUNTIME_EXCEED("DIALOG_TITLE_RUNTIME_EXCEED"),
        DIALOG_TEXT_EXIFTOOL_MISSING("DIALOG_TEXT_EXIFTOOL_MISSING"),
        DIALOG_TITLE_EXIFTOOL_MISSING("DIALOG_TITLE_EXIFTOOL_MISSING"),
        DIALOG_TEXT_EXIFTOOL_TOO_OLD("DIALOG_TEXT_EXIFTOOL_TOO_OLD"),
        DIALOG_TITLE_EXIFTOOL_TOO_OLD("DIALOG_TITLE_EXIFTOOL_TOO_OLD"),
        DIALOG_TEXT_EXIFTOOL_TOO_NEW("DIALOG_TEXT_EXIFTOOL_TOO_NEW"),
        DIALOG_TITLE_EXIFTOOL_TOO_NEW("DIALOG_TITLE_EXIFTOOL_TOO_NEW"),
        DIALOG_TEXT_WRONG_OS("DIALOG_TEXT_WRONG_OS"),
        DIALOG_TITLE_WRONG_OS("DIALOG_TITLE_WRONG_OS"),
        DIALOG_TEXT_LOAD_LANGUAGE_OK("DIALOG_TEXT_LOAD_LANGUAGE_OK"),
        DIALOG_TEXT_LOAD_LANGUAGE_FAILED("DIALOG_TEXT_LOAD_LANGUAGE_FAILED"),
        DIALOG_TEXT_LOAD_LANGUAGE_INVALID("DIALOG_TEXT_LOAD_LANGUAGE_INVALID"),
        DIALOG_TEXT_NEED_FURTHER_ASSISTANCE("DIALOG_TEXT_NEED_FURTHER_ASSISTANCE"),
        DIALOG_TEXT_RUNTIME_EXCEED_LOAD_NEW("DIALOG_TEXT_RUNTIME_EXCEED_LOAD_NEW"),
        DIALOG_TITLE_RUNTIME_EXCEED_LOAD_NEW("DIALOG_TITLE_RUNTIME_EXCEED_LOAD_NEW");
       
        /**
         * The exact property name in the language files; checkLanguageFile requires every one of
         * these to be present.
         */
        private final String key;
        
        private StringValueKeys(String key) {
            this.key = key;
        }
        
        
        /**
         * Gets the key (String) associated with an appropriate entry in the properties file.
         * @return key
         */
        public String getKey() {
            return this.key;
        }
        
    }
    
    
}
