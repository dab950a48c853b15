package space.universe.galaxy.solarsystem.earth.geotagging;

import java.awt.Point;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import space.universe.galaxy.solarsystem.earth.commons.gps.LocationInformationContainer;
import space.universe.galaxy.solarsystem.earth.commons.utils.settings.Settings;
import space.universe.galaxy.solarsystem.earth.commons.utils.settings.ThreeStateSetting;
import space.universe.galaxy.solarsystem.earth.commons.utils.settings.TwoStateSetting;
import space.universe.galaxy.solarsystem.earth.geotagging.setting.GPSPositionHandlingSetting;
import space.universe.galaxy.solarsystem.earth.geotagging.setting.XMPSidecarFileSetting;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.theme.ThemeHelper;
import space.universe.galaxy.solarsystem.earth.geotagging.update.GNTVersion;

/**
 * Handles/saves settings for the application.
 */
public class GeoSettingsHandler extends Settings implements Cloneable
{
	/**
	 * Runtime class of the gtb passed to the constructor; getPackageClass returns it to the
	 * Settings base class.
	 */
	private Class packageClass = null;
	private GeoTaggerBase gtb = null;
	
	/**
	 * The string values, not the field names, are the keys in defaultValuePairs. The fields are
	 * not final, but the defaults are registered once with the values they hold at class load.
	 */
	public static String LATITUDE_POSITION = new String("GPSLatitude");
	public static String LONGITUDE_POSITION = new String("GPSLongitude");
	public static String MAP_ZOOM_LEVEL = new String("MapZoomLevel");
	public static String PROXY_TYPE = new String("ProxyType");
	public static String PROXY_ADDRESS = new String("ProxyAddress");
	public static String LOC_INFO_LANGUAGE = new String("LocationLanguage");
	public static String LOC_APP_LANGUAGE = new String("LocationApplicationLanguage");
	public static String FOLDERHANDLING_RECURSIVE = new String("FolderHandlingRecursive");
	public static String TRASH_BACKUP_FILES_ON_SUCCESS = new String("TrashBackupFilesOnSuccess");
	public static String APP_LOCATION_X = new String("ApplicatiolLocationX");
	public static String APP_LOCATION_Y = new String("ApplicatiolLocationY");
	public static String DONATE_SCREEN_VISIBLE_TIMESTAMP = new String("DonationScreenVisibleTimeStamp");
	
	public static String GPSALTITUDE_SETTING = new String("TagGPSAltitudeSetting");
	public static String IPTC_TAG_SETTING = new String("IPTCTagSetting");
	public static String IPTC_KEYWORD_SETTING = new String("IPTCKeywordSetting");
	public static String XMP_TAG_SETTING = new String("XMPTagSetting");
	public static String XMP_KEYWORD_SETTING = new String("XMPKeywordSetting");
	public static String XMP_SIDECAR_FILE_HANDLING_SETTING = new String("XMPSidecarFileHandlingSetting");
	public static String SKIP_FILES_WITH_EXISTING_GPS_DATA = new String("SkipFilesWithExistingGPSdata");
	public static String GPSLOCATION_SETTING = new String("TagGPSLocationSetting");
	public static String GPS_DATA_HANDLING = new String("GPSDataHandlingSetting");
	
	public static String USER_SAVED_LOCATIONS = new String("USER_SAVED_LOCATIONS");
	public static String USER_SELECTED_THEME = new String("UserSelectedTheme");
	public static String TEXT_SEARCH_ENTRY_LIST = new String("TextSearchEntryList");

	public static String LICENSE_FILE_NAME = new String("LicenseFileName");
	public static String STATUS_WINDOW_SCREEN_POS = new String("StatusWindowScreenPosition");
	public static String STATUS_WINDOW_VISIBLE = new String("StatusWindowVisible");
	public static String STATUS_WINDOW_SHOWN_COUNT = new String("StatusWindowShownCount");
	
	public static String TAGGED_IMAGES = new String("tagged");
	
