/*
 * Sets up the macOS window of the geotagger on top of GeoTaggerBase. Overridden getters return
 * fixed sizes for the main frame, the map, the drop area and each dialog. setLookAndFeel turns on
 * the screen menu bar, builds a language menu whose items report to this object as action
 * listener, and registers the instance with MacOSXDockBarAdapter so files dropped on the Dock
 * reach handleMacDockFileDropEvent. Dropped files go into the inherited workOnImageFile path. A
 * chosen language pack is checked and then written into the application jar under
 * resources/localisation.
 */
package space.universe.galaxy.solarsystem.earth.geoNamesTagger;

import com.apple.eawt.ApplicationEvent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButtonMenuItem;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.ui.SimpleDialogHelper;
import space.universe.galaxy.solarsystem.earth.commons.utils.FileUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.ResourceUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx.MacOSXAppPackageHelper;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx.MacOSXDockBarAdapter;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx.MacOSXDockFileDropListener;
import space.universe.galaxy.solarsystem.earth.geotagging.GeoTaggerBase;
import space.universe.galaxy.solarsystem.earth.geotagging.localisation.Internationalization;

public class GeoNamesTaggerOSX extends GeoTaggerBase implements MacOSXDockFileDropListener 
{	
	private static final long serialVersionUID = 6991827600813351227L;
	private static final CommonLogger logger 	= CommonLogger.getLogger(GeoNamesTaggerOSX.class.getName());	
	
	/**
	 * The status-window getters reuse the STATUS_DIALOG sizes and the update-dialog getters reuse
	 * the ABOUT_DIALOG sizes, so changing one of these constants resizes two windows.
	 */
	private static final int APP_WIDTH 						= 650;
	private static final int APP_HEIGHT 					= 750;
	private static final int MAP_WIDTH 						= 600;
	private static final int MAP_HEIGHT 					= 450;
	private static final int DONATION_DIALOG_WIDTH 			= 500;
	private static final int DONATION_DIALOG_HEIGHT 		= 330;
	private static final int ABOUT_DIALOG_WIDTH 			= 400;
	private static final int ABOUT_DIALOG_HEIGHT 			= 410;
	private static final int CONFIG_DIALOG_WIDTH 			= 520;
	private static final int CONFIG_DIALOG_HEIGHT 			= 690;
	private static final int LICENSE_DIALOG_WIDTH 			= 630;
	private static final int LICENSE_DIALOG_HEIGHT			= 660;
	private static final int STATUS_DIALOG_WIDTH 			= 800;
	private static final int STATUS_DIALOG_HEIGHT 			= 300;	
	private static final int DROP_DIM						= 125;
	
	/**
	 * Does nothing unless on macOS. The screen-menu-bar property is set before the menu bar is
	 * built and installed, and the Dock adapter is created last with this instance as its
	 * receiver.
	 */
	@Override
	protected void setLookAndFeel() 
	{
		// Apple Look'n'Feel - Begin 
		if(true == SystemUtils.isMacOSX())
		{
			// set application menu bar expected when running native on OSX
			System.setProperty("apple.laf.useScreenMenuBar", "true");
			
			// build out menubar
			buildOSXMenueBar(settingsContainer.getCurApplicationLocalisation());
		
			// register this as receiver for dockbar events
			new MacOSXDockBarAdapter(this);
		}
		// Apple Look'n'Feel - End		
	}
		
