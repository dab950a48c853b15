/*
 * Keeps the geotagger's user settings in memory and moves them to and from a GeoSettingsHandler,
 * using key constants statically imported from that class. load() reads each key through
 * handler.get or handler.getObject and casts the result to the field's type, and save() writes the
 * fields back with set, setObject or setList before calling flush. clone() builds a separate copy
 * that sits on a cloned handler. Between load and save, other code reads and changes values
 * through the accessors. The window-position accessors clamp values to the screen size, and the
 * GPS altitude setter sends an asynchronous change event.
 */
package space.universe.galaxy.solarsystem.earth.geotagging;

import static space.universe.galaxy.solarsystem.earth.geotagging.GeoSettingsHandler.*;

import java.awt.Point;
import java.awt.Toolkit;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.prefs.BackingStoreException;

import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventFramework;
import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventListener;
import space.universe.galaxy.solarsystem.earth.commons.gps.LocationInformationContainer;
import space.universe.galaxy.solarsystem.earth.commons.gps.LocationInformationStorage;
import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.utils.settings.ThreeStateSetting;
import space.universe.galaxy.solarsystem.earth.commons.utils.settings.ThreeStateSetting.ThreeStateSettingValues;
import space.universe.galaxy.solarsystem.earth.commons.utils.settings.TwoStateSetting;
import space.universe.galaxy.solarsystem.earth.commons.utils.settings.TwoStateSetting.TwoStateSettingValues;
import space.universe.galaxy.solarsystem.earth.geotagging.setting.GPSPositionHandlingSetting;
import space.universe.galaxy.solarsystem.earth.geotagging.setting.GPSPositionHandlingSetting.GPSPositionHandlingSettingValues;
import space.universe.galaxy.solarsystem.earth.geotagging.setting.XMPSidecarFileSetting;
import space.universe.galaxy.solarsystem.earth.geotagging.setting.XMPSidecarFileSetting.XMPSidecarFileSettingValues;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.ConfigurationChangedEvent;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.theme.ThemeHelper.Themes;
import space.universe.galaxy.solarsystem.earth.geotagging.update.GNTVersion;

/**
 * Also serves as a LocationInformationStorage, and the saved-location list is the data it exposes
 * through that interface.
 */
public class GeoTaggerSettings implements LocationInformationStorage {
    private static final CommonLogger logger = CommonLogger.getLogger(GeoTaggerSettings.class.getName());

    /**
     * The single store behind load and save, and the source of the application and status window
     * sizes used for clamping; a clone gets its own cloned handler rather than sharing this one.
     */
    private final GeoSettingsHandler handler;
    /**
     * Shared instance from EventFramework.getInstance(); among the setters, only
     * setWriteGPSAltitudeSetting fires on it. It is protected and not final, so subclasses or
     * same-package code can reassign it.
     */
    protected EventFramework<EventListener, Class<?>> eventFramework = EventFramework.getInstance();

    /**
     * These initializers are only defaults for a new object: load() replaces every field below
     * with the handler's value, except textSearchEntries, which it replaces only when the handler
     * returns a List.
     */
    private Locale curApplicationLocalisation = null;
    private Integer appLocationX = 0;
    private Integer appLocationY = 0;
    private Double latitude = 0D;
    private Double longitude = 0D;
    private Locale addressInfoLanguage = Locale.ENGLISH;
    private Boolean recursiveDirHandlingSetting = true;
    private Boolean trashBackupFilesOnSuccessSetting = true;
    private XMPSidecarFileSetting xmpsidecarFileHandling = new XMPSidecarFileSetting(XMPSidecarFileSettingValues.IMAGE_IF_SINGLE_XMP_IF_AVAILABLE);
    private Boolean writeGPSAltitudeSetting = true;
    private TwoStateSetting metaDataIPTCTagHandling = new TwoStateSetting(TwoStateSettingValues.KEEP);
    private ThreeStateSetting metaDataIPTCKeywordHandling = new ThreeStateSetting(ThreeStateSettingValues.MERGE);
    private TwoStateSetting metaDataXMPTagHandling = new TwoStateSetting(TwoStateSettingValues.KEEP);
    private ThreeStateSetting metaDataXMPKeywordHandling = new ThreeStateSetting(ThreeStateSettingValues.MERGE);
    private Boolean skipFilesWithExistingGPSDataSetting = true;
    private TwoStateSetting metaDataGPSLocationHandling = new TwoStateSetting(TwoStateSettingValues.KEEP);
    /**
     * Combined GPS handling choice. When the handler has none stored, load() derives it from
     * skipFilesWithExistingGPSDataSetting and metaDataGPSLocationHandling.
     */
    private GPSPositionHandlingSetting gpsDataHandling =
            new GPSPositionHandlingSetting(GPSPositionHandlingSetting
                    .GPSPositionHandlingSettingValues.SKIP_FILES_WITH_EXISTING_GPS);
    private Themes currentTheme = Themes.FLAT_BLUE;
    private Integer mapZoomLevel = 5;
    private Long donationTimeStamp = 0L;
    /**
     * Stays null until load() finds a List under TEXT_SEARCH_ENTRY_LIST or a caller sets one.
     */
    private List<String> textSearchEntries = null;
    private String licenseFileName = null;

