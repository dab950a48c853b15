/*
 * Runs the main geotagging window. The constructor loads settings, theme and language, checks the
 * license file and the ExifTool installation, exits the process on fatal outcomes, and positions
 * the frame. createContent must build the map, input fields and panels before init() wires
 * listeners and restores state. Map moves, typed coordinates and address searches go through a
 * place lookup into updateLocationInfo, which keeps currentLocationInfos and the info panel in
 * step. Dropped files start a chain of work packages on the ExifTool job thread; each result
 * returns to handleEvent, which queues the next step according to the GPS-data-handling setting.
 */
package space.universe.galaxy.solarsystem.earth.geotagging;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

import org.jdesktop.swingx.JXAnimatedMapKit;
import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.mapviewer.events.MapCenterGeoPositionChangedEvent;
import org.jdesktop.swingx.mapviewer.events.MapCenterGeoPositionChangedSteadyEvent;

import space.universe.galaxy.solarsystem.earth.commons.designx.GUIFactory;
import space.universe.galaxy.solarsystem.earth.commons.designx.GUIFactoryProvider;
import space.universe.galaxy.solarsystem.earth.commons.designx.XButton;
import space.universe.galaxy.solarsystem.earth.commons.designx.XDesignHelper;
import space.universe.galaxy.solarsystem.earth.commons.designx.XDropTargetImagePanel;
import space.universe.galaxy.solarsystem.earth.commons.designx.XGlassFrame;
import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventFramework;
import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventListener;
import space.universe.galaxy.solarsystem.earth.commons.geocoding.elevation.google.GoogleElevationProvider;
import space.universe.galaxy.solarsystem.earth.commons.geocoding.ypf.YPFSearchResultEvent;
import space.universe.galaxy.solarsystem.earth.commons.geocoding.ypf.YahooPlaceFinder;
import space.universe.galaxy.solarsystem.earth.commons.gps.GPSLocationInfo;
import space.universe.galaxy.solarsystem.earth.commons.gps.GPSPositionParser;
import space.universe.galaxy.solarsystem.earth.commons.gps.GeoPosition;
import space.universe.galaxy.solarsystem.earth.commons.gps.InvalidGeoPositionStringFormatException;
import space.universe.galaxy.solarsystem.earth.commons.license.LicenseHandler;
import space.universe.galaxy.solarsystem.earth.commons.license.error.LicenseVerifyError;
import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.thread.PoolWorkerWorkFinishedEvent;
import space.universe.galaxy.solarsystem.earth.commons.ui.JFancyValidatingTextField;
import space.universe.galaxy.solarsystem.earth.commons.ui.JGeoPositionField;
import space.universe.galaxy.solarsystem.earth.commons.ui.SimpleDialogHelper;
import space.universe.galaxy.solarsystem.earth.commons.ui.events.UIEvent;
import space.universe.galaxy.solarsystem.earth.commons.ui.focus.MultipleFrameFocusHandler;
import space.universe.galaxy.solarsystem.earth.commons.utils.DateUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;
import space.universe.galaxy.solarsystem.earth.commons.utils.PrintUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.dnd.PanelDropTargetListener;
import space.universe.galaxy.solarsystem.earth.commons.utils.filters.SpecialFileFilter;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemAppConfigHelper;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemEventHandler;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemEventProvider;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemPropertiesProvider;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx.MacOSXAppPackageHelper;
import space.universe.galaxy.solarsystem.earth.geotagging.event.StatusWindowFocusGainedEvent;
import space.universe.galaxy.solarsystem.earth.geotagging.exiftool.AutoRetrieveLocInfosWorkPackage;
import space.universe.galaxy.solarsystem.earth.geotagging.exiftool.BuildFileListAccordingToXMPSidecarFileSettingWorkPackage;
import space.universe.galaxy.solarsystem.earth.geotagging.exiftool.ReadImageMetaDataWorkPackage;
import space.universe.galaxy.solarsystem.earth.geotagging.exiftool.WriteLocationInfoWorkPackage;
import space.universe.galaxy.solarsystem.earth.geotagging.exiftool.threading.ExifToolJobHandlerThread;
import space.universe.galaxy.solarsystem.earth.geotagging.localisation.Internationalization;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.ConfigurationChangedEvent;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.JYPFSearchField;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.XConfigurationPanel;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.XLocationInformationPanel;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.XLocationStorageControlPanel;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.theme.ThemeHelper;
import space.universe.galaxy.solarsystem.earth.geotagging.update.GNTVersion;
import space.universe.galaxy.solarsystem.earth.geotagging.update.GNTVersionRetriever;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.ExifToolImageFileFilter;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.ExifToolWrapper;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data.ImageMetaData;

/**
 * Abstract base for the platform-specific main frame. Subclasses supply the pixel sizes, the look
 * and feel and language loading. This class handles the button actions, the file drop target, the
 * system menu events and the event-framework callbacks for the whole window.
 */
public abstract class GeoTaggerBase extends XGlassFrame implements ActionListener, PanelDropTargetListener, SystemEventHandler, EventListener
{
  protected boolean inFormStatusWindow = true;
  protected boolean waitingForResponse = false;

  private static final long serialVersionUID = -2351325834056559823L;

  /**
   * Background given to the center-coordinate field when its text cannot be parsed; updateGeoPos
   * sets the field back to white on the next accepted position.
   */
  protected Color lightRed = new Color(255, 175, 175);
  
  /**
   * Shared by all instances and written to GNT.log in the application directory; the constructor
   * swaps in a different log file when the debug system property is set.
   */
  private static CommonLogger logger = new CommonLogger(GeoTaggerBase.class.getName(),new File(MacOSXAppPackageHelper.getAppDir().getAbsolutePath()+"/GNT.log"));

  
	/**
	 * Static so that other classes can reach the OS-specific widget factory through getGUIFactory;
	 * it stays null until a GeoTaggerBase constructor assigns it, and createContent builds its
	 * panels, labels and buttons from it.
	 */
	public static GUIFactory factory;

  public GUIFactory getGUIFactory()
  {
		return factory;
	}
  /**
   * Static localisation source, null until the constructor creates it; loadLocalisedGUIContent
   * checks for null and changes no label in that case.
   */
  protected static Internationalization inter = null;

  /**
   * Assigned only in init(), so any code path that fires events through this field needs init() to
   * have run first.
   */
  protected EventFramework<EventListener, Class<?>> eventFramework = null;
  /**
   * Created during field initialisation, before the constructor body runs, and handed this frame
   * while the frame is still being built; load() is called on it as the first step of the
   * constructor.
   */
  protected GeoTaggerSettings settingsContainer = new GeoTaggerSettings(new GeoSettingsHandler(this));
  public static String APPLICATION_NAME = "GeoNamesTagger";
  /**
   * Keyword added to every written file while the license is not validated; getCopyRightString
   * returns it, and writeLocationInfoToFile passes it into the keyword list.
   */
  protected static String GEONAMESTAGGER_KEYWORD_STRING = "GeoTagged with " +APPLICATION_NAME+": www.gnt-maker.example/gnt";
  protected static String PUB_KEY_FILE_NAME = "pubring.gpg";
  protected static String LICENSE_FILE_DEFAULT_NAME = "license.dat";
  /**
   * Classpath folder of the bundled public key; the constructor uses it to read the license
   * runtime and to validate the license file, and the license-load dialog uses it again.
   */
  public static String PUB_KEY_FILE_STORAGE_PATH=SystemUtils.formatPath("/resources/license/");
  /**
   * Number of unlicensed starts during which the status window is still offered:
   * licenseFoundOrTrialPhaseActive accepts a stored count up to and including 5, and init raises
   * the stored count once per unlicensed start.
   */
  private static int MAX_STATUS_WINDOW_SHOWS_WITHOUT_LICENSE_COUNT = 5;

  /**
   * Location last shown in the info panel. updateLocationInfo and handleDrop write it, and
   * quit_common saves its coordinates as the next start position. It stays null until the first
   * lookup succeeds, and quit_common then saves no coordinates.
   */
  protected GPSLocationInfo currentLocationInfos = null;
  protected YahooPlaceFinder ypf = new YahooPlaceFinder();
  protected GoogleElevationProvider gep = new GoogleElevationProvider();
  protected ExifToolWrapper etw = new ExifToolWrapper();

  protected JYPFSearchField addressSearchField = null;
  /**
   * Final, so the constructor has to assign it on every path that does not end the process.
   */
  protected final boolean licenseValidated;
  /**
   * Expiry date read from the license file. It can be set even when validation later fails, which
   * lets the constructor tell an expired license apart from a missing or unreadable one.
   */
  protected Date licenseRuntime = null;

  // statistical data
  protected Integer taggedImages = new Integer(0);

  private XButton setCenterCoordinateButton;
  /**
   * Action command that actionPerformed compares against to route clicks of the center-coordinate
   * button.
   */
  private String setCenterPosButtonAC = new String("setCenterPosButtonAC");
  private JXLabel addressInputPanelLabel;
  private JFancyValidatingTextField requestedCenterCoordinateField;
  private XButton setAddressButton;
  private JFancyValidatingTextField requestedAddressField;
  private JXLabel centerCoordinateInputPanelLabel;
  /**
   * Action command that actionPerformed compares against to route clicks of the address search
   * button.
   */
  private String setAddressButtonAC = new String("setAddressButtonAC");

  /**
   * Created in createContent; init, updateGeoPos, handleEvent and quit_common all use it, so they
   * depend on createContent having run.
   */
  private JXAnimatedMapKit map;
  protected XLocationInformationPanel locationInformationPanel;
  protected XLocationStorageControlPanel locationStorageControlPanel;
  private XConfigurationPanel configPanel;
  private XDropTargetImagePanel drop;
  private XStatusWindowFrame statusWindowFrame = null;

  protected JMenuBar menuBar;
  protected JMenu menu;
  protected JRadioButtonMenuItem rbMenuItem;

  //handles view of the decimal string
  DecimalFormat decFormat = new DecimalFormat("#0.000");

  /*
   * Returns the log level of the application;
   * a level finer than FINE is reported as a development setting
   */
  public static CommonLogger.Loglevel getAppLogLevel()
  {
    // The level is fixed here. The check below logs a severe reminder only when this value is
    // finer than FINE, so with INFO nothing is logged.
    CommonLogger.Loglevel loglevel = CommonLogger.Loglevel.INFO;
    // check for development mode
    if (loglevel.isSmaller(CommonLogger.Loglevel.FINE)) 
    {
      logger.severe("######## !!! FOR RELEASE CHANGE BACK LOG LEVEL TO INFO !!!! ############");
    }
    return loglevel;
  }