	/**
	 * Replaces the inherited menuBar, menu and rbMenuItem fields. Each locale item carries the
	 * action command language_country, for example de_DE, and the extra item carries
	 * addLanguageAC. All of them are sent to this object's actionPerformed.
	 */
	private void buildOSXMenueBar(Locale curLocale)
	{
		menuBar = new JMenuBar();
		
		// Build the first menu.
		menu = new JMenu(Internationalization.getLocalisedLanguageString(curLocale));
		menuBar.add(menu);
		
		//a group of JMenuItems
		List<Locale> matchingLocales = inter.getAvailableLocale();
		ButtonGroup group = new ButtonGroup();
		for (Locale locale : matchingLocales) 
		{
			// The label is the locale's language name in its own language with the first letter
			// upper-cased, plus the country code, so fr_FR gives "Français (FR)".
			rbMenuItem = new JRadioButtonMenuItem( 
					  locale.getDisplayLanguage(locale).toUpperCase().substring(0, 1)
					+ locale.getDisplayLanguage(locale).substring(1, locale.getDisplayLanguage(locale).length())
					+ " (" + locale.getCountry() + ")");
			// Matches on display country only. If several locales share the current country, the
			// first one is kept selected, because ButtonGroup.add clears the selection of any
			// later button that arrives already selected.
			if(true == locale.getDisplayCountry().equals(curLocale.getDisplayCountry()))
			{
				rbMenuItem.setSelected(true);
			}
		 	rbMenuItem.setActionCommand(locale.getLanguage() + "_" + locale.getCountry());
			rbMenuItem.addActionListener(this);
			group.add(rbMenuItem);
			menu.add(rbMenuItem);
		}
		
		// add menu separator
		menu.addSeparator();
		
		// a language addon, to register a new language pack
		JMenuItem loadLanguage = new JMenuItem("Add Language");
		loadLanguage.setActionCommand("addLanguageAC");
		loadLanguage.addActionListener(this);
		menu.add(loadLanguage);
				
		// Set menu
		setJMenuBar(menuBar);
	}
	
	/**
	 * Shows an open dialog. A valid file written into an existing jar ends with a success dialog,
	 * and an invalid file ends with its own error dialog. Cancel, a missing jar, a missing file or
	 * an IOException all fall through to the generic failure dialog at the end.
	 */
	protected void handleLoadLanguage()
	{
		logger.info("handleLoadLanguage()");
    	final JFileChooser fc = new JFileChooser();		        							            					  
        int returnVal = fc.showOpenDialog(this);     					                
        if (returnVal == JFileChooser.APPROVE_OPTION) 
        {     				                	
        	File languagePack = fc.getSelectedFile();
        	logger.info("Load Language file: " + languagePack.getName());
        	try 
			{
				if(true == Internationalization.checkLanguageFile(languagePack))
				{
					// Takes the jar location from MacOSXAppPackageHelper for this class and
					// rebuilds it as a File from its absolute path.
					File applicationJar = new File(MacOSXAppPackageHelper.getAppPackageJarDir(GeoNamesTaggerOSX.class).getAbsolutePath());
					logger.info("Adding language file to jar: " + applicationJar.getAbsolutePath());
					try
					{
			 			if(true == applicationJar.exists())
						{
							FileUtils.addFilesToExistingZip(applicationJar, "resources/localisation", languagePack, true);
							SimpleDialogHelper.inform(inter.getString(Internationalization.StringValueKeys.DIALOG_TEXT_LOAD_LANGUAGE_OK), inter.getString(Internationalization.StringValueKeys.SUCCEED), JOptionPane.INFORMATION_MESSAGE);
							// Returning here keeps the generic failure dialog below from also
							// appearing after success.
							return;
						}					
			 			// error handling
						else
						{
							// No dialog is shown here; control falls through to the failure dialog
							// at the end of the method.
							logger.severe("Failed to add language file to application jar");
						}
					}
					catch (IOException e)
					{
						logger.severe("Failed to add language file to application jar");
					}
					
				}				
				else  // error handling
				{
					logger.warning("Language file " + languagePack.getName() + " is not valid...abort");
					SimpleDialogHelper.inform(inter.getString(Internationalization.StringValueKeys.DIALOG_TEXT_LOAD_LANGUAGE_INVALID), inter.getString(Internationalization.StringValueKeys.FAILED), JOptionPane.ERROR_MESSAGE);
					// Returning here means the user sees only the invalid-file message and not the
					// generic failure dialog as well.
					return;
				}
			} 
        	catch (FileNotFoundException e) 
			{
        		logger.severe("Failed to load language file, not found"); 			
			}
        	catch (IOException e) 
			{
        		logger.severe("Failed to load language file, IO-Error"); 			
			}
        	
        }
		// error handling
		SimpleDialogHelper.inform(inter.getString(Internationalization.StringValueKeys.DIALOG_TEXT_LOAD_LANGUAGE_FAILED), inter.getString(Internationalization.StringValueKeys.FAILED), JOptionPane.ERROR_MESSAGE);
	}
	
