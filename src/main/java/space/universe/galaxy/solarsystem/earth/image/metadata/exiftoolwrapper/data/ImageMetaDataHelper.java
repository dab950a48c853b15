/*
 * Answers read-side questions about one image's metadata by combining single-field getters and the
 * tags held in a shared tag container. The EXIF latitude and longitude values are paired with
 * their reference letters into a geo position, but only after a pre-check shows all four fields
 * are present. Province code, postal code and neighborhood are picked from the IPTC keyword list
 * by pattern matching, and the neighborhood search first removes every keyword the other location
 * getters would return. A street address string is split into a trailing house number and the
 * street name. The protected tagContainer and sourceFile fields are read but never assigned here;
 * they feed the tag lookups and hashCode, and a family of check overloads throws
 * IllegalArgumentException on null input.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import space.universe.galaxy.solarsystem.earth.commons.gps.GeoPosition;
import space.universe.galaxy.solarsystem.earth.commons.gps.GeoPositionProvider;
import space.universe.galaxy.solarsystem.earth.commons.utils.HashCodeUtils;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.TagContainer;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsAltitude;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsAltitudeRef;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsDateStamp;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsDestBearing;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsDestDistance;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsDifferential;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsImgDirection;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsMapDatum;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsMeasureMode;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsProcessingMethod;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsSpeed;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsStatus;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsTimeStamp;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsTrack;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsValue;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsVersion;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.xmp.XMPGpsValue;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolVersion;
import space.universe.galaxy.solarsystem.earth.wrapper.behaviour.KeywordTagWriteBehaviour;
import space.universe.galaxy.solarsystem.earth.wrapper.behaviour.LocationTagWriteBehaviour;

/**
 * Declared abstract, so only subclasses are instantiated. The tag lookups dereference tagContainer
 * directly, so a subclass must set it before getTag, getTags, allTagsAsList or allTagsAsSet is
 * called, or those calls throw NullPointerException.
 */
public abstract class ImageMetaDataHelper implements ImageMetaDataInterface, GeoPositionProvider
{
    /**
     * Sole source of every Tag returned by the lookup methods, and the first input folded into
     * hashCode.
     */
    protected TagContainer tagContainer;
    /**
     * Read here only by hashCode, where it is folded in after tagContainer.
     */
    protected File sourceFile;

    /**
     * Returns the latitude or longitude values from a geo position.
     * @param eType GPSValueType specifying the latitude or longitude position
     * @return Latitude: GpsLatitudeRef + GpsLatitude; Longitude: GpsLongitudeRef + GpsLongitude;
     */
    public ExifGpsValue getGeoPosition (ExifGpsValue.GPSValueType eType)
    {
        // Switching on a null enum throws NullPointerException, so a null eType never reaches the
        // default branch. The default branch returns null for any constant other than LATITUDE and
        // LONGITUDE.
        switch (eType)
        {
            case LATITUDE:
                // The value is built even when the magnitude or the reference letter is null,
                // because this method does not test them. getGeoPosition() relies on
                // hasGPSInformation to rule that out first.
                return new ExifGpsValue(this.getGPSLatitude(), this.getGPSLatitudeRef());
            case LONGITUDE:
                return new ExifGpsValue(this.getGPSLongitude(), this.getGPSLongitudeRef());
            default:
                return null;
        }
    }

    /**
     * Gets the geo position: latitude and longitude from EXIF geo data
     *
     * @return geo position (latitude, longitude) or null
     */
    public GeoPosition getGeoPosition()
    {
        // Any one of the four fields missing (latitude, longitude or either reference letter)
        // gives null, so the values built below always carry both a magnitude and a reference.
        if (false == hasGPSInformation())
            return null;

        // Each call lands in a constructor branch of the switch, so both values are new objects
        // whenever this line is reached.
        final ExifGpsValue latitude = getGeoPosition(ExifGpsValue.GPSValueType.LATITUDE);
        final ExifGpsValue longitude = getGeoPosition(ExifGpsValue.GPSValueType.LONGITUDE);

        // Both coordinates must be present; a position is never returned with only one axis filled
        // in.
        if ((null != latitude) && (null != longitude))
            return new GeoPosition(latitude.degrees(true), longitude.degrees(true));

        return null;
    }