  /**
   * Pixel sizes supplied by the subclass. The main frame size is used to center the frame at first
   * start and as the reference rectangle for centering every dialog.
   */
  protected abstract  int getAppWidth();
  protected abstract  int getAppHeight();

  protected abstract  int getMapWidth();
  protected abstract  int getMapHeight();

  protected abstract  int getStatusWindowWidth();
  protected abstract  int getStatusWindowHeight();


  /**
   * Side length of the square drop panel; createContent uses it for the panel's width, height and
   * centering.
   */
  protected abstract  int getDropDim();


  protected abstract  int getDonationDialogWidth();
  protected abstract  int getDonationDialogHeight();

  protected abstract  int getConfigDialogWidth();
  protected abstract  int getConfigDialogHeight();

  protected abstract  int getStatusDialogWidth();
  protected abstract  int getStatusDialogHeight();

  protected abstract  int getLicenseDialogWidth();
  protected abstract  int getLicenseDialogHeight();

  protected abstract  int getAboutDialogWidth();
  protected abstract  int getAboutDialogHeight();

  protected abstract  int getUpdateDialogHeight();
  protected abstract  int getUpdateDialogWidth();

  protected abstract URL getBackgroundImageUrl();

  /**
   * Called by actionPerformed for the addLanguageAC command.
   */
  protected abstract void handleLoadLanguage();


  /**
   * Called by the constructor after the localisation is loaded and before the OS check, so any
   * error dialog from that check already uses the chosen look and feel.
   */
  protected abstract void setLookAndFeel();

  /**
   * GUI specific init routine (before main init)
   */
  public GeoTaggerBase()
  {
    // The frame icon has to be passed to the superclass constructor, so ThemeHelper is queried
    // before the settings are loaded and before the theme object is created below.
    super(ThemeHelper.getFrameIconImageURLMove());
    boolean validLicense = false;

    // In debug mode the shared logger is replaced with one that writes to a separate file; the
    // level set just below then applies to that new logger.
    if(true == SystemPropertiesProvider.isDebug())
    {
      logger = new CommonLogger(GeoTaggerBase.class.getName(), new File("/Users/devuser/##temp##/GNT.log"));//change for debug
    }

    // getAppLogLevel returns INFO, so fine-level messages such as the OS details below are
    // filtered out.
    logger.setLevel(GeoTaggerBase.getAppLogLevel());

    logger.info("Logging to file: "+logger.getLogFileName());

    //load the settings as early as possible to get the needed values to the later settings     
    settingsContainer.load();
    
    //initialize the theme handler
    new ThemeHelper(settingsContainer.getUserSelectedTheme());

    //store the icon image
    moveIcon = ThemeHelper.getFrameIconImageURLMove();
    
		//initialize factory
		factory = GUIFactoryProvider.createOsSpecificFactory(ThemeHelper.getNormalFontColor(), XDesignHelper.getBackgroundColor());
		
    //init config panel
    this.configPanel = new XConfigurationPanel();

    //set the background image
    super.setBackground(ThemeHelper.getBackgroundImageURL("main.png"));

    //load internationalisation
    inter = new Internationalization(settingsContainer.getCurApplicationLocalisation());

    //handle gui settings handling
    setLookAndFeel();

    // Only macOS and Windows are accepted. Any other OS gets a localised error and the process
    // exits with -1, so the rest of the constructor never runs there.
    if (false == SystemUtils.isMacOSX() && false == SystemUtils.isWin32())
    {
      SimpleDialogHelper.inform(inter.getString(Internationalization.StringValueKeys.DIALOG_TEXT_WRONG_OS), inter.getString(Internationalization.StringValueKeys.DIALOG_TITLE_WRONG_OS),JOptionPane.ERROR_MESSAGE);
      logger.severe("Wrong OS type detected (!= Mac OS X or Win32)");
      System.exit(-1);
    }
    else
    {// logging OS version
      logger.fine("Operating Sytem Name: " + SystemPropertiesProvider.getOSName());
      logger.fine("Operating Sytem Architecture: " + SystemPropertiesProvider.getOSArch());
      logger.fine("Operating Sytem Version: " + SystemPropertiesProvider.getOSVersion());
    }

    // license checking start!
    logger.info("Starting license checking");

    // The path comes from the settings loaded above. If the file is missing, the
    // FileNotFoundException handler leaves validLicense false and licenseRuntime null.
    File file = new File(settingsContainer.getLicenseFileName());

    try
    {// acquire the license object
      logger.fine("Checking license file: "+settingsContainer.getLicenseFileName());
      LicenseHandler handler = new LicenseHandler();
      // The runtime is read before validation, so a license that fails validation can still yield
      // an expiry date. Each of the two calls gets its own freshly opened stream to the bundled
      // key.
      licenseRuntime = handler.getLicenseRuntime(file, new BufferedInputStream(this.getClass().getResourceAsStream(PUB_KEY_FILE_STORAGE_PATH+PUB_KEY_FILE_NAME)));
      validLicense = handler.validateLicenseFile(file, new BufferedInputStream(this.getClass().getResourceAsStream(PUB_KEY_FILE_STORAGE_PATH+PUB_KEY_FILE_NAME)));
    }
    catch (LicenseVerifyError e)
    {
      // A verification error counts as no license; licenseRuntime keeps whatever the first call
      // returned.
      validLicense = false;
      logger.error(e.getMessage());
    }
    catch (FileNotFoundException e)
    {
      logger.error("License validation failed, license file not found");
    }

    // Without a valid license, startup depends on whether an expiry date was read. A past date
    // offers cancel, load or generate, and each of these ends the process. A date still in the
    // future lets startup go on unlicensed. When no date was read at all, the process exits only
    // once the current year passes a fixed cut-off.
    if (false == validLicense)
    {
      if (null != licenseRuntime)
      {
        if (new Date().after(licenseRuntime))
        {// license runtime exceeded!
          // The button index returned by showOptionDialog selects the branch: 0 cancels, 1 loads a
          // new license, 2 writes an ID file. Any other value, such as closing the dialog, matches
          // no branch, and startup continues without a license.
          String[] buttons = { "Cancel", "Load license", "Generate ID file" };
          int rc = JOptionPane.showOptionDialog(null, "GeoNamesTagger license runtime exceeded", "Runtime of your (free) license is exceeded, do you want to load a new one?",
            JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, buttons, buttons[0]);
          if (rc == 0)
          {
            logger.severe("Runtime of your License is exceeded, abort...");
            System.exit(0);
          }
          else if (rc == 1)
          {
            logger.severe("Runtime of your License is exceeded, load new...");
            // do dialog to load
            this.handleloadLicenseFileButtonClicked();
            System.exit(0);
          }
          else if (rc == 2)
          {
            logger.severe("Runtime of your License is exceeded, generate new...");
            // create ID serial number
            this.handleGenerateIDFileButtonClicked();
            System.exit(0);
          }
        }
      }
      else
      {
        // Calendar year in the default time zone; it is compared only when no license runtime
        // could be read at all.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        if (year > 2015)
        {// no license and runtime of this version exceeded
          SimpleDialogHelper.inform(inter.getString(Internationalization.StringValueKeys.DIALOG_TEXT_RUNTIME_EXCEED), inter.getString(Internationalization.StringValueKeys.DIALOG_TITLE_RUNTIME_EXCEED),JOptionPane.ERROR_MESSAGE);
          logger.severe("Runtime of GeoNamesTagger Version is exceeded, please download a newer version...");
          System.exit(0);
        }
      }
    }
    // check exiftool routines
    int ret = etw.checkExifToolVersion();

    // checkExifToolVersion reports its outcome through the return code. Integer.MIN_VALUE means no
    // installation and always exits. -1 (too old) and 1 (too new) exit unless the user answers
    // yes. Any other value passes without a dialog.
    if (Integer.MIN_VALUE == ret)
    {
      SimpleDialogHelper.inform(inter.getString(Internationalization.StringValueKeys.DIALOG_TEXT_EXIFTOOL_MISSING), inter.getString(Internationalization.StringValueKeys.DIALOG_TITLE_EXIFTOOL_MISSING),JOptionPane.ERROR_MESSAGE);
      logger.severe("Cannot find ExifTool installation, abort...");
      System.exit(0);
    }
    if (-1 == ret && false == SimpleDialogHelper.ask(inter.getString(Internationalization.StringValueKeys.DIALOG_TEXT_EXIFTOOL_TOO_OLD), inter.getString(Internationalization.StringValueKeys.DIALOG_TITLE_EXIFTOOL_TOO_OLD),JOptionPane.ERROR_MESSAGE, JOptionPane.YES_NO_OPTION))
    {
      logger.severe("ExifTool version too old...");
      System.exit(0);
    }
    if (1 == ret && false == SimpleDialogHelper.ask(inter.getString(Internationalization.StringValueKeys.DIALOG_TEXT_EXIFTOOL_TOO_NEW), inter.getString(Internationalization.StringValueKeys.DIALOG_TITLE_EXIFTOOL_TOO_NEW),JOptionPane.ERROR_MESSAGE, JOptionPane.YES_NO_OPTION))
    {
      logger.severe("ExifTool version too new...");
      System.exit(0);
    }
    

    // set local licence validated bool
    licenseValidated = validLicense;

    
    //restore the saved position
    if(-1 != settingsContainer.getAppLocationX() && -1 != settingsContainer.getAppLocationY())
    {  //stored position is ok --> restore it
       // -1 in either stored coordinate marks "no saved position", so a frame saved exactly at x
       // or y of -1 would be centered instead.
       super.init(settingsContainer.getAppLocationX(), settingsContainer.getAppLocationY(), getAppWidth(), getAppHeight());
    }
    else
    {//missing stored position --> center the frame
      // Centers the frame on the primary screen; for example, a 1920 by 1080 screen and a 1000 by
      // 700 frame give x = 460 and y = 190.
      super.init((Toolkit.getDefaultToolkit().getScreenSize().width - getAppWidth()) / 2, (Toolkit.getDefaultToolkit().getScreenSize().height - getAppHeight()) / 2, getAppWidth(), getAppHeight());
    }
  }
  