	/**
	 * On macOS, copies the text-field values into currentLocationInfos and passes the dropped file
	 * to workOnImageFile as a one-element list, together with settingsContainer. On Windows the
	 * process exits with status -1. On any other system the event is ignored.
	 */
	public void handleMacDockFileDropEvent(ApplicationEvent fileDropEvent)
	{
		if(true == SystemUtils.isMacOSX())
		{
			logger.fine("Received Mac Doc event: " + fileDropEvent.getFilename());
 						
			currentLocationInfos = locationInformationPanel.getValuesFromTextFields(currentLocationInfos);
			workOnImageFile(Collections.singletonList(new File(fileDropEvent.getFilename())), locationInformationPanel.getValuesFromTextFields(currentLocationInfos), settingsContainer);
		}
		else if(true == SystemUtils.isWin32())
		{
			logger.severe("Received MAc Dock event, but System is WIN32... bailing out");
			// this should never happen, but we have to be prepared
			System.exit(-1);
		}
   	}

	@Override
	protected int getAppWidth() 
	{
		return APP_WIDTH;
	}

	@Override
	protected int getAppHeight() 
	{
		return APP_HEIGHT;
	}

	@Override
	protected int getMapWidth() 
	{
		return MAP_WIDTH;
	}

	@Override
	protected int getMapHeight() 
	{
		return MAP_HEIGHT;
	}

	@Override
	protected int getDropDim() 
	{
		return DROP_DIM;
	}

	@Override
	protected int getDonationDialogWidth() 
	{
		return DONATION_DIALOG_WIDTH;
	}

	@Override
	protected int getDonationDialogHeight() 
	{
		return DONATION_DIALOG_HEIGHT;
	}

	@Override
	protected int getConfigDialogWidth() 
	{
		return CONFIG_DIALOG_WIDTH;
	}

	@Override
	protected int getConfigDialogHeight() 
	{
		return CONFIG_DIALOG_HEIGHT;
	}
	
	@Override
	protected int getStatusDialogWidth()
	{
		return STATUS_DIALOG_WIDTH;
	}

	@Override
	protected int getStatusDialogHeight()
	{
		return STATUS_DIALOG_HEIGHT;
	}

	@Override
	protected int getLicenseDialogWidth()
	{
		return LICENSE_DIALOG_WIDTH;
	}

	@Override
	protected int getLicenseDialogHeight()
	{
		return LICENSE_DIALOG_HEIGHT;
	}

	@Override
	protected int getAboutDialogWidth() 
	{
		return ABOUT_DIALOG_WIDTH;
	}

	@Override
	protected int getAboutDialogHeight()
	{
		return ABOUT_DIALOG_HEIGHT;
	}

	/**
	 * Same size as the status dialog, 800 by 300.
	 */
	@Override
	protected int getStatusWindowWidth()
	{
		return STATUS_DIALOG_WIDTH;
	}

	@Override
	protected int getStatusWindowHeight()
	{
		return STATUS_DIALOG_HEIGHT;
	}

	/**
	 * Same size as the about dialog, 400 by 410.
	 */
	@Override
	protected int getUpdateDialogWidth()
	{
		return ABOUT_DIALOG_WIDTH;
	}

	@Override
	protected int getUpdateDialogHeight()
	{
		return ABOUT_DIALOG_HEIGHT;
	}

	/**
	 * Loaded as a classpath resource, so the image must be packaged under /resources/images.
	 */
	@Override
	protected URL getBackgroundImageUrl()
	{
		return ResourceUtils.getResource("/resources/images/silver-steel.png");
	}
 	
	/**
	 * preferences, about and quit only forward to the shared handlers in the base class. quit
	 * passes on the boolean that quit_common returns.
	 */
	public void preferences() 
	{
		preferences_common();
	}
		
	public void about() 
	{
		about_common();
	}

	public boolean quit() 
	{
		return quit_common();	}
}