    /**
     * The XMP path uses only the XMP latitude and longitude values, with no reference-letter
     * getters and no hasXmpGPSInformation pre-check. It returns null if either value is null.
     */
    public GeoPosition getXmpGeoPosition()
    {
        final XMPGpsValue latitude = getXmpGPSLatitude();
        final XMPGpsValue longitude = getXmpGPSLongitude();

        if ((null != latitude) && (null != longitude))
            return new GeoPosition(latitude.degrees(true), longitude.degrees(true));

        return null;
    }

    public boolean hasGPSInformation()
    {
        // All four must be non-null. For example, a file with a latitude and a longitude but no
        // GPSLatitudeRef counts as having no GPS information, so getGeoPosition() returns null for
        // it.
        if ((null != this.getGPSLatitude()) && (null != this.getGPSLongitude()) && (null != this.getGPSLatitudeRef()) && (null != this.getGPSLongitudeRef()))
            return true;
        else
            return false;
    }

    public boolean hasXmpGPSInformation()
    {
        // Tests the same two values that getXmpGeoPosition reads, so a true result here means that
        // method returns a position.
        if ((null != this.getXmpGPSLatitude()) && (null != this.getXmpGPSLongitude()))
            return true;
        else
            return false;
    }


    /**
     * Gets and returns the Iptc ProvinceStateCode from the IPTC keywords.
     * E.g. Florida "FL" (US-state); the first keyword of 2-3 capital letters that is not the country code.
     */
    public String getIptcProvinceStateCode()
    {
        // Keyword order decides the result, because the first match wins. With keywords ["Miami",
        // "US", "FL"] and country code "US", "US" is skipped and "FL" is returned. If the country
        // code is null, equals(null) is false, so the first 2-3 letter capital keyword is
        // returned, even if it is the country code.
        final List<String> keywords = getIptcKeywords();
        final String locationCode = getIptcCountryPrimaryLocationCode();

        // String.matches must match the whole keyword. "FLA" qualifies, but "Fl", "FLOR" and "F1"
        // do not.
        for (String keyword : keywords)
            if (keyword.matches("[A-Z]{2,3}") && (false == keyword.equals(locationCode)))
                return keyword;

        // Returns an empty string, not null, when no keyword qualifies; getCityNeighborhood passes
        // this value to remove.
        return "";
    }


    /**
     * Iptc postal code from keywords. E.g. 12345, 12345-6789 or A1B 2C3
     */
    public String getIptcPostalCode()
    {
        // Returns the first keyword that is wholly one of three forms: five digits, five digits
        // plus a hyphen and four digits, or letter-digit-letter, a space, then digit-letter-digit.
        // For example, "12345-6789" and "A1B 2C3" qualify, but "1234" and "a1b 2c3" do not.
        // Returns "" when none qualifies.
        final List<String> keywords = getIptcKeywords();

        for (String keyword : keywords)
            if (keyword.matches("^\\d{5}-\\d{4}|\\d{5}|[A-Z]\\d[A-Z] \\d[A-Z]\\d$"))
                return keyword;

        return "";
    }


    /**
     * House no. from a street address string: the trailing number, e.g. "... 17" -> "17"
     */
    public String getHouseNoFromString(String str)
    {
        // A null address throws IllegalArgumentException here instead of producing the empty
        // result.
        check(str);

        // The address must be one or more capitalised words (A-Z or Ä Ö Ü first, then lowercase
        // letters including ä ö ü ß), each followed by ". ", a space or a hyphen. After that comes
        // a number from 1 to 9999 with no leading zero and at most one lowercase letter.
        // "Haupt-Strasse 17a" and "Hauptstr. 5" pass; "Platz am Markt 3" fails on the lowercase
        // word, and "Weg 0" fails on the zero.
        if ((null != str) && str.matches("^([A-Z\u00c4\u00d6\u00dc][a-z\u00e4\u00f6\u00fc\u00df]+(([.] )| |([-])))+([1-9][0-9]{0,3})[a-z]?$"))
        {
            // This pattern has exactly five capturing groups: the repeated word, the separator
            // alternation, the ". " option, the hyphen option, and the house number with its
            // letters. The outer guard has already limited the suffix to one letter.
            final Pattern pattern = Pattern.compile("^([A-Z\u00c4\u00d6\u00dc][a-z\u00e4\u00f6\u00fc\u00df]+(([.] )| |([-])))+([1-9][0-9]{0,3}[a-z]*)$");
            final Matcher matcher = pattern.matcher(str);

            // The ^ and $ anchors let find succeed at most once. groupCount() is a fixed property
            // of the pattern (5), so the first match returns group 5. For example, "Haupt-Strasse
            // 17a" gives "17a".
            while (matcher.find())
                if (5 == matcher.groupCount())
                    return matcher.group(matcher.groupCount());

        }

        // Used when the address does not match the guard; getStreetNamefromString then leaves its
        // input unchanged.
        return "";
    }