    private Point statusWindowScreenPos = null;
    private Boolean statusWindowVisible = false;
    /**
     * Counts how often the status window was shown, kept separately for each application version;
     * the accessors below only touch the entry for GNTVersion.getAppVersion().
     */
    private HashMap<GNTVersion, Integer> statusWindowShownCounter = new HashMap<>();

    /**
     * Null until load() runs, so save() and clone() depend on load() or setTaggedImages having
     * been called first.
     */
    private Integer taggedImages = null;
    private List<LocationInformationContainer> locationContainer = null;

    /**
     * Only keeps the handler; the fields hold their defaults until load() is called.
     */
    public GeoTaggerSettings(GeoSettingsHandler handler) {
        this.handler = handler;
    }

    /**
     * Reads the keys one by one, casting each result straight to the field type, so a stored value
     * of another type ends in a ClassCastException. Between reads, the current value of each key
     * is logged at config level.
     */
    public void load(){
        logger.config("Loading settings");
        this.curApplicationLocalisation = (Locale) handler.get(LOC_APP_LANGUAGE);
        logger.config("Last known application language: " + this.curApplicationLocalisation);
        this.appLocationX = (Integer) handler.get(APP_LOCATION_X);
        this.appLocationY = (Integer) handler.get(APP_LOCATION_Y);
        logger.config("Last known app position (x/y):" + this.appLocationX + " / " + this.appLocationY);
        this.latitude = (Double) handler.get(LATITUDE_POSITION);
        this.longitude = (Double) handler.get(LONGITUDE_POSITION);
        logger.config("Last known geoposition (lat/long)" + this.latitude + " / " + this.longitude);
        this.addressInfoLanguage = (Locale) handler.get(LOC_INFO_LANGUAGE);
        logger.config("Last known address information Language: " + this.addressInfoLanguage);
        this.recursiveDirHandlingSetting = (Boolean) handler.get(FOLDERHANDLING_RECURSIVE);
        logger.config("Recursive directory handling: " + this.recursiveDirHandlingSetting);

        this.trashBackupFilesOnSuccessSetting = (Boolean) handler.get(TRASH_BACKUP_FILES_ON_SUCCESS);
        logger.config("Trash backup files on success: " + this.trashBackupFilesOnSuccessSetting);

        this.xmpsidecarFileHandling = (XMPSidecarFileSetting) handler.get(XMP_SIDECAR_FILE_HANDLING_SETTING);
        logger.config("XMP sidecar file handling setting: " + this.xmpsidecarFileHandling);

        this.mapZoomLevel = (Integer) handler.get(MAP_ZOOM_LEVEL);
        logger.config("Last known map zoom level: " + this.mapZoomLevel);

        this.donationTimeStamp = (Long) handler.get(DONATE_SCREEN_VISIBLE_TIMESTAMP);

        this.writeGPSAltitudeSetting = (Boolean) handler.get(GPSALTITUDE_SETTING);
        logger.config("Tag write setting - GPS altitude: " + this.writeGPSAltitudeSetting);

        this.metaDataIPTCTagHandling = (TwoStateSetting) handler.get(IPTC_TAG_SETTING);
        logger.config("Tag write setting - IPTC tag: " + this.metaDataIPTCTagHandling);

        this.metaDataIPTCKeywordHandling = (ThreeStateSetting) handler.get(IPTC_KEYWORD_SETTING);
        logger.config("Tag write setting - IPTC keywords: " + this.metaDataIPTCKeywordHandling);

        this.metaDataXMPTagHandling = (TwoStateSetting) handler.get(XMP_TAG_SETTING);
        logger.config("Tag write setting - XMP tag: " + this.metaDataXMPTagHandling);

        this.metaDataXMPKeywordHandling = (ThreeStateSetting) handler.get(XMP_KEYWORD_SETTING);
        logger.config("Tag write setting - XMP keywords: " + this.metaDataXMPKeywordHandling);

        this.skipFilesWithExistingGPSDataSetting = (Boolean) handler.get(SKIP_FILES_WITH_EXISTING_GPS_DATA);
        logger.config("Skip files with existing GPS data: " + this.skipFilesWithExistingGPSDataSetting);

        this.metaDataGPSLocationHandling = (TwoStateSetting) handler.get(GPSLOCATION_SETTING);
        logger.config("Tag write setting - GPS location: " + this.metaDataGPSLocationHandling);

        this.gpsDataHandling = (GPSPositionHandlingSetting) handler.get(GPS_DATA_HANDLING);
        logger.severe("GPS data handling read: " + this.gpsDataHandling);
        // Fallback for a missing GPS_DATA_HANDLING value, checked in order. If the skip flag is
        // true, use SKIP_FILES_WITH_EXISTING_GPS. Otherwise, if GPS location handling is
        // OVERWRITE, use OVERWRITE_EXISTING_GPS_WITH_CURR_LOCINFO. Otherwise, use
        // SKIP_FILES_WITH_EXISTING_GPS. For example, skip=false with location handling KEEP gives
        // SKIP_FILES_WITH_EXISTING_GPS.
        if(null == this.gpsDataHandling) {
            // Comparing the Boolean to true unboxes it, so this step requires the skip flag loaded
            // just above to be non-null.
            if( true == this.skipFilesWithExistingGPSDataSetting) {
                this.gpsDataHandling = new GPSPositionHandlingSetting(GPSPositionHandlingSettingValues.SKIP_FILES_WITH_EXISTING_GPS);
            } else if(this.metaDataGPSLocationHandling.getState().equals(TwoStateSetting.TwoStateSettingValues.OVERWRITE)) {
                this.gpsDataHandling = new GPSPositionHandlingSetting(GPSPositionHandlingSetting.GPSPositionHandlingSettingValues.OVERWRITE_EXISTING_GPS_WITH_CURR_LOCINFO);
            } else {
                this.gpsDataHandling = new GPSPositionHandlingSetting(GPSPositionHandlingSetting.GPSPositionHandlingSettingValues.SKIP_FILES_WITH_EXISTING_GPS);
            }
        }
        logger.severe("GPS data handling now: " + this.gpsDataHandling);

        this.currentTheme = (Themes) handler.get(USER_SELECTED_THEME);
        logger.config("Current selected Theme: " + this.currentTheme);

        // The instanceof check means a non-list result leaves textSearchEntries unchanged, which
        // is null on a fresh object.
        Object value = handler.get(TEXT_SEARCH_ENTRY_LIST);
        if(value instanceof List) {
            this.textSearchEntries = (List<String>) value;
            logger.config("Text search Entries: " + this.textSearchEntries);
        }

        this.licenseFileName = (String) handler.get(LICENSE_FILE_NAME);
        logger.config("License file name: " + this.licenseFileName);

        this.statusWindowScreenPos = (Point) handler.get(STATUS_WINDOW_SCREEN_POS);
        logger.config("Status window screen pos: " + this.statusWindowScreenPos);

        this.statusWindowVisible = (Boolean) handler.get(STATUS_WINDOW_VISIBLE);
        logger.config("Status window visible: " + this.statusWindowVisible);

        // Complex values are read with getObject, and the key's own default from getDefaultValue
        // is passed as the fallback.
        this.statusWindowShownCounter = (HashMap<GNTVersion, Integer>) handler.getObject(STATUS_WINDOW_SHOWN_COUNT,
                handler.getDefaultValue(STATUS_WINDOW_SHOWN_COUNT));
        // Logs only the entry for the running application version; the log shows null when that
        // version has no count yet.
        logger.config("Status window shown counter (for version " + GNTVersion.getAppVersion() + "): " + this.statusWindowShownCounter.get(GNTVersion.getAppVersion()));

        // May still be null, so the log below reports null in that case rather than calling
        // size().
        this.locationContainer = (List<LocationInformationContainer>) handler.getObject(USER_SAVED_LOCATIONS, handler.getDefaultValue(USER_SAVED_LOCATIONS));
        if(null != this.locationContainer) {
            logger.config("User saved Location count: " + this.locationContainer.size());
        } else {
            logger.config("User saved Location = null");
        }

        this.taggedImages = (Integer) handler.get(TAGGED_IMAGES);
    }