	/**
	 * One map shared by every instance. getKeyDefaultValuePairs returns it directly, so a change
	 * to it, or to a mutable default such as the lists, the Point or the count map, is seen by all
	 * handlers.
	 */
	private static HashMap<String, Object> defaultValuePairs = new HashMap<String, Object>();
	static 
	{
		defaultValuePairs.put(GeoSettingsHandler.LATITUDE_POSITION, 32.883335); 
		defaultValuePairs.put(GeoSettingsHandler.LONGITUDE_POSITION, -106.347656);
		defaultValuePairs.put(GeoSettingsHandler.MAP_ZOOM_LEVEL, 5);
		defaultValuePairs.put(GeoSettingsHandler.PROXY_TYPE, 0);
		defaultValuePairs.put(GeoSettingsHandler.PROXY_ADDRESS, new String("127.0.0.1"));
		defaultValuePairs.put(GeoSettingsHandler.LOC_INFO_LANGUAGE, Locale.UK);
		defaultValuePairs.put(GeoSettingsHandler.LOC_APP_LANGUAGE, Locale.US);
		defaultValuePairs.put(GeoSettingsHandler.FOLDERHANDLING_RECURSIVE, false);
		defaultValuePairs.put(GeoSettingsHandler.TRASH_BACKUP_FILES_ON_SUCCESS, false);
		// Computed once at class load from the screen centre; a 1920x1080 screen gives 960 and
		// 540. Toolkit needs a display here, so loading this class headless throws
		// HeadlessException.
		defaultValuePairs.put(GeoSettingsHandler.APP_LOCATION_X, Toolkit.getDefaultToolkit().getScreenSize().width/2);
		defaultValuePairs.put(GeoSettingsHandler.APP_LOCATION_Y, Toolkit.getDefaultToolkit().getScreenSize().height/2);
		defaultValuePairs.put(GeoSettingsHandler.DONATE_SCREEN_VISIBLE_TIMESTAMP, new Long(0));
		defaultValuePairs.put(GeoSettingsHandler.GPSALTITUDE_SETTING, new Boolean(true));
		defaultValuePairs.put(GeoSettingsHandler.IPTC_TAG_SETTING, new TwoStateSetting(TwoStateSetting.TwoStateSettingValues.KEEP));
		defaultValuePairs.put(GeoSettingsHandler.IPTC_KEYWORD_SETTING, new ThreeStateSetting(ThreeStateSetting.ThreeStateSettingValues.MERGE));
		defaultValuePairs.put(GeoSettingsHandler.XMP_TAG_SETTING, new TwoStateSetting(TwoStateSetting.TwoStateSettingValues.KEEP));
		defaultValuePairs.put(GeoSettingsHandler.XMP_KEYWORD_SETTING, new ThreeStateSetting(ThreeStateSetting.ThreeStateSettingValues.MERGE));
		defaultValuePairs.put(GeoSettingsHandler.XMP_SIDECAR_FILE_HANDLING_SETTING, new XMPSidecarFileSetting(XMPSidecarFileSetting.XMPSidecarFileSettingValues.IMAGE_IF_SINGLE_XMP_IF_AVAILABLE));
		defaultValuePairs.put(GeoSettingsHandler.SKIP_FILES_WITH_EXISTING_GPS_DATA, new Boolean(true));
		defaultValuePairs.put(GeoSettingsHandler.GPSLOCATION_SETTING, new TwoStateSetting(TwoStateSetting.TwoStateSettingValues.KEEP));
		defaultValuePairs.put(GeoSettingsHandler.GPS_DATA_HANDLING, new GPSPositionHandlingSetting(GPSPositionHandlingSetting.GPSPositionHandlingSettingValues.WRITE_CURR_LOCINFO_TO_FILES_WITHOUT_GPS_AUTO_RETRIEVE_LOCINFO_FOR_FILES_WITH_GPS));
		defaultValuePairs.put(GeoSettingsHandler.USER_SAVED_LOCATIONS, new ArrayList <LocationInformationContainer>());
		defaultValuePairs.put(GeoSettingsHandler.TEXT_SEARCH_ENTRY_LIST, new ArrayList <String>());
		defaultValuePairs.put(GeoSettingsHandler.LICENSE_FILE_NAME, new String("license.dat"));
		defaultValuePairs.put(GeoSettingsHandler.STATUS_WINDOW_SCREEN_POS, new Point(Toolkit.getDefaultToolkit().getScreenSize().width/2, Toolkit.getDefaultToolkit().getScreenSize().height/2));
		defaultValuePairs.put(GeoSettingsHandler.STATUS_WINDOW_VISIBLE, new Boolean(false));
		// The shown-count map starts with one entry: the current app version mapped to 0.
		HashMap<GNTVersion, Integer> tmp = new HashMap<GNTVersion, Integer>();
		tmp.put(GNTVersion.getAppVersion(), 0);
		defaultValuePairs.put(GeoSettingsHandler.STATUS_WINDOW_SHOWN_COUNT, tmp);
		defaultValuePairs.put(GeoSettingsHandler.TAGGED_IMAGES, new Integer(0));

		defaultValuePairs.put(GeoSettingsHandler.USER_SELECTED_THEME, ThemeHelper.Themes.GRUNGE);
	}

	/**
	 * gtb must be non-null, because getClass() on null throws NullPointerException.
	 */
	public GeoSettingsHandler(GeoTaggerBase gtb)
	{
		this.packageClass = gtb.getClass();
		this.gtb = gtb;
	}

	protected HashMap<String, Object> getKeyDefaultValuePairs()
	{
		return defaultValuePairs;
	}

	@Override
	protected Class getPackageClass()
	{
		return packageClass;
	}
	
	/**
	 * Builds a fresh handler bound to the same gtb instead of calling super.clone(), so no field
	 * of this instance is copied.
	 */
	public Object clone()
	{
		return new GeoSettingsHandler(gtb);
	}

	/**
	 * The size getters ask gtb on every call; no value is cached here.
	 */
	public int getAppWidth()
	{
		return gtb.getAppWidth();
	}

	public int getAppHeight()
	{
		return gtb.getAppHeight();
	}

	public int getStatusWindowWidth()
	{
		return gtb.getStatusWindowWidth();
	}

	public int getStatusWindowHeight()
	{
		return gtb.getStatusWindowHeight();
	}
}
