package space.universe.galaxy.solarsystem.earth.geotagging.exiftool;

import java.io.File;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import space.universe.galaxy.solarsystem.earth.commons.gps.GPSLocationInfo;
import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.thread.PoolWorkerWorkFinishedEvent;
import space.universe.galaxy.solarsystem.earth.geotagging.GeoTaggerSettings;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.ExifToolWrapper;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data.ImageMetaData;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsAltitude;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsAltitudeRef;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsValue;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.xmp.XMPGpsValue;
import space.universe.galaxy.solarsystem.earth.wrapper.behaviour.KeywordTagWriteBehaviour;
import space.universe.galaxy.solarsystem.earth.wrapper.behaviour.LocationTagWriteBehaviour;
import space.universe.galaxy.solarsystem.earth.wrapper.exceptions.GenericWrapperOperationException;

/**
 * Implementation of {@link ExifToolWorkerWorkPackage} writing location
 * information to the given files.
 */
public class WriteLocationInfoWorkPackage extends ExifToolWorkerWorkPackage {

    /** Package logger for this class. */
    private static final CommonLogger logger = CommonLogger
            .getLogger(WriteLocationInfoWorkPackage.class.getName());

    /**
     * Set of tags that have been written. This set needs to be cloned with
     * {@link WriteLocationInfoWorkPackage#clone()}.
     */
    private Set<Tag.TagID> tagWriteSet = null;

    /**
     * Constructor, initializing lists.
     * 
     * @param imageFiles
     *            Image files for writing location data.
     * @param settings
     *            Various geo tagger settings for the current session describing
     *            where to write which tag.
     * @param locationInfo
     *            Location information found, that will be written to given
     *            files.
     * @param keywords
     *            Keywords found, that will be written to given files.
     */
    public WriteLocationInfoWorkPackage(List<File> imageFiles,
            GeoTaggerSettings settings, GPSLocationInfo locationInfo,
            List<String> keywords) {
        super(imageFiles, settings, locationInfo, keywords);
    }

    /**
     * Alternative constructor.
     * 
     * @param imageFile
     *            Image file for writing location data.
     * @param settings
     *            Various geo tagger settings for the current session describing
     *            where to write which tag.
     * @param locationInfo
     *            Location information found, that will be written to given
     *            files.
     * @param keywords
     *            Keywords found, that will be written to given files.
     */
    public WriteLocationInfoWorkPackage(File imageFile,
            GeoTaggerSettings settings, GPSLocationInfo locationInfo,
            List<String> keywords) {
        super(imageFile, settings, locationInfo, keywords);
    }

    /**
     * Constructor.
     */
    public WriteLocationInfoWorkPackage() {

    }

    /**
     * Replaces apostrophes in the location information and keywords with
     * spaces.
     */
    public void handleSpecialCharacters() {

        // This runs once per file from writeLocationInfoToFile, so the shared curLocInfo is
        // rewritten again for every file. The repeat changes nothing, because a string that no
        // longer has apostrophes passes through unchanged. Every field read here must be non-null,
        // since replaceAll is called on it directly.
        curLocInfo.setCityName(handleSpecialCharacters(curLocInfo.getCityName()));
        curLocInfo.setCityNeighborhood(handleSpecialCharacters(curLocInfo
                .getCityNeighborhood()));
        curLocInfo.setCountryCode(handleSpecialCharacters(curLocInfo
                .getCountryCode()));
        curLocInfo.setCountryName(handleSpecialCharacters(curLocInfo
                .getCountryName()));
        curLocInfo.setProvinceCode(handleSpecialCharacters(curLocInfo
                .getProvinceCode()));
        curLocInfo.setProvinceName(handleSpecialCharacters(curLocInfo
                .getProvinceName()));
        curLocInfo.setStreetName(handleSpecialCharacters(curLocInfo
                .getStreetName()));

        // keywords is replaced by a new list rather than edited in place, so the previous list
        // object is not modified here.
        keywords = handleSpecialCharacters(keywords);
    }

    /**
     * Helper method to replace apostrophes with spaces in a given list of
     * strings.
     * 
     * @param strings
     *            List of strings potentially containing apostrophes.
     * @return List of given strings with apostrophes replaced by spaces.
     */
    private List<String> handleSpecialCharacters(List<String> strings) {
        // Builds a fresh list with the same order and size. An empty input gives an empty list,
        // and a null element fails inside replaceAll.
        List<String> result = new ArrayList<String>();
        for (String string : strings) {
            result.add(handleSpecialCharacters(string));
        }
        return result;
    }