    /**
     * Writes plain values with set, then the list and object values inside one try block, then the
     * last plain values, and finally flush(). The fields unboxed here with booleanValue, intValue
     * or doubleValue must be non-null, or unboxing throws NullPointerException.
     */
    public void save() {
        handler.set(LATITUDE_POSITION, this.latitude.doubleValue());
        handler.set(LONGITUDE_POSITION, this.longitude.doubleValue());
        handler.set(LOC_INFO_LANGUAGE, this.addressInfoLanguage);
        handler.set(FOLDERHANDLING_RECURSIVE, this.recursiveDirHandlingSetting.booleanValue());
        handler.set(TRASH_BACKUP_FILES_ON_SUCCESS, this.trashBackupFilesOnSuccessSetting.booleanValue());
        handler.set(LOC_APP_LANGUAGE, this.curApplicationLocalisation);
        handler.set(APP_LOCATION_X, this.appLocationX.intValue());
        handler.set(APP_LOCATION_Y, this.appLocationY.intValue());
        handler.set(MAP_ZOOM_LEVEL, this.mapZoomLevel.intValue());
        handler.set(DONATE_SCREEN_VISIBLE_TIMESTAMP, this.donationTimeStamp);
        handler.set(GPSALTITUDE_SETTING, this.writeGPSAltitudeSetting.booleanValue());
        handler.set(IPTC_TAG_SETTING, this.metaDataIPTCTagHandling);
        handler.set(IPTC_KEYWORD_SETTING, this.metaDataIPTCKeywordHandling);
        handler.set(XMP_TAG_SETTING, this.metaDataXMPTagHandling);
        handler.set(XMP_KEYWORD_SETTING, this.metaDataXMPKeywordHandling);
        handler.set(SKIP_FILES_WITH_EXISTING_GPS_DATA, this.skipFilesWithExistingGPSDataSetting.booleanValue());
        handler.set(GPSLOCATION_SETTING, this.metaDataGPSLocationHandling);

        // If one call in this block throws, the remaining setObject and setList calls in it are
        // skipped. Only a log line records that, and save() still goes on to the calls after the
        // block and to flush().
        try {
            handler.setList(TEXT_SEARCH_ENTRY_LIST, this.textSearchEntries);
            handler.setObject(STATUS_WINDOW_SCREEN_POS, this.statusWindowScreenPos);

            handler.setObject(XMP_SIDECAR_FILE_HANDLING_SETTING, this.xmpsidecarFileHandling);
            handler.setObject(GPS_DATA_HANDLING, this.gpsDataHandling);
            handler.setObject(USER_SELECTED_THEME, this.currentTheme);

            handler.setObject(STATUS_WINDOW_SHOWN_COUNT, this.statusWindowShownCounter);
            handler.setList(USER_SAVED_LOCATIONS, this.locationContainer);
        } catch (IOException | BackingStoreException | ClassNotFoundException e) {
            logger.severe("Could not complex type settings");
        }

        // These keys are written after the try block, so they are stored even when a complex value
        // failed above.
        handler.set(LICENSE_FILE_NAME, this.licenseFileName);
        handler.set(STATUS_WINDOW_VISIBLE, this.statusWindowVisible.booleanValue());
        handler.set(TAGGED_IMAGES, this.taggedImages.intValue());

        // Called last, so that everything set above is pushed to the backing store in one step.
        handler.flush();
    }