    /**
     * Street name from a street address string: the string without its house no.
     */
    public String getStreetNamefromString(String str)
    {
        // Null input throws IllegalArgumentException here, before getHouseNoFromString runs its
        // own check.
        check(str);
        // Deletes the house number text and trims the space left before it. For example,
        // "Hauptstr. 5" becomes "Hauptstr.". When no house number is found, removing "" changes
        // nothing, so the whole trimmed input comes back.
        if (null != str)
            return str.replace(getHouseNoFromString(str), "").trim();

        return "";
    }

    /**
     * Gets the Iptc Neighborhood (Stadtteil or Dorf or Nachbarschaft or Gemeinde oder Katastralgemeinde) from the IPTC keywords.
     * Ignores the keywords used for the other location fields and returns the first remaining keyword longer than 4 characters
     * that contains no "www." and is a word of letters, optionally followed by digits.
     */
    public String getCityNeighborhood()
    {
        // The removals act on the list that getIptcKeywords returned. Each remove drops only the
        // first element equal to its argument, and an argument that is absent, such as the ""
        // returned by the code and postal getters, changes nothing. Whatever keywords remain after
        // the seven removals are searched in their original order.
        final List<String> keywords = getIptcKeywords();
        keywords.remove(getIptcCity());
        keywords.remove(getIptcCountryPrimaryLocationName());
        keywords.remove(getIptcCountryPrimaryLocationCode());
        keywords.remove(getIptcProvinceState());
        keywords.remove(getIptcProvinceStateCode());
        keywords.remove(getIptcPostalCode());
        keywords.remove(getIptcSublocation());

        for (String keyword : keywords)
        {
            if ((false == keyword.contains("www.")) && (keyword.length() > 4) && keyword.matches("([A-Z\u00c4\u00d6\u00dc]|[a-z\u00e4\u00f6\u00fc\u00df]){1,}+[0-9]*[0-9]*"))
                return keyword;
        }

        return "";
    }

    /**
     * Returns a specific Tag with the specified Tag.TagId
     * @param eTag TagId of the tag
     * @return Tag
     */
    public Tag getTag(Tag.TagID eTag)
    {
        // Returns whatever tagByID gives for this ID; the result is not checked or changed here.
        return this.tagContainer.tagByID(eTag);
    }


    /**
     * Returns a List<Tag> with the specified TagIds
     *
     * @param lstTags List<TagId> list of wanted Tags
     * @return List<Tag> in the order of the given TagIds
     */
    public List<Tag> getTags(List<Tag.TagID> lstTags)
    {
        // For each requested ID in turn, every tag in the container is scanned, so the output is
        // grouped in request order. Tags that share an ID are all added, IDs with no tag add
        // nothing, and the contains test stops repeats. For example, requesting [B, A, B] yields
        // B's tags, then A's, and the second B adds nothing.
        List<Tag> tmpTags = new ArrayList<Tag>();
        for (Tag.TagID tID : lstTags)
            for (Tag tag : this.tagContainer.asList())
                if (tag.getTagID().equals(tID) && (false == tmpTags.contains(tag)))
                    tmpTags.add(tag);

        return tmpTags;
    }


    /**
     * Returns a Set<Tag> with the specified TagIds
     */
    public Set<Tag> getTags(Set<Tag.TagID> lstTags)
    {
        // The same scan as the List overload, but the HashSet drops the request order and relies
        // on Tag's equals and hashCode to spot duplicates.
        Set<Tag> tmpTags = new HashSet<Tag>();
        for (Tag.TagID tID : lstTags)
            for (Tag tag : this.tagContainer.asList())
                if (tag.getTagID().equals(tID) && (false == tmpTags.contains(tag)))
                    tmpTags.add(tag);

        return tmpTags;
    }

