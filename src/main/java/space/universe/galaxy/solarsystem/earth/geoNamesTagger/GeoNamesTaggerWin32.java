/*
 * Sets up the Windows window of the geotagger on top of GeoTaggerBase. Its size getters match the
 * macOS variant except for a taller main window (790) and license dialog (690). It switches to the
 * system look and feel and returns no background image URL. Adding a language pack is not
 * supported here, so handleLoadLanguage always reports failure. preferences, about and quit
 * forward to the base class's shared handlers.
 */
package space.universe.galaxy.solarsystem.earth.geoNamesTagger;

import java.net.URL;

import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.ui.SimpleDialogHelper;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;
import space.universe.galaxy.solarsystem.earth.geotagging.GeoTaggerBase;
import space.universe.galaxy.solarsystem.earth.geotagging.localisation.Internationalization;

public class GeoNamesTaggerWin32 extends GeoTaggerBase 
{
	private static final long serialVersionUID = 4017675132702426221L;
	private static final CommonLogger logger 	= CommonLogger.getLogger(GeoNamesTaggerWin32.class.getName());
	
	/**
	 * As on macOS, the status-window and update-dialog getters reuse the STATUS_DIALOG and
	 * ABOUT_DIALOG constants, so editing one of these constants resizes two windows.
	 */
	private static final int APP_WIDTH 			= 650;
	private static final int APP_HEIGHT 		= 790;
	private static final int MAP_WIDTH 			= 600;
	private static final int MAP_HEIGHT 		= 450;
	private static final int DONATION_DIALOG_WIDTH 	 = 500;
	private static final int DONATION_DIALOG_HEIGHT  = 330;
	private static final int ABOUT_DIALOG_WIDTH 	 = 400;
	private static final int ABOUT_DIALOG_HEIGHT 	 = 410;
	private static final int CONFIG_DIALOG_WIDTH	 = 520;
	private static final int CONFIG_DIALOG_HEIGHT	 = 690;
	private static final int LICENSE_DIALOG_WIDTH 	 = 630;
	private static final int LICENSE_DIALOG_HEIGHT	 = 690;
	private static final int STATUS_DIALOG_WIDTH 	 = 800;
	private static final int STATUS_DIALOG_HEIGHT    = 300;	
	private static final int DROP_DIM			 	 = 125;
		
	/**
	 * Acts only on Windows. Any of the four exceptions UIManager can throw is swallowed silently,
	 * which leaves the default Swing look and feel in place with nothing logged.
	 */
	@Override
	protected void setLookAndFeel() 
	{
		// use the native system Look'n'Feel on Windows
		if(true == SystemUtils.isWin32())
		{
			try 
			{
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			} 
			catch (UnsupportedLookAndFeelException e) {} 
			catch (ClassNotFoundException e) {} 
			catch (InstantiationException e) {} 
			catch (IllegalAccessException e) {}
		}		
	}
	
	/**
	 * Shows no file chooser: it logs the call and shows the generic load-failed dialog every time.
	 */
	protected void handleLoadLanguage()
	{
		logger.info("handleLoadLanguage()");
		// loading language files is not supported on this platform
		SimpleDialogHelper.inform(inter.getString(Internationalization.StringValueKeys.DIALOG_TEXT_LOAD_LANGUAGE_FAILED), inter.getString(Internationalization.StringValueKeys.FAILED), JOptionPane.ERROR_MESSAGE);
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
	 * Returns null, so no background image resource is supplied on Windows.
	 */
	@Override
	protected URL getBackgroundImageUrl()
	{
		return null;
	}
		
	public void preferences() 
	{
		preferences_common();
	}
		
	public void about() 
	{
		about_common();
	}

	/**
	 * Passes on the boolean that quit_common returns.
	 */
	public boolean quit() 
	{
		return quit_common();	
	}	
}