  /**
   * Lets the user pick a .dat license file, validates it against the bundled key, and copies it
   * into the application config folder. The new path then reaches the settings as a
   * LICENSE_FILE_NAME event.
   */
  private void handleloadLicenseFileButtonClicked()
  {
    JFileChooser chooser = new JFileChooser();
    chooser.setSelectedFile(new File(LICENSE_FILE_DEFAULT_NAME));
    // Limits the chooser to the dat extension; the suggested file name is the default license file
    // name.
    chooser.setFileFilter(new SpecialFileFilter(new String[] { "dat" }));
    if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
    {
      File addedLicensefile = chooser.getSelectedFile();
      LicenseHandler handler = new LicenseHandler();

      try
      {
        // Validation runs before the copy, so a file that fails the check is never placed in the
        // config folder.
        if (true == handler.validateLicenseFile(addedLicensefile, new BufferedInputStream(this.getClass().getResourceAsStream(PUB_KEY_FILE_STORAGE_PATH+PUB_KEY_FILE_NAME))))
        {
          logger.print("License file is valid...");
          // copy license file to dir if file is valid
          File file = SystemAppConfigHelper.storeFileToAppConfigPath(APPLICATION_NAME, addedLicensefile, LICENSE_FILE_DEFAULT_NAME, true);
          // A null result means the copy into the config folder did not succeed, and no settings
          // change is fired.
          if (null != file)
          {// notify succeed
            // store file name to settings
            ConfigurationChangedEvent event = new ConfigurationChangedEvent(this, GeoSettingsHandler.LICENSE_FILE_NAME, file.getAbsolutePath());
            // The new absolute path reaches the settings asynchronously: handleEvent receives this
            // ConfigurationChangedEvent and calls setLicenseFileName. This needs the event
            // framework that init() assigns.
            eventFramework.fireEventAsynchronously(1, event);
            SimpleDialogHelper.inform("Sucessfully loaded license file, please restart GeoNamesTagger", "Success", JOptionPane.PLAIN_MESSAGE);
            logger.info("Sucessfully loaded license file, please restart GeoNamesTagger");
          }
          else
          {
            SimpleDialogHelper.inform("Failed to add language file to configuration folder", "Failed", JOptionPane.ERROR_MESSAGE);
          }
        }
        else
        {// display invalid license message!
          SimpleDialogHelper.inform("Invalid license", "Invalid license", JOptionPane.ERROR_MESSAGE);
        }
      }
      catch (LicenseVerifyError e1)
      {
        logger.fine("License could not be verified");
        SimpleDialogHelper.inform("Invalid license", "Invalid license", JOptionPane.ERROR_MESSAGE);
      }
      catch (FileNotFoundException e1)
      {
        // A missing file or a runtime error is only printed to the console; no dialog is shown for
        // these two cases.
        e1.printStackTrace();
      }
      catch (RuntimeException e1)
      {
        e1.printStackTrace();
      }
    }
  }