    /**
     * Builds a deep copy field by field over a cloned handler. addressInfoLanguage is the only
     * field checked for null. Every other reference field the copy dereferences (application
     * locale, search entries, license file name, status window position, saved locations, tagged
     * image count and the setting objects) must be non-null, so clone() is usable only after
     * load() or equivalent setters.
     */
    @Override
    public Object clone() {
        GeoTaggerSettings settings = new GeoTaggerSettings((GeoSettingsHandler)this.handler.clone());

        settings.curApplicationLocalisation = (Locale) this.curApplicationLocalisation.clone();
        settings.appLocationX = new Integer(this.appLocationX);
        settings.appLocationY = new Integer(this.appLocationY);
        settings.latitude = new Double(this.latitude);
        settings.longitude = new Double(this.longitude);
        if(null != this.addressInfoLanguage) {
            settings.addressInfoLanguage = (Locale) this.addressInfoLanguage.clone();
        } else {
            settings.addressInfoLanguage = null;
        }
        settings.recursiveDirHandlingSetting = new Boolean(this.recursiveDirHandlingSetting);
        settings.trashBackupFilesOnSuccessSetting = new Boolean(this.trashBackupFilesOnSuccessSetting);
        settings.writeGPSAltitudeSetting = new Boolean(this.writeGPSAltitudeSetting);
        settings.metaDataIPTCTagHandling = (TwoStateSetting) this.metaDataIPTCTagHandling.clone();
        settings.metaDataIPTCKeywordHandling = (ThreeStateSetting) this.metaDataIPTCKeywordHandling.clone();
        settings.metaDataXMPTagHandling = (TwoStateSetting) this.metaDataXMPTagHandling.clone();
        settings.metaDataXMPKeywordHandling = (ThreeStateSetting) this.metaDataXMPKeywordHandling.clone();
        settings.xmpsidecarFileHandling = (XMPSidecarFileSetting) this.xmpsidecarFileHandling.clone();

        settings.skipFilesWithExistingGPSDataSetting = new Boolean(this.skipFilesWithExistingGPSDataSetting);
        settings.metaDataGPSLocationHandling = (TwoStateSetting) this.metaDataGPSLocationHandling.clone();
        settings.gpsDataHandling = (GPSPositionHandlingSetting) this.gpsDataHandling.clone();

        // Themes is an enum, so the copy can share the same constant.
        settings.currentTheme = this.currentTheme;

        // A new list is built, so adding to or removing from the copy's entries does not change
        // this object's list.
        settings.textSearchEntries = new ArrayList<>();
        for(String entry : this.textSearchEntries) {
            settings.textSearchEntries.add(new String(entry));
        }

        settings.licenseFileName = new String(this.licenseFileName);

        settings.statusWindowScreenPos = new Point(this.statusWindowScreenPos);
        settings.statusWindowVisible = new Boolean(this.statusWindowVisible);
        // HashMap.clone gives a new map that holds the same key and value objects, so later puts
        // on either map do not show in the other.
        settings.statusWindowShownCounter = (HashMap<GNTVersion, Integer>) this.statusWindowShownCounter.clone();

        // A new list whose entries are built by the LocationInformationContainer constructor, one
        // from each original entry.
        settings.locationContainer = new ArrayList<>();
        for(LocationInformationContainer container : this.locationContainer) {
            settings.locationContainer.add(new LocationInformationContainer(container));
        }

        settings.taggedImages = new Integer(this.taggedImages);

        return settings;
    }