    /**
     * Returns a Set<Tag> with the specified TagId
     */
    public Set<Tag> getTags(Tag.TagID tID)
    {
        // Wraps the single ID in a one-element set, so the Set overload does the scan.
        Set<Tag.TagID> lst = new HashSet<Tag.TagID>();
        lst.add(tID);
        return this.getTags(lst);
    }

    /**
     * Returns all contained Tags within a List<Tag>
     * @return List<Tag>
     */
    public List<Tag> allTagsAsList()
    {
        // Gives the container's list as returned by asList, with no copy made here.
        return this.tagContainer.asList();
    }

    /**
     * Returns all contained Tags within a Set<Tag>
     * @return Set<Tag>
     */
    public Set<Tag> allTagsAsSet()
    {
        // Gives the container's set as returned by asSet, with no copy made here.
        return this.tagContainer.asSet();
    }

    @Override
    public String toString()
    {
        // Builds one multi-line report section by section through repeated concatenation. Each
        // line is a source prefix, a field label and the getter's value, and a null value appears
        // as the text "null".
        String strOut = new String();

        // The prefixes pad the source name so labels line up in a column. All seven XMP prefixes
        // share the same text, so only the section header lines tell the XMP namespaces apart.
        final String strIfd = new String("IFD:       ");
        final String strIfd0 = new String("IFD0:      ");
        final String strIfd1 = new String("IFD1:      ");
        final String strExiftool = new String("EXIFTOOL:  ");
        final String strGps = new String("GPS:       ");
        final String strIptc = new String("IPTC:      ");
        final String strXmpIptcCore = new String("XMP:      ");
        final String strXmpDc = new String("XMP:      ");
        final String strXmpPhotoshop = new String("XMP:      ");
        final String strXmpExif = new String("XMP:      ");
        final String strXmpTiff = new String("XMP:      ");
        final String strXmpXmp = new String("XMP:      ");
        final String strXmpLr = new String("XMP:      ");

        strOut += "################# ImageMetadata: ##################";

        // Exiftool
        strOut += "-------------------- ExifTool : --------------------\n";
        // Each getter below is called once, in the order printed, so a getter that throws aborts
        // the whole report.
        strOut += strExiftool + "ExifToolVersion: " + this.getExifToolVersion() + "\n";

        // Ifd of Exif
        strOut += "-------------------- ExifIFD : --------------------\n";
        strOut += strIfd + "ExifVersion: " + this.getExifVersion() + "\n";
        strOut += strIfd + "FlashpixVersion: " + this.getFlashpixVersion() + "\n";
        strOut += strIfd + "ColorSpace: " + this.getColorSpace() + "\n";
        strOut += strIfd + "ComponentsConfiguration: " + this.getComponentsConfiguration() + "\n";
        strOut += strIfd + "CompressedBitsPerPixel: " + this.getCompressedBitsPerPixel() + "\n";
        strOut += strIfd + "ExifImageWidth: " + this.getExifImageWidth() + "\n";
        strOut += strIfd + "ExifImageHeight: " + this.getExifImageHeight() + "\n";
        strOut += strIfd + "MakerNote: " + this.getMakerNote() + "\n";
        strOut += strIfd + "UserComment: " + this.getUserComment() + "\n";
        strOut += strIfd + "RelatedSoundFile: " + this.getRelatedSoundFile() + "\n";
        strOut += strIfd + "DateTimeOriginal: " + this.getDateTimeOriginal() + "\n";
        strOut += strIfd + "CreateDate: " + this.getCreateDate() + "\n";
        strOut += strIfd + "SubSecTime: " + this.getSubSecTime() + "\n";
        strOut += strIfd + "SubSecTimeOriginal: " + this.getSubSecTimeOriginal() + "\n";
        strOut += strIfd + "SubSecTimeDigitized: " + this.getSubSecTimeDigitized() + "\n";
        strOut += strIfd + "ExposureTime: " + this.getExposureTime() + "\n";
        strOut += strIfd + "FNumber: " + this.getFNumber() + "\n";
        strOut += strIfd + "ExposureProgram: " + this.getExposureProgram() + "\n";
        strOut += strIfd + "SpectralSensitivity: " + this.getSpectralSensitivity() + "\n";
        strOut += strIfd + "ISO: " + this.getISO() + "\n";
        strOut += strIfd + "Opto-ElectricConvFactor: " + this.getOptoElectricConvFactor() + "\n";
        strOut += strIfd + "ShutterSpeedValue: " + this.getShutterSpeedValue() + "\n";
        strOut += strIfd + "ApertureValue: " + this.getApertureValue() + "\n";
        strOut += strIfd + "BrightnessValue: " + this.getBrightnessValue() + "\n";
        strOut += strIfd + "ExposureCompensation: " + this.getExposureCompensation() + "\n";
        strOut += strIfd + "MaxApertureValue: " + this.getMaxApertureValue() + "\n";
        strOut += strIfd + "SubjectDistance: " + this.getSubjectDistance() + "\n";
        strOut += strIfd + "MeteringMode: " + this.getMeteringMode() + "\n";
        strOut += strIfd + "LightSource: " + this.getLightSource() + "\n";
        strOut += strIfd + "Flash: " + this.getFlash() + "\n";
        strOut += strIfd + "FocalLength: " + this.getFocalLength() + "\n";
        strOut += strIfd + "SubjectArea: " + this.getSubjectArea() + "\n";
        strOut += strIfd + "FlashEnergy: " + this.getFlashEnergy() + "\n";
        strOut += strIfd + "SpatialFrequencyResponse: " + this.getSpatialFrequencyResponse() + "\n";
        strOut += strIfd + "FocalPlaneXResolution: " + this.getFocalPlaneXResolution() + "\n";
        strOut += strIfd + "FocalPlaneYResolution: " + this.getFocalPlaneYResolution() + "\n";
        strOut += strIfd + "FocalPlaneResolutionUnit: " + this.getFocalPlaneResolutionUnit() + "\n";
        strOut += strIfd + "SubjectLocation: " + this.getSubjectLocation() + "\n";
        strOut += strIfd + "ExposureIndex: " + this.getExposureIndex() + "\n";
        strOut += strIfd + "SensingMethod: " + this.getSensingMethod() + "\n";
        strOut += strIfd + "FileSource: " + this.getFileSource() + "\n";
        strOut += strIfd + "SceneType: " + this.getSceneType() + "\n";
        strOut += strIfd + "CustomRendered: " + this.getCustomRendered() + "\n";
        strOut += strIfd + "ExposureMode: " + this.getExposureMode() + "\n";
        strOut += strIfd + "WhiteBalance: " + this.getWhiteBalance() + "\n";
        strOut += strIfd + "DigitalZoomRatio: " + this.getDigitalZoomRatio() + "\n";
        strOut += strIfd + "FocalLengthIn35mmFormat: " + this.getFocalLengthIn35mmFormat() + "\n";
        strOut += strIfd + "SceneCaptureType: " + this.getSceneCaptureType() + "\n";
        strOut += strIfd + "GainControl: " + this.getGainControl() + "\n";
        strOut += strIfd + "Contrast: " + this.getContrast() + "\n";
        strOut += strIfd + "Saturation: " + this.getSaturation() + "\n";
        strOut += strIfd + "Sharpness: " + this.getSharpness() + "\n";
        strOut += strIfd + "DeviceSettingDescription: " + this.getDeviceSettingDescription() + "\n";
        strOut += strIfd + "SubjectDistanceRange: " + this.getSubjectDistanceRange() + "\n";
        strOut += strIfd + "ImageUniqueID: " + this.getImageUniqueID() + "\n";

        strOut += "-------------------- IFD0 : --------------------\n";
        strOut += strIfd0 + "Make: " + this.getIfd0Make() + "\n";
        strOut += strIfd0 + "Model: " + this.getIfd0Model() + "\n";
        strOut += strIfd0 + "Orientation: " + this.getIfd0Orientation() + "\n";
        strOut += strIfd0 + "XResolution: " + this.getIfd0XResolution() + "\n";
        strOut += strIfd0 + "YResolution: " + this.getIfd0YResolution() + "\n";
        strOut += strIfd0 + "ResolutionUnit: " + this.getIfd0ResolutionUnit() + "\n";
        strOut += strIfd0 + "Software: " + this.getIfd0Software() + "\n";
        strOut += strIfd0 + "ModifyDate: " + this.getIfd0ModifyDate() + "\n";

        strOut += "-------------------- IFD1 : --------------------\n";
        strOut += strIfd1 + "Orientation: " + this.getIfd1Orientation() + "\n";
        strOut += strIfd1 + "XResolution: " + this.getIfd1XResolution() + "\n";
        strOut += strIfd1 + "YResolution: " + this.getIfd1YResolution() + "\n";
        strOut += strIfd1 + "ResolutionUnit: " + this.getIfd1ResolutionUnit() + "\n";

        strOut += "-------------------- GPS : --------------------\n";
        strOut += strGps + "GPSVersionID: " + this.getGPSVersionID() + "\n";
        strOut += strGps + "GPSLatitudeRef: " + this.getGPSLatitudeRef() + "\n";
        strOut += strGps + "GPSLatitude: " + this.getGPSLatitude() + "\n";
        strOut += strGps + "GPSLongitudeRef: " + this.getGPSLongitudeRef() + "\n";
        strOut += strGps + "GPSLongitude: " + this.getGPSLongitude() + "\n";
        strOut += strGps + "GPSAltitudeRef: " + this.getGPSAltitudeRef() + "\n";
        strOut += strGps + "GPSAltitude: " + this.getGPSAltitude() + "\n";
        strOut += strGps + "GPSTimeStamp: " + this.getGPSTimeStamp() + "\n";
        strOut += strGps + "GPSSatellites: " + this.getGPSSatellites() + "\n";
        strOut += strGps + "GPSStatus: " + this.getGPSStatus() + "\n";
        strOut += strGps + "GPSMeasureMode: " + this.getGPSMeasureMode() + "\n";
        strOut += strGps + "GPSDOP: " + this.getGPSDOP() + "\n";
        strOut += strGps + "GPSSpeedRef: " + this.getGPSSpeedRef() + "\n";
        strOut += strGps + "GPSSpeed: " + this.getGPSSpeed() + "\n";
        strOut += strGps + "GPSTrackRef: " + this.getGPSTrackRef() + "\n";
        strOut += strGps + "GPSTrack: " + this.getGPSTrack() + "\n";
        strOut += strGps + "GPSImgDirectionRef: " + this.getGPSImgDirectionRef() + "\n";
        strOut += strGps + "GPSImgDirection: " + this.getGPSImgDirection() + "\n";
        strOut += strGps + "GPSMapDatum: " + this.getGPSMapDatum() + "\n";
        strOut += strGps + "GPSDestLatitudeRef: " + this.getGPSDestLatitudeRef() + "\n";
        strOut += strGps + "GPSDestLatitude: " + this.getGPSDestLatitude() + "\n";
        strOut += strGps + "GPSDestLongitudeRef: " + this.getGPSDestLongitudeRef() + "\n";
        strOut += strGps + "GPSDestLongitude: " + this.getGPSDestLongitude() + "\n";
        strOut += strGps + "GPSDestBearingRef: " + this.getGPSDestBearingRef() + "\n";
        strOut += strGps + "GPSDestBearing: " + this.getGPSDestBearing() + "\n";
        strOut += strGps + "GPSDestDistanceRef: " + this.getGPSDestDistanceRef() + "\n";
        strOut += strGps + "GPSDestDistance: " + this.getGPSDestDistance() + "\n";
        strOut += strGps + "GPSProcessingMethod: " + this.getGPSProcessingMethod() + "\n";
        strOut += strGps + "GPSAreaInformation: " + this.getGPSAreaInformation() + "\n";
        strOut += strGps + "GPSDateStamp: " + this.getGPSDateStamp() + "\n";
        strOut += strGps + "GPSDifferential: " + this.getGPSDifferential() + "\n";

        //Iptc
        strOut += "-------------------- IPTC : --------------------\n";
        // The keyword list is printed through List.toString, as bracketed, comma-separated values.
        strOut += strIptc + "Keywords: " + this.getIptcKeywords() + "\n";
        strOut += strIptc + "City: " + this.getIptcCity() + "\n";
        strOut += strIptc + "Sub-location: " + this.getIptcSublocation() + "\n";
        strOut += strIptc + "Province-State: " + this.getIptcProvinceState() + "\n";
        strOut += strIptc + "Country-PrimaryLocationCode: " + this.getIptcCountryPrimaryLocationCode() + "\n";
        strOut += strIptc + "Country-PrimaryLocationName: " + this.getIptcCountryPrimaryLocationName() + "\n";

        // xmp-exif
        strOut += "-------------------- XMP-exif : --------------------\n";
        strOut += strXmpExif + "ExifVersion: " + this.getXmpExifVersion() + "\n";
        strOut += strXmpExif + "DateTimeOriginal: " + this.getXmpDateTimeOriginal() + "\n";
        strOut += strXmpExif + "DateTimeDigitized: " + this.getXmpDateTimeDigitized() + "\n";
        strOut += strXmpExif + "SubSecTime: " + this.getXmpSubSecTime() + "\n";
        strOut += strXmpExif + "SubSecTimeOriginal: " + this.getXmpSubSecTimeOriginal() + "\n";
        strOut += strXmpExif + "SubSecTimeDigitized: " + this.getXmpSubSecTimeDigitized() + "\n";
        strOut += strXmpExif + "GPSVersionID: " + this.getXmpGPSVersionID() + "\n";
        strOut += strXmpExif + "GPSMapDatum: " + this.getXmpGPSMapDatum() + "\n";
        strOut += strXmpExif + "GPSDateTime: " + this.getXmpGPSDateTime() + "\n";
        strOut += strXmpExif + "GPSAltitudeRef: " + this.getXmpGPSAltitudeRef() + "\n";
        strOut += strXmpExif + "GPSAltitude: " + this.getXmpGPSAltitude() + "\n";
        strOut += strXmpExif + "GPSLatitude: " + this.getXmpGPSLatitude() + "\n";
        strOut += strXmpExif + "GPSLongitude: " + this.getXmpGPSLongitude() + "\n";

        // xmp-iptcCore
        strOut += "-------------------- XMP-iptcCore : --------------------\n";
        strOut += strXmpIptcCore + "CountryCode: " + this.getXmpCountryCode() + "\n";
        strOut += strXmpIptcCore + "Location: " + this.getXmpLocation() + "\n";

        // xmp-dc
        strOut += "-------------------- XMP-dc : --------------------\n";
        strOut += strXmpDc + "Subject: " + this.getXmpSubject() + "\n";

        // xmp-photoshop
        strOut += "-------------------- XMP-photoshop : --------------------\n";
        strOut += strXmpPhotoshop + "City: " + this.getXmpCity() + "\n";
        strOut += strXmpPhotoshop + "Country: " + this.getXmpCountry() + "\n";
        strOut += strXmpPhotoshop + "State: " + this.getXmpState() + "\n";

        // xmp-tiff
        strOut += "-------------------- XMP-tiff : --------------------\n";
        strOut += strXmpTiff + "Make: " + this.getXmpMake() + "\n";

        // xmp-xmp
        strOut += "-------------------- XMP-xmp : --------------------\n";
        strOut += strXmpXmp   + "CreateDate: " + this.getXmpCreateDate() + "\n";
        strOut += strXmpXmp   + "MetadataDate: " + this.getXmpMetadataDate() + "\n";
        strOut += strXmpXmp   + "ModifyDate: " + this.getXmpModifyDate() + "\n";

        // xmp-lr
        strOut += "-------------------- XMP-lr : --------------------\n";
        strOut += strXmpLr + "HierarchicalSubject: " + this.getXmpHierarchicalSubject() + "\n";

        // The closing rule carries no trailing newline, so the result ends on it.
        strOut += "###################################################";

        // Returns the assembled report; nothing is cached, so each call rebuilds it from the
        // current getters.
        return strOut;
    }