  /**
   * Asks for a target file, has LicenseHandler write an ID file into a temporary file under the
   * config folder, and then packs that file as the single entry of a zip archive at the chosen
   * location.
   */
  private void handleGenerateIDFileButtonClicked()
  {
    JFileChooser chooser = new JFileChooser();
    chooser.setSelectedFile(new File("gntid.zip"));
    if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
    {
      File targetIDFile = chooser.getSelectedFile();
      // If the chosen file already exists, the user is asked first; declining returns before
      // anything is generated.
      if (targetIDFile.exists())
      {
        if (false == SimpleDialogHelper.ask("File already exists, overwrite?", "overwrite?", JOptionPane.ERROR_MESSAGE, JOptionPane.CANCEL_OPTION))
        {
          return;
        }
      }
      String applicationConfigFileTargetFolder = SystemPropertiesProvider.getApplicationConfigFileTargetFolder(APPLICATION_NAME);
      // The temporary ID file lives under tmp/ inside the application config folder, and the zip
      // entry below copies its name.
      File tmpIDFile = new File(applicationConfigFileTargetFolder + "tmp/gntid.dat");
      LicenseHandler handler = new LicenseHandler();
      try
      {
        // Same bundled key that the constructor uses, opened here through a literal path instead
        // of the two path constants.
        BufferedInputStream pkin = new BufferedInputStream(this.getClass().getResourceAsStream("/resources/license/pubring.gpg"));
        handler.generateIDFile(tmpIDFile, pkin);
        logger.print("Generation of temp ID file succeed: " + tmpIDFile.getName());
        // now create real zip file
        FileInputStream in = new FileInputStream(tmpIDFile);
        // Create the zip file to write into
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(targetIDFile));
        // Create a new zip entry with name "gntid.dat"
        ZipEntry entry = new ZipEntry("gntid.dat");
        // Every byte from the temporary file goes into this single entry; the archive never holds
        // any other entry.
        out.putNextEntry(entry);

        // Transfer bytes from the file to the zip file
        int c;
        // Copies in 1024-byte chunks. read returns -1 at end of file, and the > 0 test also stops
        // on that value.
        byte[] bytes = new byte[1024];
        while ((c = in.read(bytes)) > 0)
        {
          out.write(bytes, 0, c);
        }

        // Close the zip entry and the stream
        out.close();
        in.close();
        logger.print("Generation of ID file succeed: " + targetIDFile.getName());
      }
      catch (IOException e)
      {
        // Any I/O failure, from the ID generation or from the zip copy, is logged as a warning
        // only and shown in no dialog.
        logger.warning("Generation of ID file failed:");
      }
    }
  }
  
    /**general init routine for the remaining gui elements
     *
     * @return
     * @throws Exception
     */
    public boolean init() throws Exception
    {
      // Must run after createContent, because it dereferences the buttons, map and config panel
      // that createContent creates; it ends by making the frame visible and always returns true
      // when no exception is thrown.
      logger.info("GeoNamesTagger init()");

        // ##########################################################
        // Check Java version
        // ##########################################################

        String strVersion = SystemPropertiesProvider.getJavaVersion();

        logger.fine("Java Version: "+SystemPropertiesProvider.getJavaVersion());
        logger.fine("Java VM Version: "+SystemPropertiesProvider.getJavaVMVersion());

        // The Java version strings are compared character by character, not numerically. For
        // example, "1.4.2_19" sorts before "1.5.0_00" and throws, while "1.8.0_151" sorts after
        // it.
        if ( strVersion.compareTo( "1.5.0_00" ) < 0 )
        {
            throw new IllegalStateException( "The version of the installed java is too old" );
        }

        // Set some basic parameters for tooltip behavior

        UIManager.put( "ToolTip.foreground", new ColorUIResource( new Color(0x4a4a4a)) );
        // The tooltip colours are set in UIManager before any tooltip is shown, so every tooltip
        // in the application picks them up.
        UIManager.put( "ToolTip.background", new ColorUIResource( new Color(0x9fb6cd)) );
        UIManager.put( "ToolTip.border"    , BorderFactory.createEmptyBorder() );

        // Tooltips stay on screen for 20000 ms, that is 20 seconds, before they are dismissed.
        ToolTipManager.sharedInstance().setDismissDelay( 20000 );
        ToolTipManager.sharedInstance().setEnabled( true );

        // register button listener
        this.setCenterCoordinateButton.setActionCommand(setCenterPosButtonAC);
        // The center-coordinate button reaches actionPerformed through its action command, which
        // is matched there against setCenterPosButtonAC.
        setCenterCoordinateButton.addActionListener(this);

        this.setAddressButton.setActionCommand(setAddressButtonAC);
        // The address button is routed the same way, through setAddressButtonAC.
        setAddressButton.addActionListener(this);

        // The saved position is applied without forcing, so the map only moves and a lookup only
        // runs if it differs from the current center within 4 decimal places.
        updateGeoPos(new GeoPosition(settingsContainer.getLatitude(), settingsContainer.getLongitude()));

        // restore address language and zoom level from the settings container
        this.configPanel.setAddressLanguage(settingsContainer.getAddressInfoLanguage());
        // The address language is set before the first forced lookup below, so that lookup already
        // uses the saved language.
        this.map.setZoom(settingsContainer.getMapZoomLevel());

        // register the appHandler to the swing implementation of the apple system
        // events if needed

        SystemEventProvider.registerForSystemAboutEvent(this);
        // Registers this frame for the system About, Quit and Preferences events, delivered
        // through the SystemEventHandler interface.
        SystemEventProvider.registerForSystemExitEvent(this);
        SystemEventProvider.registerForSystemPreferencesEvent(this);

        // ##########################################################
        // register events in event framework
        // ##########################################################

        this.eventFramework = EventFramework.getInstance();


        // handleEvent receives these registrations and dispatches on the class of each event
        // object.
        eventFramework.addEventListener(this, MapCenterGeoPositionChangedEvent.class);
        eventFramework.addEventListener(this, MapCenterGeoPositionChangedSteadyEvent.class);

        eventFramework.addEventListener(this, PoolWorkerWorkFinishedEvent.class);
        eventFramework.addEventListener(this, YPFSearchResultEvent.class);

        eventFramework.addEventListener(this, ConfigurationChangedEvent.class);

        eventFramework.addEventListener(this, UIEvent.class);

        eventFramework.addEventListener(this, StatusWindowFocusGainedEvent.class);

        // closing the window does nothing by itself
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

        // only show the donation dialog once per week, weekTimeInMilliseconds = 604800000; 
        // check if one week from last shown is passed!
         if(false == licenseValidated)
        {
          // Unlicensed starts show the donation dialog at most once per week. Only the branch that
          // finds a week has passed stores a new timestamp and saves the settings.
          boolean showDonation = false;
          
          Long mostRecentTimeStamp = System.currentTimeMillis();
          // For example, with a stored timestamp t, a start at t + 3 days shows nothing, while a
          // start at t + 8 days shows the dialog and stores the new time. A stored time later than
          // now also shows the dialog, but leaves the timestamp unchanged.
          if (mostRecentTimeStamp > settingsContainer.getDonationTimeStamp())
          {
            // 3600000 * 24 * 7 = 604800000 ms, which still fits an int before the cast to long.
            Long weekTimeInMilliseconds = (long) (3600000 * 24 * 7);
            if (mostRecentTimeStamp > (settingsContainer.getDonationTimeStamp() + weekTimeInMilliseconds))
            {
              showDonation = true;
              // store current time
              settingsContainer.setDonationTimeStamp(mostRecentTimeStamp);
              settingsContainer.save();
            }
          }
          else
          {
            //stored time stamp lies in the future (system time may have been moved back)
            showDonation = true;
          }

          if (showDonation)
          {
            logger.info("Show donation screen");

            // The dialog is centered on the saved frame position, not on the current screen
            // location of the frame.
            XDonateDialog dialog = new XDonateDialog(this, settingsContainer.getAppLocationX() + (getAppWidth() / 2) - (getDonationDialogWidth() / 2), settingsContainer.getAppLocationY() + (getAppHeight() / 2)
                    - (getDonationDialogHeight() / 2), getDonationDialogWidth(), getDonationDialogHeight());

            dialog.dispose();
          }
        }

        // A forced lookup for the current map center, so the info panel and currentLocationInfos
        // are filled even when the saved position equals the map center.
        updateGeoPos(this.map.getCenterPosition(),true);
        // Passing false means an unlicensed user past the trial gets only a log warning here, with
        // no popup at startup.
        statusDialog(false);

        GNTVersionRetriever versionRetriever = new GNTVersionRetriever();
        GNTVersion localVersion = GNTVersion.getAppVersion();
        // The remote version request passes the machine ID and the stored total of tagged images
        // along with the local version.
        GNTVersion remoteVersion = versionRetriever.getRemoteVersion(localVersion, LicenseHandler.calculateMachineID(), settingsContainer.getTaggedImages());

        // Build and code name come from system properties and fall back to "unknown" when those
        // are not set.
        String appBuild = "unknown";
        String appCode = "unknown";       
        if(null != System.getProperty("space.universe.galaxy.solarsystem.earth.geoNamesTagger.build"))
        {
          appBuild=System.getProperty("space.universe.galaxy.solarsystem.earth.geoNamesTagger.build");
        }
        if(null != System.getProperty("space.universe.galaxy.solarsystem.earth.geoNamesTagger.codename"))
        {
          appCode=System.getProperty("space.universe.galaxy.solarsystem.earth.geoNamesTagger.codename");
        }
                  
        logger.print("<html>GeoNamesTagger version: <strong>" + localVersion + " ("+appCode+")</strong>"+" [build: "+appBuild+"]"+"</html>");
        logger.print("<html>Logging to file: <strong>" + logger.getLogFileName() + "</strong></html>");


        // A null local version skips both the warning and, below, the version part of the update
        // dialog condition.
        if (null != localVersion && localVersion.lessThan(remoteVersion))
        {
          logger.warning("There is a new GeoNamesTagger version available: " + remoteVersion + "   You can grab it from: ### www.gnt-maker.example ###");
        }

        if (true == licenseValidated)
        {
          Date curdate = new Date();
          // check if license runtime is not one year away, when one year away, print message!
          if (null != licenseRuntime && licenseRuntime.getYear() - 1 < curdate.getYear())
          {
            logger.info("GeoNamesTagger license runtime: " + DateUtils.convertDateToString(licenseRuntime));
          }

          logger.info("Found valid license, have fun with GeoNamesTagger!");
          logger.print(" - enabled status window");
          logger.print(" - disabled \"GeoTagged with GeoNamesTagger...\" tag to be added to image files");
        }
        else
        {// no valid license found
          logger.warning("No valid license found, GeoNamesTagger features and runtime may be limited");
        }

        //if license not found at all
        if(false == licenseValidated && settingsContainer.getStatusWindowShownCount() <= MAX_STATUS_WINDOW_SHOWS_WITHOUT_LICENSE_COUNT -2)
        {
          logger.warning("License checking failed, status dialog will be only shown on next "+(MAX_STATUS_WINDOW_SHOWS_WITHOUT_LICENSE_COUNT-settingsContainer.getStatusWindowShownCount())+" app starts");
        }
        else if(false == licenseValidated && settingsContainer.getStatusWindowShownCount() <= MAX_STATUS_WINDOW_SHOWS_WITHOUT_LICENSE_COUNT -1)
        {
          logger.warning("License checking failed, status dialog will be shown for the last time on next app start");
        }
        else if(false == licenseValidated && settingsContainer.getStatusWindowShownCount() == MAX_STATUS_WINDOW_SHOWS_WITHOUT_LICENSE_COUNT)
        {
          logger.warning("License checking failed, status dialog will be disabled on next app start");
        }
        
        
        // print exiftool version to log window
        String versionGet = etw.getExifToolVersion().toString();
        logger.print("Found ExifTool version: " + versionGet);

        // show the update dialog when a new version is available or when running with a debugger attached
        if ( ManagementFactory.getRuntimeMXBean().getInputArguments().toString().contains("-agentlib:jdwp")
            || null != localVersion && localVersion.lessThan(remoteVersion)  )
          {
          XUpdateDialog dialog;
          dialog = new XUpdateDialog(this.getLocationOnScreen().x + (getAppWidth() / 2) - (getUpdateDialogWidth() / 2),
                                     this.getLocationOnScreen().y + (getAppHeight() / 2) - (getUpdateDialogHeight() / 2),
                                     getUpdateDialogWidth(),
                                     getUpdateDialogHeight());
          dialog.setVisible(true);
          dialog.dispose();
          }
          

        //increase the status window settingsContainer counter since it
        //is shown in this application session for sure!
        if(false == licenseValidated)
        {
          // Raised only after the checks above, so this start's warnings and statusDialog call use
          // the old count; saved at once so an abnormal exit still counts the start.
          settingsContainer.increaseStatusWindowShownCount();
          settingsContainer.save();
        }

        //show the main frame now since initialisation is done
        this.setVisible(true);

        return true;
    }

    @Override
    public void actionPerformed(ActionEvent event) {

        // Two fixed commands come from the input buttons and one adds a language; any other
        // command string is taken as a language name for Internationalization.getLocale.
        if(event.getActionCommand().equals(setCenterPosButtonAC))
        {
          handleSetCenterPosButtonClicked();
        }
        else if(event.getActionCommand().equals(setAddressButtonAC))
        {
          handleSetAddressButtonClicked();
        }
        else if(event.getActionCommand().equals("addLanguageAC"))
        {
          handleLoadLanguage();
        }
        else
        {//change localisation
          logger.info("Changing language to:"+event.getActionCommand());
          // The settings and the Internationalization instance both get the new locale before the
          // labels are rebuilt, so loadLocalisedGUIContent reads the new texts.
          settingsContainer.setCurApplicationLocalisation(Internationalization.getLocale(event.getActionCommand()));
          //reload the localised texts
          inter.setCurrentLocale(settingsContainer.getCurApplicationLocalisation());
          loadLocalisedGUIContent();
        }
    }




    /**handles locale changes in the GUI
     * 
     * @param langLocal
     */
    private void handleAddressLanguageChanged(Locale langLocal)
    {
      // A null locale stands for the local language. Either way, the current map center is looked
      // up again with enforced update, so the address texts switch to the new language without the
      // map moving.
      if(null != langLocal)
      {
        logger.fine("Changed current address localisation to: "+langLocal.getDisplayLanguage());
      }
      else
      {
        logger.fine("Changed current address localisation to: local language");
      }
      
      // generate a fake position event with the current map center position and the
      // new language constraint
      updateGeoPos(map.getCenterPosition(),true);
    }
    
    /**handles the validating button click, verifies the content of the center position text field
     * and updates the center position accordingly
     * 
     */
    private void handleSetCenterPosButtonClicked()
    {
      try
      {
        // Parse failures leave the map where it is and only turn the field light red; a parsed
        // position goes through the normal non-forced update.
        GeoPosition newCenterPos = GPSPositionParser.parse(requestedCenterCoordinateField.getText());
        this.updateGeoPos(newCenterPos);
        logger.fine("Changed current map center position to: "+newCenterPos);
      } catch (InvalidGeoPositionStringFormatException e)
      {
        requestedCenterCoordinateField.setBackground(lightRed);
      }
    }

    /**updates the center pos & triggers an address lookup
     * 
     * @param newCenterPos
     */
    private void updateGeoPos(GeoPosition newCenterPos)
    {
      // Non-forced variant: the update is skipped when the position matches the current center
      // within 4 decimal places.
      updateGeoPos(newCenterPos,false);  
    }

    private void updateGeoPos(GeoPosition newCenterPos, boolean enforceUpdate)
    {
      // A null position changes nothing, not even the search field.
      if(null != newCenterPos)
      {
        // when center position is updated clear search field
        this.requestedAddressField.setText("");
        // only refresh center map when the new coordinate differs within the first 4 decimal places
        // (avoid minimal flickering and re-do of address lookup)
        if(true == enforceUpdate || false == GPSLocationInfo.compareEqual(this.map.getCenterPosition(), newCenterPos, 4))
        {
          // The map moves before the lookup, so it shows the new center even when the lookup below
          // throws.
          this.map.setCenterPosition(newCenterPos);
          // also update the address pin position
          this.map.setAddressLocation(newCenterPos);
          // and update address information
          try
          {
            // The first result is applied with changeCoordinate true, so the map is recentered on
            // the position the lookup returned, which can differ slightly from the requested one.
            List<GPSLocationInfo> result = ypf.retrieveLocation(newCenterPos,configPanel.getAddressLanguage(), settingsContainer.getWriteGPSAltitudeSetting());
            // TODO We assume that we have a valid result
            updateLocationInfo(result.get(0),true);
          }
          catch (RuntimeException e)
          {
            // Runtime failures of the lookup are logged, and the info panel keeps its previous
            // values.
            logger.severe("Could not load location information!", e);
          }
        }
        // Update the text field color, on manual set change back to normal color
        this.requestedCenterCoordinateField.setBackground(Color.white);
      }
    }


    private void handleSetAddressButtonClicked()
    {
      // An empty search field does nothing.
      if (false == requestedAddressField.getText().equals(""))
      {
        logger.fine("Started search for string: " + requestedAddressField.getText());
        // Only when executeYPFSearch reports that it ran is the text added to the search history,
        // which quit_common later saves.
        if (true == ((JYPFSearchField) requestedAddressField.getField()).executeYPFSearch(configPanel.getAddressLanguage(), true))
        {// only add the search string to the list when the search was executed
          addressSearchField.addTextEntry(requestedAddressField.getText());
        }
      }
    }


    /**updates the map and the location information panel with the given location info
     * 
     * @param newLocationInfo
     * @param changeCoordinate
     */
    private void updateLocationInfo(GPSLocationInfo newLocationInfo, boolean changeCoordinate)
    {
      // The map receives a clone, not the position object held by the location info, so later
      // changes to one do not move the other.
      GeoPosition newPos = (GeoPosition) newLocationInfo.getGeoPosition().clone();
            
      // Callers pass false when the map already sits at this position, as for steady-map events,
      // and true for button and search results that must move the map.
      if(changeCoordinate)
      {
        this.map.setCenterPosition(newPos,false,false);//set position without triggering the at-rest event, it would lead into loop
        // also update the address pin position
        this.map.setAddressLocation(newPos);
      }
      // The altitude is shown only when the write-altitude setting is on and the lookup actually
      // returned an altitude.
      if (settingsContainer.getWriteGPSAltitudeSetting() && null != newLocationInfo.getGeoPosition().getAltitude() )
      {
        map.setAltitude(newLocationInfo.getGeoPosition().getAltitude());
      }
      // set the new local var for sure
      this.currentLocationInfos=newLocationInfo;
      // The panel shows exactly the object stored in currentLocationInfos, which handleDrop later
      // reads back with the user's edits.
      locationInformationPanel.updateTextFields(newLocationInfo);
    }
    
    protected Container createContent(Rectangle defaultSplitPaneSizes)
    {
      // The content panel has no layout manager; every child gets absolute bounds computed below
      // from the given rectangle.
      JPanel contentPanel = factory.getPanel();
      
      contentPanel.setLayout(null);
      
      
      // Layout starts at x 0 and the rectangle's y; the usable height leaves 10 pixels below the
      // panels.
      int x = 0;
      int y = defaultSplitPaneSizes.y;
      int width = defaultSplitPaneSizes.width;
      int max_height = defaultSplitPaneSizes.height - 10;
      
      JXPanel center_coordinate_input_panel =  factory.getPanel();
      JXPanel map_panel = factory.getPanel();
      
      map_panel.setPreferredSize(new Dimension(getMapWidth(), getMapHeight()));
      
      center_coordinate_input_panel.setLayout(new GridBagLayout());

      GridBagConstraints gbc_input_center_pos = new GridBagConstraints();
      gbc_input_center_pos.insets = new Insets(1, 1, 1, 1);


      // ########## CENTER COORDINATE INPUT PANEL ################
      this.centerCoordinateInputPanelLabel =  factory.getLabel();

      // Coordinate input wrapped in a validating field that shows neutral, ok and not-ok status
      // icons.
      this.requestedCenterCoordinateField = new JFancyValidatingTextField(new JGeoPositionField(),0,0,20,30,
          ThemeHelper.getGUIImageURL("status_neutral.png"),
          ThemeHelper.getGUIImageURL("status_ok.png"),
          ThemeHelper.getGUIImageURL("status_nok.png"));
      this.requestedCenterCoordinateField.setColumns(16);
      
      XDesignHelper.setComponentAttributes(this.requestedCenterCoordinateField.getField(), Font.PLAIN);
      XDesignHelper.setComponentAttributes(centerCoordinateInputPanelLabel, ThemeHelper.getNormalFontColor(), XDesignHelper.getBackgroundColor());

      setCenterCoordinateButton = factory.getButton();
      // Attaches the set-coordinate button to the field, so that the field and its button are
      // handled as one unit.
      this.requestedCenterCoordinateField.registerButtonAction(setCenterCoordinateButton,10);
      // ###################### ADDRESS SEARCH INPUT PANEL ###########
      this.addressInputPanelLabel =  factory.getLabel();
      
      // The search field starts with the current address language and the search history saved in
      // the settings.
      addressSearchField = new JYPFSearchField(configPanel.getAddressLanguage());
      this.addressSearchField.setTextEntries(settingsContainer.getTextSearchEntries());
      this.requestedAddressField = new JFancyValidatingTextField(this.addressSearchField,0,0,20,30,
          ThemeHelper.getGUIImageURL("status_neutral.png"),
          ThemeHelper.getGUIImageURL("status_ok.png"),
          ThemeHelper.getGUIImageURL("status_nok.png"));
      this.requestedAddressField.setColumns(16);
      XDesignHelper.setComponentAttributes(this.requestedAddressField.getField(),Font.PLAIN);
      XDesignHelper.setComponentAttributes(addressInputPanelLabel, ThemeHelper.getNormalFontColor(), XDesignHelper.getBackgroundColor());

      this.setAddressButton =  factory.getButton();
      this.requestedAddressField.registerButtonAction(setAddressButton,10);

      // Two-row grid. Each row has a right-aligned label in column 0, the field spanning columns 1
      // and 2, and the button in column 3. The same constraints object is reused, so every
      // property that differs between cells is set again before each add.
      gbc_input_center_pos.insets = new Insets(1, 1, 1, 10);
      gbc_input_center_pos.anchor = GridBagConstraints.LINE_END;
      gbc_input_center_pos.gridx = 0;
      gbc_input_center_pos.gridy = 0;
      gbc_input_center_pos.gridwidth = 1;
      center_coordinate_input_panel.add(centerCoordinateInputPanelLabel,gbc_input_center_pos);
      
      gbc_input_center_pos.fill = GridBagConstraints.HORIZONTAL;
      gbc_input_center_pos.anchor = GridBagConstraints.CENTER;
      gbc_input_center_pos.gridx = 1;
      gbc_input_center_pos.gridy = 0;
      gbc_input_center_pos.gridwidth = 2;
      center_coordinate_input_panel.add(requestedCenterCoordinateField,gbc_input_center_pos);
      
      gbc_input_center_pos.insets = new Insets(1, 1, 1, 1);
      gbc_input_center_pos.fill = GridBagConstraints.HORIZONTAL;
      gbc_input_center_pos.gridx = 3;
      gbc_input_center_pos.gridy = 0;
      gbc_input_center_pos.gridwidth = 1;
      center_coordinate_input_panel.add(setCenterCoordinateButton,gbc_input_center_pos);

      // now filling in the GUI components for the address search field
      gbc_input_center_pos.insets = new Insets(1, 1, 1, 10);
      gbc_input_center_pos.anchor = GridBagConstraints.LINE_END;
      gbc_input_center_pos.gridx = 0;
      gbc_input_center_pos.gridy = 1;
      gbc_input_center_pos.gridwidth = 1;
      center_coordinate_input_panel.add(addressInputPanelLabel,gbc_input_center_pos);

      gbc_input_center_pos.fill = GridBagConstraints.HORIZONTAL;
      gbc_input_center_pos.anchor = GridBagConstraints.CENTER;
      gbc_input_center_pos.gridx = 1;
      gbc_input_center_pos.gridy = 1;
      gbc_input_center_pos.gridwidth = 2;
      center_coordinate_input_panel.add(requestedAddressField,gbc_input_center_pos);

      gbc_input_center_pos.insets = new Insets(1, 1, 1, 1);
      gbc_input_center_pos.fill = GridBagConstraints.HORIZONTAL;
      gbc_input_center_pos.gridx = 3;
      gbc_input_center_pos.gridy = 1;
      gbc_input_center_pos.gridwidth = 1;
      center_coordinate_input_panel.add(setAddressButton,gbc_input_center_pos);

      // ##########################

      this.map = new JXAnimatedMapKit(true);
      // Map tiles come from OpenStreetMap, with the provider credit shown and the mini map hidden.
      this.map.setDefaultProvider(org.jdesktop.swingx.JXAnimatedMapKit.DefaultProviders.OpenStreetMaps);
      
      this.map.setDataProviderCreditShown(true);
      
      this.map.setPreferredSize(new Dimension(getMapWidth(), getMapHeight()));

      this.map.setMiniMapVisible(false);

      // ########## LOCATION INFORMATION PANEL ################

      locationInformationPanel = new XLocationInformationPanel();
      
      // The storage panel gets the license or trial state once at construction; a later change of
      // that state is not passed to it.
      locationStorageControlPanel = new XLocationStorageControlPanel(settingsContainer, locationInformationPanel,licenseFoundOrTrialPhaseActive());

      // Square drop area of getDropDim pixels that reports dropped data to this frame through the
      // PanelDropTargetListener methods.
      drop = new XDropTargetImagePanel(getDropDim(),getDropDim(),this,3);

      try
      {
        // If the drop image cannot be read, the stack trace is printed and the panel is left
        // without an image.
        drop.setImage(ImageIO.read( ThemeHelper.getGUIImageURL("drop.png")));
      } catch (IOException e)
      {
        e.printStackTrace();
      }

      // #########################################

      map_panel.add(map);

      // Preparing the default sizes
      int gap = 5;

      // Panels stack downward. For example, with a start y of 10 and a map height of 400, the
      // config panel spans 10 to 50, the map panel 50 to 455, and the input panel 455 to 525.
      configPanel.setBounds(x+10, y, width-50, 40);
      
      y = configPanel.getY()+configPanel.getHeight();
      
      map_panel.setBounds(x, y, width, getMapHeight()+5);
      
      y = map_panel.getY()+map_panel.getHeight();
      
      center_coordinate_input_panel.setBounds(x, y, width, 70);

      // ########## LOCATION STORAGE CONTROL PANEL ################
      y = center_coordinate_input_panel.getY() + center_coordinate_input_panel.getHeight();
      // Lower row starts at x 10, that is the 5-pixel gap plus 5.
      x = x + gap+5;

      // use the remaining height below the input panel
      locationStorageControlPanel.setBounds(x, y, 50, max_height - y);    

      // ########## LOCATION INFORMATION PANEL ################
      x = locationStorageControlPanel.getX()+locationStorageControlPanel.getWidth() + gap;

      // With the storage panel at x 10 and 50 wide, the info panel starts at 10 + 50 + 5 = 65.
      locationInformationPanel.setBounds(x, y, locationInformationPanel.getPreferedWidth(), locationInformationPanel.getPreferedHeight());
      
      // Align drop panel at the right edge of the location information panel ...
      int x2 = locationInformationPanel.getX() + locationInformationPanel.getWidth();
      // ... centered within the remaining space
      drop.setBounds(x2 + gap + (width-x2-getDropDim())/2,
                     locationInformationPanel.getY() + (locationInformationPanel.getHeight()-getDropDim())/2,
                     getDropDim(), getDropDim());

      // The panels are added only after all bounds are set; the call to loadLocalisedGUIContent
      // right after this block fills in every text.
      contentPanel.add(configPanel);
      contentPanel.add(center_coordinate_input_panel);
      contentPanel.add(map_panel);
      contentPanel.add(locationStorageControlPanel);
      contentPanel.add(locationInformationPanel);
      contentPanel.add(drop);
      
      // localize all gui (user-)content
      loadLocalisedGUIContent();
      
      // return installed content component
      return contentPanel;
    }
    
  
    /**
     * Returns false and changes nothing while the Internationalization instance is null. Otherwise
     * it relabels every text and tooltip, including the optional status window and language menu,
     * and repaints the frame.
     */
    public boolean loadLocalisedGUIContent()
    {
      // localize all gui (user-)content
      if(null != inter)
      {
        configPanel.setAddressLanguageLabel(inter.getString(Internationalization.StringValueKeys.LABEL_LOCALISATION));
        configPanel.setAddressLanguageLabelToolTip(inter.getString(Internationalization.StringValueKeys.TOOLTIP_LOCALISATION));
        configPanel.setNoaddressLanguageString(inter.getString(Internationalization.StringValueKeys.NO_ADDRESS_LOCALISATION));

        centerCoordinateInputPanelLabel.setText(inter.getString(Internationalization.StringValueKeys.LABEL_GEOCOORDINATE_INPUT));
        setCenterCoordinateButton.setText(inter.getString(Internationalization.StringValueKeys.BUTTON_CENTER_COORDINATE));
        requestedCenterCoordinateField.setToolTipText(inter.getString(Internationalization.StringValueKeys.TOOLTIP_COORDINATES));

        addressInputPanelLabel.setText(inter.getString(Internationalization.StringValueKeys.LABEL_ADDRESS_SEARCH_INPUT));
        requestedAddressField.setToolTipText(inter.getString(Internationalization.StringValueKeys.TOOLTIP_ADDRESS_SEARCH_INPUT));
        setAddressButton.setText(inter.getString(Internationalization.StringValueKeys.BUTTON_ADDRESS_SEARCH));

        locationInformationPanel.setCurrentCountryLabel(inter.getString(Internationalization.StringValueKeys.LABEL_CURRENT_COUNTRY));
        locationInformationPanel.setCurrentStateLabel(inter.getString(Internationalization.StringValueKeys.LABEL_CURRENT_STATE));
        locationInformationPanel.setCurrentCityLabel(inter.getString(Internationalization.StringValueKeys.LABEL_CURRENT_CITY));
        locationInformationPanel.setCurrentCityNeighborhoodLabel(inter.getString(Internationalization.StringValueKeys.LABEL_CURRENT_CITY_NEIGHBORHOOD));
        locationInformationPanel.setCurrentStreetLabel(inter.getString(Internationalization.StringValueKeys.LABEL_CURRENT_STREET));

        locationInformationPanel.setKeywordLabel(inter.getString(Internationalization.StringValueKeys.LABEL_KEYWORDS));
      
        locationInformationPanel.setKeyWordTextAteaToolTip(inter.getString(Internationalization.StringValueKeys.TOOLTIP_KEYWORDS));
        
        configPanel.setAboutButtonToolTip(inter.getString(Internationalization.StringValueKeys.BUTTON_ABOUT));
        configPanel.setStatusButtonToolTip(inter.getString(Internationalization.StringValueKeys.BUTTON_STATUS));
        configPanel.setLicenseButtonToolTip(inter.getString(Internationalization.StringValueKeys.BUTTON_LICENSE));
        configPanel.setConfigButtonToolTip(inter.getString(Internationalization.StringValueKeys.BUTTON_CONFIG));

        locationStorageControlPanel.setControlPanelToolTipText(inter.getString(Internationalization.StringValueKeys.TOOLTIP_LOCATION_STORAGE_CONTROL_PANEL));
        locationStorageControlPanel.setNextButtonToolTipText(inter.getString(Internationalization.StringValueKeys.TOOLTIP_LOCATION_STORAGE_BUTTON_NEXT));
        locationStorageControlPanel.setPrevButtonToolTipText(inter.getString(Internationalization.StringValueKeys.TOOLTIP_LOCATION_STORAGE_BUTTON_PREV));
        locationStorageControlPanel.setAddButtonToolTipText(inter.getString(Internationalization.StringValueKeys.TOOLTIP_LOCATION_STORAGE_BUTTON_ADD));
        locationStorageControlPanel.setUpdateButtonToolTipText(inter.getString(Internationalization.StringValueKeys.TOOLTIP_LOCATION_STORAGE_BUTTON_UPDATE));
        locationStorageControlPanel.setRemoveButtonToolTipText(inter.getString(Internationalization.StringValueKeys.TOOLTIP_LOCATION_STORAGE_BUTTON_REMOVE));

        // The status window exists only after statusDialog has created it; before that its labels
        // are set at creation time instead.
        if(null != statusWindowFrame)
        {
          statusWindowFrame.setStatusFilterLabelText(inter.getString(Internationalization.StringValueKeys.LABEL_FILTER_BY_STATE));
          statusWindowFrame.setTextFilterLabelText(inter.getString(Internationalization.StringValueKeys.LABEL_FILTER_BY_TEXT));
        }

        // define menu like that it shows the current application language
        if(null != menu)
        {
          // The menu title shows the name of the current application language, so it changes with
          // every switch.
          menu.setText(Internationalization.getLocalisedLanguageString(inter.getCurrentLocale()));
        }
          repaint();
          return true;
      }
      return false;
    }


    /**
     * Only Java file lists are handled: the list is sorted by path, the panel's edited values are
     * captured, and the first work package of the tagging chain is queued.
     */
    public void handleDrop(DataFlavor flavour, Object data)
    {// receive a list of files
      logger.fine("Received drop event:");
      // Compared by identity with the standard file-list flavor constant; any other flavor is only
      // logged.
      if (flavour == DataFlavor.javaFileListFlavor)
      {// check list now
        if (data instanceof java.util.List)
        {
          List<File> files = (java.util.List<File>) data;
          // we need to sort the files, otherwise the XMP file could be handled after the image file
          Collections.sort(files);
          // Any text the user edited in the info panel is copied into currentLocationInfos first,
          // so those edits survive and are saved on quit.
          currentLocationInfos = locationInformationPanel.getValuesFromTextFields(currentLocationInfos);
          // The files, the edited location and the settings go to workOnImageFile, which queues
          // the first package; its result comes back through handleEvent.
          workOnImageFile(files,locationInformationPanel.getValuesFromTextFields(currentLocationInfos),settingsContainer);
        }
      }
      else
      {
        logger.fine("Dropped data has unsupported type --> skip");
      }
    }

    /**
     * Only the file-list flavor is offered, so the drop panel accepts nothing else.
     */
    public Set<DataFlavor> getSupportetFlavours()
    {
      Set<DataFlavor> supportedFlavors = new HashSet<DataFlavor>();

      // file list (Mac, Windows)
      supportedFlavors.add(DataFlavor.javaFileListFlavor);

      return supportedFlavors;
    }

    public void license()
    {
      XLicenseDialog dialog;
      // Centers the license dialog over the frame's current screen location, using the same
      // half-width and half-height offsets as the other dialogs.
      dialog = new XLicenseDialog(this.getLocationOnScreen().x + (getAppWidth() / 2) - (getLicenseDialogWidth() / 2),
                                  this.getLocationOnScreen().y + (getAppHeight() / 2) - (getLicenseDialogHeight() / 2),
                                  getLicenseDialogWidth(),
                                  getLicenseDialogHeight());
      dialog.setVisible(true);
      dialog.dispose();        
    }

    
    /**
     * Within the license or trial state, the first call creates and shows the status window, and
     * later calls toggle it between normal and minimized. Outside that state it always logs a
     * warning and shows a popup only when showWarning is true.
     */
    public void statusDialog(boolean showWarning)
    {
      // only show when license OK or still in trial phase!
      if (licenseFoundOrTrialPhaseActive())
      {
        if (null == statusWindowFrame)
        {
        	// For example, a frame at (100, 100) that is 1000 by 700 with a 400 by 300 status
        	// window gives (100 + 500 - 200, 100 + 350 - 150) = (400, 300).
        	Point centerPoint = new Point(this.getLocationOnScreen().x + (getAppWidth() / 2) - (getStatusDialogWidth() / 2),
                                        this.getLocationOnScreen().y + (getAppHeight() / 2) - (getStatusDialogHeight() / 2));
          // -1 in either stored coordinate means no saved position, so the centered point is used
          // instead.
          if(-1 != settingsContainer.getStatusWindowScreenPos().x && -1 != settingsContainer.getStatusWindowScreenPos().y)
          {//stored position is ok --> restore it
        	  centerPoint = settingsContainer.getStatusWindowScreenPos();
          }
            
        	statusWindowFrame = new XStatusWindowFrame(centerPoint.x, centerPoint.y, getStatusDialogWidth(), getStatusDialogHeight());

        	//treat both windows (main and status) as one, stop OS specific window handling
        	statusWindowFrame.setFocusTraversalKeysEnabled(false);
            statusWindowFrame.setEnabled(true);
            statusWindowFrame.repaint();
            
            //add both frames to a single handler
            MultipleFrameFocusHandler multipleFrameFocusHandler = new MultipleFrameFocusHandler(new XGlassFrame[]{this,statusWindowFrame});

            statusWindowFrame.addWindowFocusListener(multipleFrameFocusHandler);
            statusWindowFrame.addWindowListener(multipleFrameFocusHandler);
            this.addWindowFocusListener(multipleFrameFocusHandler);
            this.addWindowListener(multipleFrameFocusHandler);
            
          if(null != inter)
          {
            statusWindowFrame.setStatusFilterLabelText(inter.getString(Internationalization.StringValueKeys.LABEL_FILTER_BY_STATE));
            statusWindowFrame.setTextFilterLabelText(inter.getString(Internationalization.StringValueKeys.LABEL_FILTER_BY_TEXT));
          }
          statusWindowFrame.setVisible(true);
          // The saved visibility decides whether the window starts normal or minimized.
          if(settingsContainer.getStatusWindowVisible())
          {//restore normal state
            statusWindowFrame.setState(Frame.NORMAL);
          }
          else
          {//restore minimized state
            statusWindowFrame.setState(Frame.ICONIFIED);
          }
        }
        else if(null != statusWindowFrame)
        {//switch minimized and normal state
          // Each later call flips the state, so the status button works as a toggle.
          if(Frame.NORMAL == statusWindowFrame.getState())
          {//status window is normal
            statusWindowFrame.setState(Frame.ICONIFIED);
          }
          else
          {//status window is minimized
            statusWindowFrame.setState(Frame.NORMAL);
          }
        }
      }
      else
      {
        logger.warning("No valid license found - Status dialog not available");
        if(showWarning)
        {
          SimpleDialogHelper.inform("Status window is only available with valid license", "License missing", JOptionPane.WARNING_MESSAGE);
        }
      }

    }

    /**
     * Single entry point for every registered event type. Work-package results drive the tagging
     * chain: the file list leads to a metadata read or a direct write, the read leads to a write
     * or an auto-retrieve, and the auto-retrieve leads to a write.
     */
    public void handleEvent(Object eventObject)
    {
        if(null != eventObject)
        {
            if(eventObject instanceof MapCenterGeoPositionChangedEvent)
            {
                // Only events from this frame's own map are handled; events from any other map are
                // ignored.
                if(((MapCenterGeoPositionChangedEvent) eventObject).getSource().equals(map))
                {
                  MapCenterGeoPositionChangedEvent ccpce = (MapCenterGeoPositionChangedEvent) eventObject;
                  logger.fine("MapCenterGeoPositionChangedEvent received");
                  // Called while the map moves; it only refreshes the text field. For example,
                  // 48.13715 becomes "48.137", and any comma decimal separator from the locale is
                  // replaced by a dot.
                  requestedCenterCoordinateField.setText(decFormat.format(ccpce.getValue().getLatitude()).replace(",", ".") +
                      " , "+decFormat.format(ccpce.getValue().getLongitude()).replace(",", "."));
                }
            }
            else if(eventObject instanceof MapCenterGeoPositionChangedSteadyEvent)
            {
                if(((MapCenterGeoPositionChangedSteadyEvent) eventObject).getSource().equals(map))
                {
                  MapCenterGeoPositionChangedSteadyEvent ccpce = (MapCenterGeoPositionChangedSteadyEvent) eventObject;
                  logger.fine("MapCenterGeoPositionChangedSteadyEvent received");
                  // Once the map is at rest, the pin follows the center and a lookup runs. The
                  // result is applied with changeCoordinate false, so the map does not move again
                  // and trigger another steady event.
                  map.setAddressLocation(ccpce.getValue());
                  List<GPSLocationInfo> result = ypf.retrieveLocation(ccpce.getValue(),configPanel.getAddressLanguage(), settingsContainer.getWriteGPSAltitudeSetting());
                  if(null != result && result.size() > 0)
                  {// update the location info without moving the map
                    updateLocationInfo(result.get(0),false);
                  }
                }
            }
            else if(eventObject instanceof PoolWorkerWorkFinishedEvent)
            {
                logger.fine("PoolWorkerWorkFinishedEvent received");
                // The class of the finished package's data decides how its result is read and
                // which step comes next.
                PoolWorkerWorkFinishedEvent pwwfEvt = (PoolWorkerWorkFinishedEvent) eventObject;
                if(pwwfEvt.getData() instanceof WriteLocationInfoWorkPackage)
                {
                  WriteLocationInfoWorkPackage wliwpData = (WriteLocationInfoWorkPackage) pwwfEvt.getData();
                                    
                  logger.fine("WriteLocationInfoWorkPackage result received");
                    // The result of a write package is a Boolean. Each success raises
                    // taggedImages, which quit_common adds to the stored total.
                    if(true == (Boolean) pwwfEvt.getResult())
                    {
                      logger.info("<html>Write of metadata <strong>succeed</strong>: "+wliwpData.getTargetFile().getName()+"</html>",wliwpData.getTargetFile());
                      // increase the tagged images counter
                      taggedImages++;
                      
                    }
                    else
                    {
                      logger.severe("<html>Write of metadata <strong>failed:</strong> "+ wliwpData.getErrorCause().getMessage()+"  (<strong>"+wliwpData.getTargetFile().getName()+"</strong>)</html>",wliwpData.getTargetFile(),wliwpData.getErrorCause());
                    }
                }// result of reading the image metadata: check for existing GPS data
                // according to the user setting, then proceed ...
                else if(pwwfEvt.getData() instanceof ReadImageMetaDataWorkPackage)
                {
                  logger.fine("ReadImageMetaDataWorkPackage result received");

                  // The result pairs the image file with its metadata; a null pair is logged as an
                  // error, while a null metadata part is ignored without a log entry.
                  Pair<File, ImageMetaData> result = (Pair<File, ImageMetaData>) pwwfEvt.getResult();
                  if(null != result)
                  {
                    if(null != result.getSecond() )
                    {
                    ImageMetaData imd = result.getSecond();
                    GeoPosition gps = null;
                    // Test if we have XMP or embedded GPS data
                    if(imd.hasGPSInformation())
                    {
                      gps = imd.getGeoPosition();
                    }
                    else if(imd.hasXmpGPSInformation())
                    {
                      gps = imd.getXmpGeoPosition();
                    }
                    switch(settingsContainer.getGpsDataHandling().getState())
                    {
                      case SKIP_FILES_WITH_EXISTING_GPS:
                        // Files with any GPS data are skipped with a warning; files without GPS
                        // data get the dropped location.
                        if(null != gps)
                        {// only write files when there is no other GPS information inside!
                          logger.warning("<html>Skipped file because of existing GPS data: <strong>\""+result.getFirst().getName()+"\"</strong></html>",result.getFirst());
                        }
                        else
                        {// the file is OK to be written, so directly add the write job
                          ReadImageMetaDataWorkPackage wliwpData = (ReadImageMetaDataWorkPackage) pwwfEvt.getData();
                          writeLocationInfoToFile(result.getFirst(), wliwpData.getCurLocInfo(),wliwpData.getSettings(),wliwpData.getKeyWords());
                        }
                        break;
                      case WRITE_CURR_LOCINFO_TO_FILES_WITHOUT_GPS_AUTO_RETRIEVE_LOCINFO_FOR_FILES_WITH_GPS:
                        // check if gps information is inside
                        if(null != gps)
                        {
                          // check if it contains the simple tags too
                          if(false == checkForExistingLocationMetaData(imd))
                          {
                            logger.print("<html>Auto-retreiving and writing location information for file: <strong>\""+result.getFirst().getName()+"\"</strong></html>",result.getFirst());
                            ReadImageMetaDataWorkPackage wliwpData = (ReadImageMetaDataWorkPackage) pwwfEvt.getData(); 
                            // retrieve the location information for the GPS position of the file
                            File file = result.getFirst();
                            // Queued on the job thread; its result comes back in the
                            // AutoRetrieveLocInfosWorkPackage branch below, which performs the
                            // write.
                            AutoRetrieveLocInfosWorkPackage wp = new AutoRetrieveLocInfosWorkPackage(file,wliwpData.getSettings(),wliwpData.getCurLocInfo(),wliwpData.getKeyWords());
                            ExifToolJobHandlerThread.getInstance().executeWorkPackage(wp);
                          }
                          else
                          {
                            logger.warning("<html>Auto-retreiving of location information skipped because file already contains data: <strong>\""+result.getFirst().getName()+"\"</strong></html>",result.getFirst());
                          }
                        }
                        else
                        {
                          ReadImageMetaDataWorkPackage wliwpData = (ReadImageMetaDataWorkPackage) pwwfEvt.getData();
                          writeLocationInfoToFile(result.getFirst(), wliwpData.getCurLocInfo(),wliwpData.getSettings(),wliwpData.getKeyWords());
                        }
                        break;
                      case OVERWRITE_EXISTING_GPS_WITH_CURR_LOCINFO:
                        // In overwrite mode the metadata read does not matter, and the dropped
                        // location is written to the file.
                        ReadImageMetaDataWorkPackage curToReuse = (ReadImageMetaDataWorkPackage) pwwfEvt.getData();
                        writeLocationInfoToFile(result.getFirst(),curToReuse.getCurLocInfo(),curToReuse.getSettings(),curToReuse.getKeyWords());
                        break;
                      default:
                        break;
                    }
                  }
                  }
                  else
                  {
                    logger.severe("Error during execution of ReadImageMetaDataWorkPackage (result = null)");
                  }
                }
                else if(pwwfEvt.getData() instanceof BuildFileListAccordingToXMPSidecarFileSettingWorkPackage)
                {
                  logger.fine("BuildFileListAccordingToXMPSidecarFileSettingWorkPackage result received");

                  // The result is the file to work on next, chosen according to the XMP sidecar
                  // setting.
                  File result = (File) pwwfEvt.getResult();
                  if(null != result)
                  {
                    BuildFileListAccordingToXMPSidecarFileSettingWorkPackage wliwpData = (BuildFileListAccordingToXMPSidecarFileSettingWorkPackage) pwwfEvt.getData();
                    // check the GPS data handling setting, then proceed ...
                    switch(settingsContainer.getGpsDataHandling().getState())
                    {
                      // Both of these modes need the existing metadata first, so a read package is
                      // queued and its result comes back in the branch above.
                      case SKIP_FILES_WITH_EXISTING_GPS:
                      case WRITE_CURR_LOCINFO_TO_FILES_WITHOUT_GPS_AUTO_RETRIEVE_LOCINFO_FOR_FILES_WITH_GPS:
                        // now read
                        ReadImageMetaDataWorkPackage wp = new ReadImageMetaDataWorkPackage(result,wliwpData.getSettings(),wliwpData.getCurLocInfo(),wliwpData.getKeyWords()); 
                        ExifToolJobHandlerThread.getInstance().executeWorkPackage(wp);
                        break;
                      case OVERWRITE_EXISTING_GPS_WITH_CURR_LOCINFO:
                        // Overwrite mode needs no metadata, so the write is queued right away and
                        // the read step is skipped.
                        BuildFileListAccordingToXMPSidecarFileSettingWorkPackage bflatxmpsfWPData = (BuildFileListAccordingToXMPSidecarFileSettingWorkPackage) pwwfEvt.getData();
                        // directly write to the resulting file
                        writeLocationInfoToFile(result,bflatxmpsfWPData.getCurLocInfo(),bflatxmpsfWPData.getSettings(),bflatxmpsfWPData.getKeyWords());
                        break;
                      default:
                        break;
                    }
                  }
                  else
                  {
                    logger.severe("Error during execution of BuildFileListAccordingToXMPSidecarFileSettingWorkPackage (result = null)");
                  }
                }
                else if(pwwfEvt.getData() instanceof AutoRetrieveLocInfosWorkPackage)
                {// and now let's write the file, since we read now the location parameters for it

                  logger.fine("AutoRetrieveLocInfosWorkPackage result received");
                  AutoRetrieveLocInfosWorkPackage data = (AutoRetrieveLocInfosWorkPackage) pwwfEvt.getData();
                  Pair<File, GPSLocationInfo> result = (Pair<File, GPSLocationInfo>)pwwfEvt.getResult();
                  // The retrieved location, not the dropped one, is written together with the
                  // original settings and keywords; a missing location leaves the file untouched.
                  if(null != result.getFirst())
                  {// there is a image file working on
                    if(null != result.getSecond())
                    {
                      this.writeLocationInfoToFile(result.getFirst(),result.getSecond(),data.getSettings(),data.getKeyWords());
                    }
                  }
                }
            }
            else if(eventObject instanceof YPFSearchResultEvent)
            {
                logger.fine("YPFSearchResultEvent received");
                // Only the first search result is used, and it recenters the map; an empty result
                // changes nothing.
                if(((YPFSearchResultEvent) eventObject).getLocations().size() > 0)
                {
                  updateLocationInfo(((YPFSearchResultEvent) eventObject).getLocations().get(0),true);
                }
            }
            else if(eventObject instanceof ConfigurationChangedEvent)
            {
                logger.fine("ConfigurationChangedEvent received");
                
                // A language change reruns the lookup, a license-file change updates the settings,
                // and an altitude change turns the map's altitude display on or off.
                if(((ConfigurationChangedEvent) eventObject).getKey().equals(ConfigurationChangedEvent.PROPERTY_KEY_LANGUAGE))
                {
                  handleAddressLanguageChanged((Locale)((ConfigurationChangedEvent) eventObject).getNewState());
                }
                else if(((ConfigurationChangedEvent) eventObject).getKey().equals(GeoSettingsHandler.LICENSE_FILE_NAME))
                {
                  logger.fine("License file name changed to : "+(String) ((ConfigurationChangedEvent) eventObject).getNewState());
                  this.settingsContainer.setLicenseFileName((String) ((ConfigurationChangedEvent) eventObject).getNewState());
                }
                else if(((ConfigurationChangedEvent) eventObject).getKey().equals(ConfigurationChangedEvent.PROPERTY_KEY_GPS_ALTITUDE))
                {
                  // When the setting is switched on, gep adds an altitude to the map's address
                  // position, and that value is then shown; switching it off clears the display
                  // with null.
                  if(true == (Boolean) ((ConfigurationChangedEvent) eventObject).getNewState())
                  {// MAP->GOOGLE-ALTITUDE
                   gep.addAltitude(map.getAddressLocation());
                   map.setAltitude(map.getAddressLocation().getAltitude());
                  }
                  else
                  {
                    map.setAltitude(null);
                  }
                }
            }
            else if(eventObject instanceof UIEvent)
            {
                // UI requests coming from the config panel buttons open the matching dialog. The
                // status request passes true, so an unlicensed user sees a popup.
                if(((UIEvent) eventObject).getKey().equals(UIEvent.PROPERTY_KEY_SHOW_CONFIG_DIALOG))
                {
                    logger.fine("UIEvent (PROPERTY_KEY_SHOW_CONFIG_DIALOG) received");
                    preferences();
                }
                else if(((UIEvent) eventObject).getKey().equals(UIEvent.PROPERTY_KEY_SHOW_ABOUT_DIALOG))
                {
                    logger.fine("UIEvent (PROPERTY_KEY_SHOW_ABOUT_DIALOG) received");
                    about();
                }
                else if(((UIEvent) eventObject).getKey().equals(UIEvent.PROPERTY_KEY_SHOW_LICENSE_DIALOG))
                {
                    logger.fine("UIEvent (PROPERTY_KEY_SHOW_LICENSE_DIALOG) received");
                    license();
                }
                else if(((UIEvent) eventObject).getKey().equals(UIEvent.PROPERTY_KEY_SHOW_STATUS_DIALOG))
                {
                    logger.fine("UIEvent (PROPERTY_KEY_SHOW_STATUS_DIALOG) received");
                    statusDialog(true);
                }
            }
        }
    }

    
    /**
     * Checks if there is some kind of location meta data inside the image file
     * (XMP IPTC core, XMP Photoshop, IFD0 or IFD1 data).
     * 
     * @param imd
     * @return
     */
    private boolean checkForExistingLocationMetaData(ImageMetaData imd)
    {
      // True if any of the four checked metadata groups is present; only the auto-retrieve mode
      // uses this to decide whether a file is skipped.
      return imd.hasXmpIptccoreMetaData() || imd.hasXmpPhotoshopMetaData() || imd.hasIfd0MetaData() || imd.hasIfd1MetaData();
    }



    /**
     * @return the keyword added to tagged files when no valid license was found, otherwise null
     */
    protected String getCopyRightString()
    {
      // Returns the keyword string only for unlicensed runs; with a validated license it returns
      // null, and no extra keyword is requested.
      if(false == licenseValidated)
      {
        return GEONAMESTAGGER_KEYWORD_STRING;
      }
      else
      {
        return null;
      }
    }


    public Window getWindow()
    {
      // Returns the frame itself, as the drop listener's window.
      return this;
    }
    
    protected void setComponentAttributes(Component comp, Integer fontStyle, Integer fontSize)
    {
        // The font name is built from the size, for example "Font 12"; the style and size come
        // from the arguments, and the foreground is always white.
        Font font = new Font("Font "+fontSize.toString(),fontStyle,fontSize);
         comp.setFont(font);
        comp.setForeground(Color.white);
    }



	/**
	 *
	 * @param files
	 * @param locInfo
	 * @param settings
	 */
	protected void workOnImageFile(List<File> files, GPSLocationInfo locInfo, GeoTaggerSettings settings) {
		// at least one image file dropped
    logger.print("<html>Working on file/dir: <strong>\""+PrintUtils.dumpList(files,false)+"\"</strong></html>");
    // Keywords stay null when the info panel has none, and that null is passed on through every
    // later work package.
    List<String> keywords =null;
    if(locationInformationPanel.hasKeywords())
    {
      keywords = locationInformationPanel.getKeywords();
    }
    // The settings are cloned, so changing the configuration while jobs are queued does not affect
    // this drop.
    BuildFileListAccordingToXMPSidecarFileSettingWorkPackage workPackage = new BuildFileListAccordingToXMPSidecarFileSettingWorkPackage(files, (GeoTaggerSettings) settings.clone(),locInfo,keywords);
    ExifToolJobHandlerThread.getInstance().executeWorkPackage(workPackage);
	}


  /**writes geo location information to image file
   *
   * @param file
   * @param locInfo
   * @param settings
   * @param keywords
   */
  protected void writeLocationInfoToFile(File file, GPSLocationInfo locInfo, GeoTaggerSettings settings, List<String> keywords)
  {
        // Only accept known image files or directories
    if(true == ExifToolImageFileFilter.check(file) || file.isDirectory())
    {
    // Directories are accepted along with known image types. The settings and the location are
    // cloned, so later edits in the panel do not change queued writes.
    WriteLocationInfoWorkPackage workPackage = new WriteLocationInfoWorkPackage(file,(GeoTaggerSettings)settings.clone(),(GPSLocationInfo)locInfo.clone(),keywords);
    workPackage.addKeywords(locInfo.getKeywordList(locInfo,getCopyRightString(),true));
    
    //Separate for all corresponding image files
    for(File currentImageFile : workPackage.getImageFiles(file))
    {
        // The same package object is retargeted and queued once for each image file that
        // getImageFiles returns.
        workPackage.setTargetFile(currentImageFile);
        ExifToolJobHandlerThread.getInstance().executeWorkPackage(workPackage);
    }
    }
    else
    {//inform user
      // Files of unknown type are logged with a warning, and no job is queued for them.
      logger.warning("<html>Skipped: <strong>\""+file.getName()+"\"</strong> (file type unknown)</html>",file);
    }
  }
  
  
  protected boolean quit_common()
  {
      logger.info("Quit command received");

      // 0 equals JOptionPane.YES_OPTION, so with no pending jobs the quit proceeds without asking.
      int confirm = 0;

      // The user is asked only while jobs are still pending; answering no keeps the application
      // running and saves nothing.
      if( ExifToolJobHandlerThread.getInstance().getNumberOfPendingJobs() > 0 )
      {
      confirm = JOptionPane.showConfirmDialog( this,"There are still "+ExifToolJobHandlerThread.getInstance().getNumberOfPendingJobs()+" images left to be tagged! Are you sure you want to quit?", "Really Quit?", JOptionPane.YES_NO_OPTION );
      }

      if( confirm == JOptionPane.YES_OPTION )
      {

          // The queue is stopped and cleared, then the code waits up to 25000 ms, that is 25
          // seconds, for running jobs to end before any setting is saved.
          logger.info("Shutting down application");
          // 'YES'

          // interrupt thread
          ExifToolJobHandlerThread.getInstance().stopExecutionAndClearQueue();
          // wait 25 seconds to get the last process killed
          ExifToolJobHandlerThread.getInstance().synchronisedWaitForThreadsToEnd(25000L);

          // store current location info
          if(null != currentLocationInfos)
          {
            // The start position is saved only when a lookup has produced currentLocationInfos;
            // otherwise the previously stored coordinates remain.
            settingsContainer.setLatitude(currentLocationInfos.getGeoPosition().getLatitude());
            settingsContainer.setLongitude(currentLocationInfos.getGeoPosition().getLongitude());
          }
          
          settingsContainer.setAddressInfoLanguage(this.configPanel.getAddressLanguage());

          // locally store app location
          settingsContainer.setAppLocationX(this.getLocationOnScreen().x);
          // The window position is saved here and read back by the constructor on the next start.
          settingsContainer.setAppLocationY(this.getLocationOnScreen().y);
          settingsContainer.setMapZoomLevel(map.getZoom());
          // The search history from the address field is saved so that createContent can restore
          // it on the next start.
          settingsContainer.setTextSearchEntries(addressSearchField.getTextEntries());


          // when status window is displayed, store the screen position and visibility
          if(null != statusWindowFrame && statusWindowFrame.isVisible())
          {
        	  // The position and the normal or minimized state are saved only while the status
        	  // window exists and is visible.
        	  settingsContainer.setStatusWindowScreenPos(statusWindowFrame.getLocationOnScreen());
        	  settingsContainer.setStatusWindowVisible(Frame.NORMAL == statusWindowFrame.getState());
          }

          
          /*
           * STORE LOCATION INFORMATION TO THE SETTINGS FILE!
           */
          if(licenseFoundOrTrialPhaseActive())
          {
            // Stored locations are written only in the license or trial state, the same condition
            // that decides whether the status window is available.
            settingsContainer.storeLocationInformationData(locationStorageControlPanel.getLocationInformationStorageData());
          }

          // store the current tagged image statistic
          settingsContainer.setTaggedImages(settingsContainer.getTaggedImages() + taggedImages);

          // save current setting state to SettingsContainer
          settingsContainer.save();

      }
      else
      {
          logger.info("Abort shutdown");
      }

      // Returns true only when the shutdown went ahead and the settings were saved.
      return confirm == JOptionPane.YES_OPTION;
  
  }

  /**
   * @return true when a valid license was found or the trial phase is still active
   */
  private boolean licenseFoundOrTrialPhaseActive()
  {
    // For example, without a license a stored count of 5 still passes, while a count of 6 fails.
    return true == licenseValidated || settingsContainer.getStatusWindowShownCount() <= MAX_STATUS_WINDOW_SHOWS_WITHOUT_LICENSE_COUNT;
  }
  
	protected void preferences_common()
  {
	    // Centers the configuration dialog over the frame and hands it the shared settings
	    // container.
	    XConfigDialog dialog = new XConfigDialog(this.getLocationOnScreen().x + (getAppWidth() / 2) - (getConfigDialogWidth() / 2),
                                               this.getLocationOnScreen().y + (getAppHeight() / 2) - (getConfigDialogHeight() / 2),
                                               getConfigDialogWidth(),
                                               getConfigDialogHeight(),
                                               settingsContainer);
	    dialog.setVisible(true);   
	    dialog.dispose();
	}
		
	protected void about_common()
  {
	    // Centers the About dialog over the frame's current screen location.
	    XAboutDialog dialog = new XAboutDialog(this.getLocationOnScreen().x + (getAppWidth() / 2) - (getAboutDialogWidth() / 2),
                                             this.getLocationOnScreen().y + (getAppHeight() / 2) - (getAboutDialogHeight() / 2),
                                             getAboutDialogWidth(),
                                             getAboutDialogHeight());
	    dialog.setVisible(true);
       dialog.dispose();
	}
	
}