    /**
     * Clamps the stored x into the range from 0 to screen width minus application width, writing
     * the clamped value back before returning it. Example: with a screen width of 1920 and an
     * application width of 800, the upper bound is 1120, so a stored 1500 becomes 1120. If the
     * application is wider than the screen, the bound is negative; a stored 10 then becomes that
     * negative bound, while -5 is caught by the first check and becomes 0.
     */
    public int getAppLocationX(){
        if(this.appLocationX < 0) {
            this.appLocationX = 0;
            return this.appLocationX;
        } else if(this.appLocationX > (Toolkit.getDefaultToolkit().getScreenSize().width - handler.getAppWidth())) {
            this.appLocationX = Toolkit.getDefaultToolkit().getScreenSize().width - handler.getAppWidth();
            return this.appLocationX;
        }
        return this.appLocationX;
    }

    /**
     * Applies the same clamping as getAppLocationX to the incoming value, so the field is already
     * in range when it is stored.
     */
    public void setAppLocationX(final int locationX) {
        if(locationX < 0) {
            this.appLocationX = 0;
        } else if(locationX > (Toolkit.getDefaultToolkit().getScreenSize().width - handler.getAppWidth())) {
            this.appLocationX = Toolkit.getDefaultToolkit().getScreenSize().width - handler.getAppWidth();
        } else {
            this.appLocationX = locationX;
        }
    }