    /**
     * Only tagContainer and sourceFile take part. Changing either one changes the hash, which
     * matters for instances kept in hash-based collections.
     */
    @Override
    public int hashCode()
    {
        // A fixed seed of 23 is folded with tagContainer first and sourceFile second; swapping the
        // order would give different hash values.
        int hash = 23;

        hash = HashCodeUtils.hash(hash, tagContainer);
        hash = HashCodeUtils.hash(hash, sourceFile);
        return hash;
    }

    /*
     * throws IllegalArgumentException in case of illegal argument
     */
    protected void check(String p) throws IllegalArgumentException
    {
        // Calling check with a literal null does not compile, because many reference overloads
        // apply and none is more specific. Callers always pass a typed variable, as
        // getHouseNoFromString and getStreetNamefromString do.
        if(null == p)
            throw new IllegalArgumentException("String input value == null!");
    }
    protected void check(LocationTagWriteBehaviour p) throws IllegalArgumentException
    {
        // Tests only for null; the message names the parameter type, so a stack trace shows which
        // overload fired.
        if(null == p)
            throw new IllegalArgumentException("LocationTagWriteBehaviour input value == null!");
    }
    protected void check(KeywordTagWriteBehaviour p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("KeywordTagWriteBehaviour input value == null!");
    }
    /**
     * The only overload that checks more than null: an empty list is rejected as well. A list
     * holding only null elements still passes.
     */
    protected void check(List<String> p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("List<String> input value == null!");
        if(p.size() <= 0)
            throw new IllegalArgumentException("List<String> input size <= 0!");
    }
    /**
     * Like most of the overloads that follow, this one throws only when the argument is null and
     * does not check the value's contents or range.
     */
    protected void check(ExifGpsVersion p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("ExifGpsVersion input value == null!");
    }
    /**
     * Any non-null Date passes, whatever instant it holds.
     */
    protected void check(Date p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("Date input value == null!");
    }
    protected void check(ExifToolVersion p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("ExifToolVersion input value == null!");
    }
    protected void check(ExifGpsTimeStamp p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("ExifGpsTimeStamp input value == null!");
    }
    /**
     * For a boxed type, a primitive argument is boxed automatically and so is never null. A plain
     * double therefore always passes this check.
     */
    protected void check(Double p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("Double input value == null!");
    }
    /**
     * An int argument resolves to this overload through boxing and always passes. A null Integer
     * variable throws.
     */
    protected void check(Integer p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("Integer input value == null!");
    }
    protected void check(ExifGpsTrack p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("ExifGpsTrack input value == null!");
    }
    protected void check(ExifGpsMeasureMode p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("ExifGpsMeasureMode input value == null!");
    }
    protected void check(ExifGpsSpeed.GpsSpeedRef p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("GpsSpeedRef input value == null!");
    }
    protected void check(ExifGpsDestDistance.GpsDestDistanceRef p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("GpsDestDistanceRef input value == null!");
    }
    protected void check(ExifGpsDestBearing.GpsDestBearingRef p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("GpsDestBearingRef input value == null!");
    }
    /**
     * Guards the same type that getGeoPosition(GPSValueType) builds, so such a value can be passed
     * straight through.
     */
    protected void check(ExifGpsValue p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("ExifGpsValue input value == null!");
    }
    /**
     * Lets a caller reject a null GPSValueType before it reaches a switch, where it would throw
     * NullPointerException rather than IllegalArgumentException.
     */
    protected void check(ExifGpsValue.GPSValueType p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("GPSValueType input value == null!");
    }
    protected void check(ExifGpsStatus p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("ExifGpsValue input value == null!");
    }
    protected void check(ExifGpsImgDirection.GpsImgDirectionRef p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("GpsImgDirectionRef input value == null!");
    }
    protected void check(ExifGpsDifferential p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("ExifGpsDifferential input value == null!");
    }
    protected void check(ExifGpsDestDistance p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("ExifGpsDestDistance input value == null!");
    }
    protected void check(ExifGpsDestBearing p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("ExifGpsDestBearing input value == null!");
    }
    protected void check(ExifGpsDateStamp p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("ExifGpsDateStamp input value == null!");
    }
    protected void check(ExifGpsAltitude p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("ExifGpsAltitude input value == null!");
    }
    /**
     * Guards the XMP coordinate type read by getXmpGeoPosition and hasXmpGPSInformation.
     */
    protected void check(XMPGpsValue p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("XMPGpsValue input value == null!");
    }
    protected void check(ExifGpsAltitudeRef p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("ExifGpsAltitude input value == null!");
    }
    /**
     * Covers the reference-letter enum that is paired with a coordinate value in
     * getGeoPosition(GPSValueType).
     */
    protected void check(ExifGpsValue.GPSValueRefType p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("GPSValueRefType input value == null!");
    }
    protected void check(ExifGpsTrack.GpsTrackRef p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("GpsTrackRef input value == null!");
    }
    protected void check(ExifGpsSpeed p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("ExifGpsSpeed input value == null!");
    }
    protected void check(ExifGpsProcessingMethod p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("ExifGpsProcessingMethod input value == null!");
    }
    protected void check(ExifGpsMapDatum p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("ExifGpsMapDatum input value == null!");
    }
    /**
     * The last overload follows the same rule: a null argument throws IllegalArgumentException and
     * anything else returns normally.
     */
    protected void check(ExifGpsImgDirection p) throws IllegalArgumentException
    {
        if(null == p)
            throw new IllegalArgumentException("ExifGpsImgDirection input value == null!");
    }
}