    /**
     * Helper method to replace apostrophes with spaces in a given string.
     * 
     * @param string
     *            String potentially containing apostrophes.
     * @return Given string with apostrophes replaced by spaces.
     */
    private String handleSpecialCharacters(String string) {
        // replaceAll takes a regular expression, but an apostrophe has no special meaning in one,
        // so every apostrophe is replaced literally. For example, "it's" becomes "it s".
        return string.replaceAll("'", " ");
    }

    /**
     * Writes location information to all files, that where fed into this
     * package, and updates the work results with the respectively accordant
     * values.
     * 
     * @param wrapper
     *            ExifToolWrapper instance to use for actual modification of
     *            metadata tags. The wrapper shall be initiated already.
     * @return boolean value, whether the tag writing was successful for all
     *         files.
     */
    private boolean writeLocationInfo(ExifToolWrapper wrapper) {

        // With no image files the loop never runs and the result stays true.
        boolean allWritten = true;

        /*
         * Iterate through the files and try to write the location information
         * to them. Note, that all information (cityname, country code, etc.)
         * may not be set, depending on the exact surrounding of the location
         * given.
         */
        for (File file : getImageFiles()) {
            // The non-short-circuit &= keeps writing the remaining files after one fails. The
            // overall result is false if any single file failed.
            allWritten &= writeLocationInfoToFile(wrapper, file);
        }

        /* return result of all writings */
        return allWritten;
    }