    /**
     * Same scheme as getAppLocationX, but the lower bound is 22 instead of 0. Example: with a
     * screen height of 1080 and an application height of 600, a stored 700 becomes 480 and a
     * stored 5 becomes 22.
     */
    public int getAppLocationY(){
        if(this.appLocationY < 22) {
            this.appLocationY = 22; // Minimum distance from the top screen edge
            return this.appLocationY;
        } else if(this.appLocationY > (Toolkit.getDefaultToolkit().getScreenSize().height - handler.getAppHeight())) {
            this.appLocationY = Toolkit.getDefaultToolkit().getScreenSize().height - handler.getAppHeight();
            return this.appLocationY;
        }
        return this.appLocationY;
    }

    /**
     * Mirrors getAppLocationY's bounds, so that values set here and values read back agree.
     */
    public void setAppLocationY(final int locationY) {
        if(locationY < 22) { // Minimum distance from the top screen edge
            this.appLocationY = 22;
        } else if(locationY > (Toolkit.getDefaultToolkit().getScreenSize().height - handler.getAppHeight())) {
            this.appLocationY = Toolkit.getDefaultToolkit().getScreenSize().height - handler.getAppHeight();
        } else {
            this.appLocationY = locationY;
        }
    }

    public Locale getCurApplicationLocalisation() {
        return this.curApplicationLocalisation;
    }

    public void setCurApplicationLocalisation(final Locale curApplicationLocalisation) {
        this.curApplicationLocalisation = curApplicationLocalisation;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Locale getAddressInfoLanguage() {
        return addressInfoLanguage;
    }

    public void setAddressInfoLanguage(Locale addressInfoLanguage) {
        this.addressInfoLanguage = addressInfoLanguage;
    }

    public Boolean getRecursiveDirHandlingSetting() {
        return recursiveDirHandlingSetting;
    }

    public void setRecursiveDirHandlingSetting(Boolean recursiveDirHandlingSetting) {
        this.recursiveDirHandlingSetting = recursiveDirHandlingSetting;
    }

    public Boolean getTrashBackupFilesOnSuccessSetting() {
        return trashBackupFilesOnSuccessSetting;
    }

    public void setTrashBackupFilesOnSuccessSetting(Boolean trashBackupFilesOnSuccessSetting) {
        this.trashBackupFilesOnSuccessSetting = trashBackupFilesOnSuccessSetting;
    }

    public Boolean getSkipFilesWithExistingGPSDataSetting() {
        return skipFilesWithExistingGPSDataSetting;
    }

    public void setSkipFilesWithExistingGPSDataSetting(Boolean skipFilesWithExistingGPSDataSetting) {
        this.skipFilesWithExistingGPSDataSetting = skipFilesWithExistingGPSDataSetting;
    }

    public TwoStateSetting getMetaDataGPSLocationHandling() {
        return metaDataGPSLocationHandling;
    }

    public void setMetaDataGPSLocationHandling(TwoStateSetting metaDataGPSLocationHandling) {
        this.metaDataGPSLocationHandling = metaDataGPSLocationHandling;
    }

    public Boolean getWriteGPSAltitudeSetting() {
        return writeGPSAltitudeSetting;
    }

    /**
     * Stores the value and fires an event only when it really changes. Objects.equals makes a null
     * old or new value compare without error, and setting the same value twice sends a single
     * event.
     */
    public void setWriteGPSAltitudeSetting(Boolean writeGPSAltitudeSetting) {
        if(!Objects.equals(this.writeGPSAltitudeSetting, writeGPSAltitudeSetting)) {
            this.writeGPSAltitudeSetting = writeGPSAltitudeSetting;
            // The event is sent asynchronously and carries this settings object, the GPS altitude
            // property key and the new value. It is queued with 0 as the first argument.
            eventFramework.fireEventAsynchronously(0, new ConfigurationChangedEvent(this, ConfigurationChangedEvent.PROPERTY_KEY_GPS_ALTITUDE, writeGPSAltitudeSetting));
        }
    }

    public TwoStateSetting getMetaDataIPTCTagHandling() {
        return metaDataIPTCTagHandling;
    }

    /**
     * Unlike the GPS altitude setter, this and the other setters below fire no event; callers who
     * need listeners told of a change must do so themselves.
     */
    public void setMetaDataIPTCTagHandling(TwoStateSetting metaDataIPTCTagHandling) {
        this.metaDataIPTCTagHandling = metaDataIPTCTagHandling;
    }

    public ThreeStateSetting getMetaDataIPTCKeywordHandling() {
        return metaDataIPTCKeywordHandling;
    }

    public void setMetaDataIPTCKeywordHandling(ThreeStateSetting metaDataIPTCKeywordHandling) {
        this.metaDataIPTCKeywordHandling = metaDataIPTCKeywordHandling;
    }

    public TwoStateSetting getMetaDataXMPTagHandling() {
        return metaDataXMPTagHandling;
    }

    public void setMetaDataXMPTagHandling(TwoStateSetting metaDataXMPTagHandling) {
        this.metaDataXMPTagHandling = metaDataXMPTagHandling;
    }

    public ThreeStateSetting getMetaDataXMPKeywordHandling() {
        return metaDataXMPKeywordHandling;
    }

    public void setMetaDataXMPKeywordHandling(ThreeStateSetting metaDataXMPKeywordHandling) {
        this.metaDataXMPKeywordHandling = metaDataXMPKeywordHandling;
    }

    public XMPSidecarFileSetting getXmpsidecarFileHandling() {
        return xmpsidecarFileHandling;
    }

    public void setXmpsidecarFileHandling(XMPSidecarFileSetting xmpsidecarFileHandling) {
        this.xmpsidecarFileHandling = xmpsidecarFileHandling;
    }

    /**
     * Accessor names say user-selected theme, but they read and write currentTheme, which load and
     * save store under USER_SELECTED_THEME.
     */
    public Themes getUserSelectedTheme() {
        return currentTheme;
    }

    public void setUserSelectedTheme(Themes currentTheme) {
        this.currentTheme = currentTheme;
    }

    public Integer getMapZoomLevel() {
        return this.mapZoomLevel;
    }

    public void setMapZoomLevel(final Integer mapZoomLevel) {
        this.mapZoomLevel = mapZoomLevel;
    }

    public Long getDonationTimeStamp() {
        return donationTimeStamp;
    }

    public void setDonationTimeStamp(Long donationTimeStamp) {
        this.donationTimeStamp = donationTimeStamp;
    }

    /**
     * Returns the live list itself, so changes a caller makes to it are written by the next
     * save().
     */
    public List<String> getTextSearchEntries() {
        return textSearchEntries;
    }

    public void setTextSearchEntries(List<String> textSearchEntries) {
        this.textSearchEntries = textSearchEntries;
    }

    public String getLicenseFileName() {
        return licenseFileName;
    }

    public void setLicenseFileName(String licenseFileName) {
        this.licenseFileName = licenseFileName;
    }

    /**
     * Clamps the stored Point in place, changing the field itself before returning it. x is kept
     * from 0 to screen width minus status window width, and y from 22 to screen height minus
     * status window height. Example: with a 1080 screen height and a 200 status window height,
     * y=950 becomes 880. The field must be non-null here.
     */
    public Point getStatusWindowScreenPos() {
        if(statusWindowScreenPos.x < 0) { statusWindowScreenPos.x = 0;
        } else if(statusWindowScreenPos.x > (Toolkit.getDefaultToolkit().getScreenSize().width - handler.getStatusWindowWidth())) {
            statusWindowScreenPos.x = Toolkit.getDefaultToolkit().getScreenSize().width - handler.getStatusWindowWidth();
        }

        if(statusWindowScreenPos.y < 22) { statusWindowScreenPos.y = 22; // Minimum distance from the top screen edge
        } else if(statusWindowScreenPos.y > (Toolkit.getDefaultToolkit().getScreenSize().height - handler.getStatusWindowHeight())) {
            statusWindowScreenPos.y = Toolkit.getDefaultToolkit().getScreenSize().height - handler.getStatusWindowHeight();
        }
        return statusWindowScreenPos;
    }

    /**
     * The caller's Point is clamped with the same bounds as the getter and then stored as is, so
     * the caller's object is changed and shared with this settings object.
     */
    public void setStatusWindowScreenPos(Point statusWindowScreenPos) {
        if(statusWindowScreenPos.x < 0) { statusWindowScreenPos.x = 0;
        } else if(statusWindowScreenPos.x > (Toolkit.getDefaultToolkit().getScreenSize().width - handler.getStatusWindowWidth())) {
            statusWindowScreenPos.x = Toolkit.getDefaultToolkit().getScreenSize().width - handler.getStatusWindowWidth();
        }

        if(statusWindowScreenPos.y < 22) { statusWindowScreenPos.y = 22; // Minimum distance from the top screen edge
        } else if(statusWindowScreenPos.y > (Toolkit.getDefaultToolkit().getScreenSize().height - handler.getStatusWindowHeight())) {
            statusWindowScreenPos.y = Toolkit.getDefaultToolkit().getScreenSize().height - handler.getStatusWindowHeight();
        }
        this.statusWindowScreenPos = statusWindowScreenPos;
    }

    public Boolean getStatusWindowVisible() {
        return statusWindowVisible;
    }

    public void setStatusWindowVisible(Boolean statusWindowVisible) {
        this.statusWindowVisible = statusWindowVisible;
    }

    /**
     * Count for the running application version only; a version with no entry yet reads as 0
     * instead of null.
     */
    public Integer getStatusWindowShownCount() {

        Integer shownCount = this.statusWindowShownCounter.get(GNTVersion.getAppVersion());
        if(null != shownCount) {
            return shownCount;
        } else {
            return 0;
        }
    }

    /**
     * Increments the running version's entry, starting it at 1 when absent. Example: no entry
     * gives 1, and an entry of 3 becomes 4. Entries for other versions are left unchanged.
     */
    public void increaseStatusWindowShownCount() {
        Integer shownCount = this.statusWindowShownCounter.get(GNTVersion.getAppVersion());
        if(null != shownCount) {
            this.statusWindowShownCounter.put(GNTVersion.getAppVersion(), shownCount + 1);
        } else {
            this.statusWindowShownCounter.put(GNTVersion.getAppVersion(), 1);
        }
    }

    /**
     * Overwrites only the running version's entry, adding it if absent; counts kept for other
     * versions stay in the map and are saved with it.
     */
    public void setStatusWindowShownCount(int count) {
        this.statusWindowShownCounter.put(GNTVersion.getAppVersion(), count);
    }

    public Integer getTaggedImages() {
        return taggedImages;
    }

    public void setTaggedImages(Integer taggedImages) {
        this.taggedImages = taggedImages;
    }

    /**
     * Hands out the live list itself, which is null when neither load() nor
     * storeLocationInformationData provided one.
     */
    @Override
    public List<LocationInformationContainer> getLocationInformationStorageData() {
        return this.locationContainer;
    }

    /**
     * Replaces the list reference without copying it; the new list is written under
     * USER_SAVED_LOCATIONS on the next save().
     */
    public void storeLocationInformationData(final List<LocationInformationContainer> locationContainer) {
        this.locationContainer = locationContainer;
    }

    public GPSPositionHandlingSetting getGpsDataHandling() {
        return gpsDataHandling;
    }

    /**
     * Changes only the combined GPS setting. skipFilesWithExistingGPSDataSetting and
     * metaDataGPSLocationHandling keep their values, and save() stores all three under separate
     * keys.
     */
    public void setGpsDataHandling(GPSPositionHandlingSetting gpsDataHandling) {
        this.gpsDataHandling = gpsDataHandling;
    }
}