    /**
     * Writes location information to a given file, and updates the work results
     * of this package with the respectively accordant values.
     * 
     * @param wrapper
     *            ExifToolWrapper instance to use for actual modification of
     *            metadata tags. The wrapper shall be initiated already.
     * @param file
     *            image file to update the metadata for.
     * @return boolean value, whether the tag writing was successful for the
     *         given file.
     */
    private boolean writeLocationInfoToFile(ExifToolWrapper wrapper, File file) {

        logger.fine("Writing metadata to file: " + file.getPath());
        // Declared outside the try so the catch blocks can roll back. It is still null when
        // openSession itself throws.
        UUID guid = null;

        // A new tag set is created for each file, so tags chosen for the previous file never carry
        // over. The GPS block runs only when the file has no GPS data or the GPS handling setting
        // allows overwrite.
        try {

            /* Open session to gather meta data. */
            guid = wrapper.openSession(file, false, false);

            /* Retrieve meta data object. */
            ImageMetaData metaData = wrapper.getMetaData(guid);

            /* Replace apostrophes with spaces. */
            handleSpecialCharacters();

            /*
             * This set needs to be cloned whenever cloning
             * WriteLocationInfoWorkPackage itself.
             */
            tagWriteSet = new HashSet<Tag.TagID>();

            /*
             * Insert EXIF/DMS GPS data location into tags in metadata:
             */
            if (false == metaData.hasGPSInformation() ||
                    (true == metaData.hasGPSInformation() &&
                            true == settings
                                    .getGpsDataHandling().OVERWRITE_EXISTING_GPS_WITH_CURR_LOCINFO())) {

                /* Create EXIF GPS representation upon long/lat values. */
                ExifGpsValue exifLatitudeValue = new ExifGpsValue(
                        ExifGpsValue.GPSValueType.LATITUDE, curLocInfo
                                .getGeoPosition().getLatitude());
                ExifGpsValue exifLongitudeValue = new ExifGpsValue(
                        ExifGpsValue.GPSValueType.LONGITUDE, curLocInfo
                                .getGeoPosition().getLongitude());

                /* EXIF GPS location in meta data tags */
                metaData.setGPSLatitude(exifLatitudeValue.degrees());
                metaData.setGPSLongitude(exifLongitudeValue.degrees());
                metaData.setGPSLatitudeRef(exifLatitudeValue.ref());
                metaData.setGPSLongitudeRef(exifLongitudeValue.ref());
                // writeMultipleTags receives only the IDs collected in tagWriteSet, so each setter
                // call needs its matching ID added here.
                tagWriteSet.add(Tag.TagID.GPS_LATITUDE);
                tagWriteSet.add(Tag.TagID.GPS_LATITUDE_REF);
                tagWriteSet.add(Tag.TagID.GPS_LONGITUDE);
                tagWriteSet.add(Tag.TagID.GPS_LONGITUDE_REF);

                /* GPS altitude only if set in settings and value available */
                if (true == settings.getWriteGPSAltitudeSetting()
                        .booleanValue()
                        && curLocInfo.getGeoPosition().getAltitude() != null) {
                    // intValue() drops any fractional part, so 12.7 becomes 12. The altitude
                    // reference is always ABOVE_SEA_LEVEL.
                    metaData.setGPSAltitude(new ExifGpsAltitude(curLocInfo
                            .getGeoPosition().getAltitude().intValue()));
                    metaData.setGPSAltitudeRef(new ExifGpsAltitudeRef(
                            ExifGpsAltitudeRef.GpsAltRef.ABOVE_SEA_LEVEL));
                    tagWriteSet.add(Tag.TagID.GPS_ALTITUDE);
                    tagWriteSet.add(Tag.TagID.GPS_ALTITUDE_REF);
                }

                /* Create XMP GPS representation upon long/lat values */
                XMPGpsValue xmpLatitudeValue = new XMPGpsValue(
                        XMPGpsValue.GPSValueType.LATITUDE, curLocInfo
                                .getGeoPosition().getLatitude());
                XMPGpsValue xmpLongitudeValue = new XMPGpsValue(
                        XMPGpsValue.GPSValueType.LONGITUDE, curLocInfo
                                .getGeoPosition().getLongitude());

                /*
                 * Insert XMP GPS geographical location and elevation into tag.
                 */
                metaData.setXmpGPSLatitude(xmpLatitudeValue);
                metaData.setXmpGPSLongitude(xmpLongitudeValue);
                tagWriteSet.add(Tag.TagID.XMP_GPS_LATITUDE);
                tagWriteSet.add(Tag.TagID.XMP_GPS_LONGITUDE);

                /* Add elevation if desired and value available */
                if (true == settings.getWriteGPSAltitudeSetting()
                        .booleanValue()
                        && curLocInfo.getGeoPosition().getAltitude() != null) {
                    // The XMP altitude reuses the EXIF altitude types and the same setting and
                    // null check as the EXIF block. Both formats therefore carry the same value,
                    // or neither does.
                    metaData.setXmpGPSAltitude(new ExifGpsAltitude(curLocInfo
                            .getGeoPosition().getAltitude().intValue()));
                    metaData.setXmpGPSAltitudeRef(new ExifGpsAltitudeRef(
                            ExifGpsAltitudeRef.GpsAltRef.ABOVE_SEA_LEVEL));
                    tagWriteSet.add(Tag.TagID.XMP_GPS_ALTITUDE);
                    tagWriteSet.add(Tag.TagID.XMP_GPS_ALTITUDE_REF);
                }
            }

            /*
             * The same behavior is used for all following data tags
             * concerning location, so set the behavior here.
             */
            LocationTagWriteBehaviour behaviour = LocationTagWriteBehaviour.LOCATION_ONLY;

            // The XMP keyword handling setting also decides the behaviour for the IPTC and XMP
            // location tags below. If none of overwrite, merge or keep is set, LOCATION_ONLY
            // stays.
            if (settings.getMetaDataXMPKeywordHandling().overwrite()) {
                behaviour = LocationTagWriteBehaviour.DEL_CORRESPONDING_KEYWORDS;
            } else if (settings.getMetaDataXMPKeywordHandling().merge()) {
                behaviour = LocationTagWriteBehaviour.ADD_TO_KEYWORDS;
            } else if (settings.getMetaDataXMPKeywordHandling().keep()) {
                behaviour = LocationTagWriteBehaviour.LOCATION_ONLY;
            }

            /* Insert IPTC information into tags in meta data. */
            if (true == settings.getMetaDataIPTCTagHandling().overwrite()) {
                // IPTC location tags are scheduled only on overwrite. With merge or keep, their
                // existing values are not touched.
                tagWriteSet.add(Tag.TagID.IPTC_CITY);
                tagWriteSet.add(Tag.TagID.IPTC_COUNTRY_PRIMARYLOCATIONCODE);
                tagWriteSet.add(Tag.TagID.IPTC_COUNTRY_PRIMARYLOCATIONNAME);
                tagWriteSet.add(Tag.TagID.IPTC_PROVINCE_STATE);
                tagWriteSet.add(Tag.TagID.IPTC_SUB_LOCATION);

                metaData.setIptcCity(curLocInfo.getCityName(), behaviour);
                metaData.setIptcCountryPrimaryLocationCode(
                        curLocInfo.getCountryCode(), behaviour);
                metaData.setIptcCountryPrimaryLocationName(
                        curLocInfo.getCountryName(), behaviour);
                metaData.setIptcProvinceState(curLocInfo.getProvinceName(),
                        behaviour);
                // The sublocation is built from street name and house number. The same string is
                // used for the XMP location below.
                metaData.setIptcSublocation(
                        curLocInfo.getLocationString(
                                curLocInfo.getStreetName(),
                                curLocInfo.getHouseNoAsString()), behaviour);
            }

            /* Insert IPTC keywords into tags in meta data. */
            if (keywords.size() > 0) {
                // An empty keyword list skips this block entirely, so even overwrite mode leaves
                // existing IPTC keywords in place.
                if (settings.getMetaDataIPTCKeywordHandling().overwrite()) {

                    /*
                     * We already have made sure, that the given content is not
                     * a null pointer.
                     */
                    metaData.setIptcKeywords(keywords,
                            KeywordTagWriteBehaviour.OVERWRITE);
                    tagWriteSet.add(Tag.TagID.IPTC_KEYWORDS);
                } else if (settings.getMetaDataIPTCKeywordHandling().merge()) {

                    /*
                     * We already have made sure, that the given content is not
                     * a null pointer.
                     */
                    metaData.setIptcKeywords(keywords,
                            KeywordTagWriteBehaviour.ADD_NO_DOUBLE_ENTRIES);
                    tagWriteSet.add(Tag.TagID.IPTC_KEYWORDS);
                } else if (settings.getMetaDataIPTCKeywordHandling().keep()) {
                    /* Nothing to be done */
                }
            }

            /* Insert XMP information into tags in meta data. */
            if (true == settings.getMetaDataXMPTagHandling().overwrite()) {

                tagWriteSet.add(Tag.TagID.XMP_IPTC_COUNTRY_CODE);
                tagWriteSet.add(Tag.TagID.XMP_IPTC_LOCATION);
                tagWriteSet.add(Tag.TagID.XMP_PHOTOSHOP_CITY);
                tagWriteSet.add(Tag.TagID.XMP_PHOTOSHOP_COUNTRY);
                tagWriteSet.add(Tag.TagID.XMP_PHOTOSHOP_STATE);

                metaData.setXmpCity(curLocInfo.getCityName(), behaviour);
                metaData.setXmpCountryCode(curLocInfo.getCountryCode(),
                        behaviour);
                metaData.setXmpCountry(curLocInfo.getCountryName(), behaviour);
                metaData.setXmpState(curLocInfo.getProvinceName(), behaviour);
                metaData.setXmpLocation(
                        curLocInfo.getLocationString(
                                curLocInfo.getStreetName(),
                                curLocInfo.getHouseNoAsString()), behaviour);
            }

            /* Insert XMP keywords into tags in meta data. */
            if (keywords.size() > 0) {

                // Both subject tags receive the same flat keyword list with the same behaviour. An
                // empty list leaves both untouched, as with IPTC.
                if (settings.getMetaDataXMPKeywordHandling().overwrite()) {

                    /*
                     * We already have made sure, that the given content is not
                     * a null pointer.
                     */
                    metaData.setXmpSubject(keywords,
                            KeywordTagWriteBehaviour.OVERWRITE);
                    metaData.setXmpHierarchicalSubject(keywords,
                            KeywordTagWriteBehaviour.OVERWRITE);
                    tagWriteSet.add(Tag.TagID.XMP_DC_SUBJECT);
                    tagWriteSet.add(Tag.TagID.XMP_LR_SUBJECT);
                } else if (settings.getMetaDataXMPKeywordHandling().merge()) {

                    /*
                     * We already have made sure, that the given content is not
                     * a null pointer.
                     */
                    metaData.setXmpSubject(keywords,
                            KeywordTagWriteBehaviour.ADD_NO_DOUBLE_ENTRIES);
                    metaData.setXmpHierarchicalSubject(keywords,
                            KeywordTagWriteBehaviour.ADD_NO_DOUBLE_ENTRIES);
                    tagWriteSet.add(Tag.TagID.XMP_DC_SUBJECT);
                    tagWriteSet.add(Tag.TagID.XMP_LR_SUBJECT);
                } else if (settings.getMetaDataXMPKeywordHandling().keep()) {
                    /* Nothing to be done */
                }
            }

            /* If any tags are scheduled for writing, do this now. */
            if (tagWriteSet.size() > 0) {

                // The commit's return value becomes the result for this file. This is the only
                // path that can return true.
                if (true == wrapper.writeMultipleTags(guid, metaData,
                        tagWriteSet)) {
                    /*
                     * Now commit session and return the session result as
                     * result of this writing.
                     */
                    return wrapper.commitSession(guid,
                            settings.getTrashBackupFilesOnSuccessSetting(),
                            true);
                } else {
                    /*
                     * Could not write meta data. Rollback session and return
                     * false.
                     */
                    logger.severe("Could not write metadata to file: "
                            + file.getPath());
                    // errorCause is set only in the catch blocks, so this failure leaves it
                    // unchanged.
                    wrapper.rollbackSession(guid);
                }

            } else {
                logger.warning("Nothing to write...correct? Check settings!");
                // The session is opened before anything is checked, so it is rolled back even when
                // nothing is written, and the file counts as failed.
                wrapper.rollbackSession(guid);
            }
        } catch (IllegalArgumentException e) {
            logger.severe("Could not update metadata: " + e.getMessage()
                    + " - File: " + file.getPath());
            // errorCause is overwritten for each failing file, so after a batch it holds the
            // exception of the last failure.
            errorCause = e;
            try {
                // An InvalidKeyException from the rollback is ignored so the original error stays
                // the recorded cause.
                wrapper.rollbackSession(guid);
            } catch (InvalidKeyException e2) {
            }
        } catch (InvalidKeyException e) {
            logger.severe("Could not initiate session: " + e.getMessage()
                    + " - File: " + file.getPath());
            errorCause = e;
            try {
                wrapper.rollbackSession(guid);
            } catch (InvalidKeyException e2) {
            }
        } catch (GenericWrapperOperationException e) {
            logger.severe("Exiftool operation failed: " + e.getMessage()
                    + " - File: " + file.getPath());
            errorCause = e;
            try {
                wrapper.rollbackSession(guid);
            } catch (InvalidKeyException e2) {
            }
        }

        /* Return false per default (we only reach this in case of failure). */
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() {

        // The no-arg constructor leaves tagWriteSet null, and the branch below preserves that.
        WriteLocationInfoWorkPackage wliwp = new WriteLocationInfoWorkPackage();

        /* Ensure that nullpointers are taken into account. */
        if (null == this.tagWriteSet) {
            wliwp.tagWriteSet = null;
        } else {
            // Copied element by element so the clone and the original never share one set.
            wliwp.tagWriteSet = new HashSet<Tag.TagID>();
            for (Tag.TagID tag : this.tagWriteSet) {
                wliwp.tagWriteSet.add(tag);
            }
        }

        // this.keywords must be non-null here. Null entries are dropped, so the clone may hold
        // fewer keywords than the original. new String gives a distinct object with the same
        // characters.
        wliwp.keywords = new ArrayList<String>();
        for (String keyword : this.keywords) {
            if (null != keyword) {
                wliwp.keywords.add(new String(keyword));
            }
        }

        return cloneValues(wliwp);
    }

    /**
     * result is assigned before the event is built so listeners receive the final value. The event
     * is fired asynchronously, so run returns without waiting for them.
     */
    @Override
    public void run(ExifToolWrapper wrapper) {

        /* Actual work. */
        this.result = writeLocationInfo(wrapper);

        /* Retrieve result notifying waiting guardian. */
        PoolWorkerWorkFinishedEvent event = new PoolWorkerWorkFinishedEvent(
                this, this, this.result);

        /* Fire event asynchronously to avoid blocking anything. */
        eventFramework.fireEventAsynchronously(0, event);
    }

    /**
     * Returns the cause of an occurred error (if any) during workload
     * processing.
     * 
     * @return Cause of an error.
     */
    @Override
    public Exception getErrorCause() {
        // Null until a write threw. After that it holds the exception of the last failing file.
        return errorCause;
    }
}
