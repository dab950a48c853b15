/*
 * Presents the metadata of one image file as typed getters and setters, grouped by family:
 * ExifTool, EXIF, IFD0, IFD1, GPS, IPTC and several XMP namespaces. Each accessor passes the
 * shared tagContainer to a per-family helper object, so every read and write goes through that
 * container and no tag value is held in this class. Each setter first hands its arguments to the
 * inherited check and only then delegates the write. The has... methods chain the getters to
 * report whether one family, or any family, holds a value. They treat null, and for list values
 * also an empty list, as absent.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

import java.io.File;
import java.util.Date;
import java.util.List;

import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.TagContainer;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ExifRational;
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
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ifd.ExifFlash;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ifd.ExifIFDVersion;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.xmp.XMPExifExifVersion;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.xmp.XMPGpsValue;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolVersion;
import space.universe.galaxy.solarsystem.earth.wrapper.behaviour.KeywordTagWriteBehaviour;
import space.universe.galaxy.solarsystem.earth.wrapper.behaviour.LocationTagWriteBehaviour;

public class ImageMetaData extends ImageMetaDataHelper implements Cloneable, ImageMetaDataInterface {

    /**
     * One helper object per metadata family, created anew for every instance. Java runs field
     * initializers before the constructor body, so all helpers exist before sourceFile and
     * tagContainer are assigned. None of them is given the container at construction; each
     * receives it as an argument on every call.
     */
    private ImageIFD0MetaData ifd0Data = new ImageIFD0MetaData();
    private ImageIFD1MetaData ifd1Data = new ImageIFD1MetaData();
    private ImageEXIFMetaData exifData = new ImageEXIFMetaData();
    private ImageEXIFTOOLMetaData exiftoolData = new ImageEXIFTOOLMetaData();
    /**
     * gpsData serves the EXIF GPS tags. The GPS values in the XMP EXIF namespace go through
     * xmp_exifData instead, so the two sets are read and written independently.
     */
    private ImageGPSMetaData gpsData = new ImageGPSMetaData();
    private ImageINTEROPMetaData interopData = new ImageINTEROPMetaData();
    /**
     * iptcData covers IPTC keywords and location fields. The XMP counterparts of the same
     * information are served by xmp_iptccoreData, xmp_photoshopData and xmp_dcData.
     */
    private ImageIPTCMetaData iptcData = new ImageIPTCMetaData();
    private ImageCOMPOSITEMetaData compositeData = new ImageCOMPOSITEMetaData();
    private ImageMAKER_NOTEMetaData maker_noteData = new ImageMAKER_NOTEMetaData();
    /**
     * xmp_exifData handles XMP EXIF values, including XMP copies of date and GPS values. Those
     * copies are separate from the ones exifData and gpsData serve.
     */
    private ImageXMP_EXIFMetaData xmp_exifData = new ImageXMP_EXIFMetaData();
    private ImageXMP_IPTCCOREMetaData xmp_iptccoreData = new ImageXMP_IPTCCOREMetaData();
    private ImageXMP_IPTCEXTMetaData xmp_iptcextData = new ImageXMP_IPTCEXTMetaData();
    private ImageXMP_DCMetaData xmp_dcData = new ImageXMP_DCMetaData();
    private ImageXMP_LRMetaData xmp_lrData = new ImageXMP_LRMetaData();
    private ImageXMP_AUXMetaData xmp_auxData = new ImageXMP_AUXMetaData();
    private ImageXMP_PHOTOSHOPMetaData xmp_photoshopData = new ImageXMP_PHOTOSHOPMetaData();
    private ImageXMP_TIFFMetaData xmp_tiffData = new ImageXMP_TIFFMetaData();
    private ImageXMP_XMPMetaData xmp_xmpData = new ImageXMP_XMPMetaData();
    private ImageXMP_CRSMetaData xmp_crsData = new ImageXMP_CRSMetaData();
    private ImageXMP_CRSSMetaData xmp_crssData = new ImageXMP_CRSSMetaData();
    private ImageXMP_AMPMMMetaData xmp_ampmmData = new ImageXMP_AMPMMMetaData();
    private ImageICC_HEADERMetaData icc_headerData = new ImageICC_HEADERMetaData();
    private ImageICC_PROFILEMetaData icc_profileData = new ImageICC_PROFILEMetaData();
    private ImageADOBEMetaData adobeData = new ImageADOBEMetaData();

    /**
     * The constructor only stores the file and the container in the inherited fields. No tag is
     * read here; the first container access happens when a getter or a has... method is called.
     */
    public ImageMetaData(File sourceFile, TagContainer tagContainer) {
        this.sourceFile = sourceFile;
        this.tagContainer = tagContainer;
    }

    // ===================
    // EXIF TOOL Metadata
    // ===================
    @Override
    public ExifToolVersion getExifToolVersion() {
        // hasExifToolMetaData depends on this single value, so a container without the ExifTool
        // version makes that family count as empty.
        return exiftoolData.getExifToolVersion(tagContainer);
    }

    // ===============
    // EXIF Metadata
    // ===============
    @Override
    public ExifIFDVersion getExifVersion() {
        // Each EXIF getter below passes tagContainer to exifData and returns its result unchanged.
        // hasExifMetaData treats a null result as "tag absent".
        return exifData.getExifVersion(tagContainer);
    }

    @Override
    public String getFlashpixVersion() {
        // Returned as a plain String, unlike getExifVersion, which returns the typed
        // ExifIFDVersion.
        return exifData.getFlashpixVersion(tagContainer);
    }

    @Override
    public Integer getColorSpace() {
        return exifData.getColorSpace(tagContainer);
    }

    @Override
    public String getComponentsConfiguration() {
        return exifData.getComponentsConfiguration(tagContainer);
    }

    @Override
    public Double getCompressedBitsPerPixel() {
        // Numeric EXIF values come back as boxed Double or Integer, so a missing tag can surface
        // as null. Callers that unbox without a null test would throw NullPointerException on
        // images lacking the tag.
        return exifData.getCompressedBitsPerPixel(tagContainer);
    }

    @Override
    public Integer getExifImageWidth() {
        return exifData.getExifImageWidth(tagContainer);
    }

    @Override
    public Integer getExifImageHeight() {
        return exifData.getExifImageHeight(tagContainer);
    }

    @Override
    public String getMakerNote() {
        return exifData.getMakerNote(tagContainer);
    }

    @Override
    public String getUserComment() {
        return exifData.getUserComment(tagContainer);
    }

    @Override
    public String getRelatedSoundFile() {
        return exifData.getRelatedSoundFile(tagContainer);
    }

    @Override
    public Date getDateTimeOriginal() {
        // Date-time original is the only EXIF value this class can write; every other getter in
        // this section has no matching setter here.
        return exifData.getDateTimeOriginal(tagContainer);
    }

    @Override
    public void setDateTimeOriginal(Date dateTimeOriginal) {
        // check runs before the write. If it throws, exifData.setDateTimeOriginal is never reached
        // and this call leaves the container as it was.
        check(dateTimeOriginal);
        exifData.setDateTimeOriginal(tagContainer, dateTimeOriginal);
    }

    @Override
    public Date getCreateDate() {
        // getCreateDate comes from exifData. getXmpCreateDate further down comes from xmp_xmpData,
        // so the two dates are separate values.
        return exifData.getCreateDate(tagContainer);
    }

    @Override
    public Integer getSubSecTime() {
        // The EXIF sub-second values are returned as Integer, while the XMP sub-second getters
        // further down return Date. The two families therefore cannot be compared without a
        // conversion.
        return exifData.getSubSecTime(tagContainer);
    }

    @Override
    public Integer getSubSecTimeOriginal() {
        return exifData.getSubSecTimeOriginal(tagContainer);
    }

    @Override
    public Integer getSubSecTimeDigitized() {
        return exifData.getSubSecTimeDigitized(tagContainer);
    }

    @Override
    public ExifRational getExposureTime() {
        // Exposure time keeps its rational form as ExifRational, whereas the aperture and shutter
        // related values below come back as Double.
        return exifData.getExposureTime(tagContainer);
    }

    @Override
    public Double getFNumber() {
        return exifData.getFNumber(tagContainer);
    }

    @Override
    public String getExposureProgram() {
        return exifData.getExposureProgram(tagContainer);
    }

    @Override
    public String getSpectralSensitivity() {
        return exifData.getSpectralSensitivity(tagContainer);
    }

    @Override
    public Integer getISO() {
        return exifData.getISO(tagContainer);
    }

    @Override
    public String getOptoElectricConvFactor() {
        return exifData.getOptoElectricConvFactor(tagContainer);
    }

    @Override
    public Double getShutterSpeedValue() {
        return exifData.getShutterSpeedValue(tagContainer);
    }

    @Override
    public Double getApertureValue() {
        return exifData.getApertureValue(tagContainer);
    }

    @Override
    public Double getBrightnessValue() {
        return exifData.getBrightnessValue(tagContainer);
    }

    @Override
    public Double getExposureCompensation() {
        return exifData.getExposureCompensation(tagContainer);
    }

    @Override
    public Double getMaxApertureValue() {
        return exifData.getMaxApertureValue(tagContainer);
    }

    @Override
    public String getSubjectDistance() {
        return exifData.getSubjectDistance(tagContainer);
    }

    @Override
    public String getMeteringMode() {
        return exifData.getMeteringMode(tagContainer);
    }

    @Override
    public String getLightSource() {
        return exifData.getLightSource(tagContainer);
    }

    @Override
    public ExifFlash getFlash() {
        return exifData.getFlash(tagContainer);
    }

    @Override
    public Double getFocalLength() {
        return exifData.getFocalLength(tagContainer);
    }

    @Override
    public List<Integer> getSubjectArea() {
        // Subject area is the only list-valued EXIF getter. hasExifMetaData counts a null list and
        // an empty list alike as absent.
        return exifData.getSubjectArea(tagContainer);
    }

    @Override
    public String getFlashEnergy() {
        return exifData.getFlashEnergy(tagContainer);
    }

    @Override
    public String getSpatialFrequencyResponse() {
        return exifData.getSpatialFrequencyResponse(tagContainer);
    }

    @Override
    public String getFocalPlaneXResolution() {
        return exifData.getFocalPlaneXResolution(tagContainer);
    }

    @Override
    public String getFocalPlaneYResolution() {
        return exifData.getFocalPlaneYResolution(tagContainer);
    }

    @Override
    public String getFocalPlaneResolutionUnit() {
        return exifData.getFocalPlaneResolutionUnit(tagContainer);
    }

    @Override
    public Pair<String, String> getSubjectLocation() {
        // Subject location is returned as a Pair of two Strings. hasExifMetaData tests only
        // whether the Pair itself is null, not its contents.
        return exifData.getSubjectLocation(tagContainer);
    }

    @Override
    public String getExposureIndex() {
        return exifData.getExposureIndex(tagContainer);
    }

    @Override
    public String getSensingMethod() {
        return exifData.getSensingMethod(tagContainer);
    }

    @Override
    public String getFileSource() {
        return exifData.getFileSource(tagContainer);
    }

    @Override
    public String getSceneType() {
        return exifData.getSceneType(tagContainer);
    }

    @Override
    public String getCustomRendered() {
        return exifData.getCustomRendered(tagContainer);
    }

    @Override
    public String getExposureMode() {
        return exifData.getExposureMode(tagContainer);
    }

    @Override
    public String getWhiteBalance() {
        return exifData.getWhiteBalance(tagContainer);
    }

    @Override
    public String getDigitalZoomRatio() {
        return exifData.getDigitalZoomRatio(tagContainer);
    }

    @Override
    public Double getFocalLengthIn35mmFormat() {
        // Focal length in 35 mm format is a Double here, like getFocalLength, so both can be
        // compared directly when present.
        return exifData.getFocalLengthIn35mmFormat(tagContainer);
    }

    @Override
    public String getSceneCaptureType() {
        return exifData.getSceneCaptureType(tagContainer);
    }

    @Override
    public String getGainControl() {
        return exifData.getGainControl(tagContainer);
    }

    @Override
    public String getContrast() {
        return exifData.getContrast(tagContainer);
    }

    @Override
    public String getSaturation() {
        return exifData.getSaturation(tagContainer);
    }

    @Override
    public String getSharpness() {
        return exifData.getSharpness(tagContainer);
    }

    @Override
    public String getDeviceSettingDescription() {
        return exifData.getDeviceSettingDescription(tagContainer);
    }

    @Override
    public String getSubjectDistanceRange() {
        return exifData.getSubjectDistanceRange(tagContainer);
    }

    @Override
    public String getImageUniqueID() {
        return exifData.getImageUniqueID(tagContainer);
    }

    // ==========
    // IFD 0 Metadata
    // ==========
    @Override
    public String getIfd0Make() {
        // IFD0 values are read-only through this class; ifd0Data is asked only for getters.
        // hasIfd0MetaData checks all eight of them.
        return ifd0Data.getIfd0Make(tagContainer);
    }

    @Override
    public String getIfd0Model() {
        return ifd0Data.getIfd0Model(tagContainer);
    }

    @Override
    public String getIfd0Orientation() {
        return ifd0Data.getIfd0Orientation(tagContainer);
    }

    @Override
    public Integer getIfd0XResolution() {
        return ifd0Data.getIfd0XResolution(tagContainer);
    }

    @Override
    public Integer getIfd0YResolution() {
        return ifd0Data.getIfd0YResolution(tagContainer);
    }

    @Override
    public String getIfd0ResolutionUnit() {
        return ifd0Data.getIfd0ResolutionUnit(tagContainer);
    }

    @Override
    public String getIfd0Software() {
        return ifd0Data.getIfd0Software(tagContainer);
    }

    @Override
    public Date getIfd0ModifyDate() {
        // The IFD0 modify date is read through ifd0Data and is a separate value from
        // getXmpModifyDate, which xmp_xmpData serves.
        return ifd0Data.getIfd0ModifyDate(tagContainer);
    }

    // ==========
    // IFD 1 Metadata
    // ==========
    
    @Override
    public String getIfd1Orientation() {
        // IFD1 has no make, model, software or date getter here, only orientation and resolution.
        // hasIfd1MetaData checks only these four.
        return ifd1Data.getIfd1Orientation(tagContainer);
    }

    @Override
    public Integer getIfd1XResolution() {
        return ifd1Data.getIfd1XResolution(tagContainer);
    }

    @Override
    public Integer getIfd1YResolution() {
        return ifd1Data.getIfd1YResolution(tagContainer);
    }

    @Override
    public String getIfd1ResolutionUnit() {
        return ifd1Data.getIfd1ResolutionUnit(tagContainer);
    }

    // ================
    // GPS EXIF Metadata
    // ================
    @Override
    public ExifGpsVersion getGPSVersionID() {
        // Every GPS value except the track and its reference has a setter in this section. Each
        // setter passes its argument to check and then writes through gpsData with the same
        // container.
        return gpsData.getGPSVersionID(tagContainer);
    }

    @Override
    public void setGPSVersionID(ExifGpsVersion version) {
        // The version is checked first and then written. Nothing else in the GPS group is updated
        // by this call.
        check(version);
        gpsData.setGPSVersionID(tagContainer, version);
    }

    @Override
    public ExifGpsValue.GPSValueRefType getGPSLatitudeRef() {
        return gpsData.getGPSLatitudeRef(tagContainer);
    }

    @Override
    public void setGPSLatitudeRef(ExifGpsValue.GPSValueRefType gpsLatitudeRef) {
        // The latitude reference and the latitude value are written by separate calls, and neither
        // setter here invokes the other. Updating a position means calling both for latitude and
        // both for longitude.
        check(gpsLatitudeRef);
        gpsData.setGPSLatitudeRef(tagContainer, gpsLatitudeRef);
    }

    @Override
    public Double getGPSLatitude() {
        return gpsData.getGPSLatitude(tagContainer);
    }

    @Override
    public void setGPSLatitude(Double latitude) {
        check(latitude);
        // Only the Double is passed on. Any pairing with the reference set through
        // setGPSLatitudeRef is left to gpsData and the container.
        gpsData.setGPSLatitude(tagContainer, latitude);
    }

    @Override
    public ExifGpsValue.GPSValueRefType getGPSLongitudeRef() {
        return gpsData.getGPSLongitudeRef(tagContainer);
    }

    @Override
    public void setGPSLongitudeRef(ExifGpsValue.GPSValueRefType gpsLongitudeRef) {
        check(gpsLongitudeRef);
        gpsData.setGPSLongitudeRef(tagContainer, gpsLongitudeRef);
    }

    @Override
    public Double getGPSLongitude() {
        return gpsData.getGPSLongitude(tagContainer);
    }

    @Override
    public void setGPSLongitude(Double longitude) {
        check(longitude);
        // As with latitude, the longitude value and its reference travel through separate setters,
        // each with its own check.
        gpsData.setGPSLongitude(tagContainer, longitude);
    }

    @Override
    public ExifGpsAltitudeRef getGPSAltitudeRef() {
        return gpsData.getGPSAltitudeRef(tagContainer);
    }

    @Override
    public void setGPSAltitudeRef(ExifGpsAltitudeRef gpsAltitudeRef) {
        check(gpsAltitudeRef);
        // The altitude reference is a separate typed value from ExifGpsAltitude, and setting one
        // does not set the other in this class.
        gpsData.setGPSAltitudeRef(tagContainer, gpsAltitudeRef);
    }

    @Override
    public ExifGpsAltitude getGPSAltitude() {
        return gpsData.getGPSAltitude(tagContainer);
    }

    @Override
    public void setGPSAltitude(ExifGpsAltitude gpsAltitude) {
        check(gpsAltitude);
        // The XMP EXIF altitude further down is written by setXmpGPSAltitude through a different
        // helper, so this call leaves that copy unchanged.
        gpsData.setGPSAltitude(tagContainer, gpsAltitude);
    }

    @Override
    public ExifGpsTimeStamp getGPSTimeStamp() {
        return gpsData.getGPSTimeStamp(tagContainer);
    }

    @Override
    public void setGPSTimeStamp(ExifGpsTimeStamp gpsTimeStamp) {
        check(gpsTimeStamp);
        gpsData.setGPSTimeStamp(tagContainer, gpsTimeStamp);
    }

    @Override
    public String getGPSSatellites() {
        return gpsData.getGPSSatellites(tagContainer);
    }

    @Override
    public void setGPSSatellites(String gpsSatellites) {
        check(gpsSatellites);
        // The satellites value is a plain String and, like the other setters, it passes through
        // check before gpsData writes it.
        gpsData.setGPSSatellites(tagContainer, gpsSatellites);
    }

    @Override
    public ExifGpsStatus getGPSStatus() {
        return gpsData.getGPSStatus(tagContainer);
    }

    @Override
    public void setGPSStatus(ExifGpsStatus gpsStatus) {
        check(gpsStatus);
        gpsData.setGPSStatus(tagContainer, gpsStatus);
    }

    @Override
    public ExifGpsMeasureMode getGPSMeasureMode() {
        return gpsData.getGPSMeasureMode(tagContainer);
    }

    @Override
    public void setGPSMeasureMode(ExifGpsMeasureMode gpsMeasureMode) {
        check(gpsMeasureMode);
        gpsData.setGPSMeasureMode(tagContainer, gpsMeasureMode);
    }

    @Override
    public Double getGPSDOP() {
        return gpsData.getGPSDOP(tagContainer);
    }

    @Override
    public void setGPSDOP(Double dop) {
        check(dop);
        // DOP is handled as a boxed Double; check receives the boxed value before the write.
        gpsData.setGPSDOP(tagContainer, dop);
    }

    @Override
    public ExifGpsSpeed.GpsSpeedRef getGPSSpeedRef() {
        return gpsData.getGPSSpeedRef(tagContainer);
    }

    @Override
    public void setGPSSpeedRef(ExifGpsSpeed.GpsSpeedRef gpsSpeedRef) {
        check(gpsSpeedRef);
        gpsData.setGPSSpeedRef(tagContainer, gpsSpeedRef);
    }

    @Override
    public Double getGPSSpeed() {
        return gpsData.getGPSSpeed(tagContainer);
    }

    @Override
    public void setGPSSpeed(Double gpsSpeed) {
        check(gpsSpeed);
        gpsData.setGPSSpeed(tagContainer, gpsSpeed);
    }

    @Override
    public ExifGpsTrack.GpsTrackRef getGPSTrackRef() {
        // Track and track reference are read-only here. hasGpsMetaData still includes both, so a
        // container holding only a track makes the GPS family non-empty.
        return gpsData.getGPSTrackRef(tagContainer);
    }

    @Override
    public Double getGPSTrack() {
        return gpsData.getGPSTrack(tagContainer);
    }

    @Override
    public ExifGpsImgDirection.GpsImgDirectionRef getGPSImgDirectionRef() {
        return gpsData.getGPSImgDirectionRef(tagContainer);
    }

    @Override
    public void setGPSImgDirectionRef(ExifGpsImgDirection.GpsImgDirectionRef gpsImgDirectionRef) {
        check(gpsImgDirectionRef);
        // The image-direction reference and value follow the same two-call pattern as latitude and
        // longitude.
        gpsData.setGPSImgDirectionRef(tagContainer, gpsImgDirectionRef);
    }

    @Override
    public Double getGPSImgDirection() {
        return gpsData.getGPSImgDirection(tagContainer);
    }

    @Override
    public void setGPSImgDirection(Double gpsImgDirection) {
        check(gpsImgDirection);
        gpsData.setGPSImgDirection(tagContainer, gpsImgDirection);
    }

    @Override
    public ExifGpsMapDatum getGPSMapDatum() {
        return gpsData.getGPSMapDatum(tagContainer);
    }

    @Override
    public void setGPSMapDatum(ExifGpsMapDatum gpsMapDatum) {
        check(gpsMapDatum);
        gpsData.setGPSMapDatum(tagContainer, gpsMapDatum);
    }

    @Override
    public ExifGpsValue.GPSValueRefType getGPSDestLatitudeRef() {
        return gpsData.getGPSDestLatitudeRef(tagContainer);
    }

    @Override
    public void setGPSDestLatitudeRef(ExifGpsValue.GPSValueRefType gpsDestLatitudeRef) {
        check(gpsDestLatitudeRef);
        // Destination latitude and longitude mirror the position setters: the reference and the
        // value each need their own call.
        gpsData.setGPSDestLatitudeRef(tagContainer, gpsDestLatitudeRef);
    }

    @Override
    public Double getGPSDestLatitude() {
        return gpsData.getGPSDestLatitude(tagContainer);
    }

    @Override
    public void setGPSDestLatitude(Double gpsDestLatitude) {
        check(gpsDestLatitude);
        gpsData.setGPSDestLatitude(tagContainer, gpsDestLatitude);
    }

    @Override
    public ExifGpsValue.GPSValueRefType getGPSDestLongitudeRef() {
        return gpsData.getGPSDestLongitudeRef(tagContainer);
    }

    @Override
    public void setGPSDestLongitudeRef(ExifGpsValue.GPSValueRefType gpsDestLongitudeRef) {
        check(gpsDestLongitudeRef);
        gpsData.setGPSDestLongitudeRef(tagContainer, gpsDestLongitudeRef);
    }

    @Override
    public Double getGPSDestLongitude() {
        return gpsData.getGPSDestLongitude(tagContainer);
    }

    @Override
    public void setGPSDestLongitude(Double gpsDestLongitude) {
        check(gpsDestLongitude);
        gpsData.setGPSDestLongitude(tagContainer, gpsDestLongitude);
    }

    @Override
    public ExifGpsDestBearing.GpsDestBearingRef getGPSDestBearingRef() {
        return gpsData.getGPSDestBearingRef(tagContainer);
    }

    @Override
    public void setGPSDestBearingRef(ExifGpsDestBearing.GpsDestBearingRef gpsDestBearingRef) {
        check(gpsDestBearingRef);
        // Bearing and distance are split the same way, into a reference enum and a Double value.
        gpsData.setGPSDestBearingRef(tagContainer, gpsDestBearingRef);
    }

    @Override
    public Double getGPSDestBearing() {
        return gpsData.getGPSDestBearing(tagContainer);
    }

    @Override
    public void setGPSDestBearing(Double gpsDestBearing) {
        check(gpsDestBearing);
        gpsData.setGPSDestBearing(tagContainer, gpsDestBearing);
    }

    @Override
    public ExifGpsDestDistance.GpsDestDistanceRef getGPSDestDistanceRef() {
        return gpsData.getGPSDestDistanceRef(tagContainer);
    }

    @Override
    public void setGPSDestDistanceRef(ExifGpsDestDistance.GpsDestDistanceRef gpsDestDistanceRef) {
        check(gpsDestDistanceRef);
        gpsData.setGPSDestDistanceRef(tagContainer, gpsDestDistanceRef);
    }

    @Override
    public Double getGPSDestDistance() {
        return gpsData.getGPSDestDistance(tagContainer);
    }

    @Override
    public void setGPSDestDistance(Double gpsDestDistance) {
        check(gpsDestDistance);
        gpsData.setGPSDestDistance(tagContainer, gpsDestDistance);
    }

    @Override
    public ExifGpsProcessingMethod getGPSProcessingMethod() {
        return gpsData.getGPSProcessingMethod(tagContainer);
    }

    @Override
    public void setGPSProcessingMethod(ExifGpsProcessingMethod gpsProcessingMethod) {
        check(gpsProcessingMethod);
        // The processing method uses the typed ExifGpsProcessingMethod, while the area information
        // next to it is a plain String.
        gpsData.setGPSProcessingMethod(tagContainer, gpsProcessingMethod);
    }

    @Override
    public String getGPSAreaInformation() {
        return gpsData.getGPSAreaInformation(tagContainer);
    }

    @Override
    public void setGPSAreaInformation(String gpsAreaInformation) {
        check(gpsAreaInformation);
        gpsData.setGPSAreaInformation(tagContainer, gpsAreaInformation);
    }

    @Override
    public ExifGpsDateStamp getGPSDateStamp() {
        return gpsData.getGPSDateStamp(tagContainer);
    }

    @Override
    public void setGPSDateStamp(ExifGpsDateStamp gpsDateStamp) {
        check(gpsDateStamp);
        // The GPS date stamp is a typed value separate from the XMP GPS date-time returned by
        // getXmpGPSDateTime, which has no setter here.
        gpsData.setGPSDateStamp(tagContainer, gpsDateStamp);
    }

    @Override
    public ExifGpsDifferential getGPSDifferential() {
        return gpsData.getGPSDifferential(tagContainer);
    }

    @Override
    public void setGPSDifferential(ExifGpsDifferential gpsDifferential) {
        check(gpsDifferential);
        gpsData.setGPSDifferential(tagContainer, gpsDifferential);
    }

    // ==============
    // IPTC Metadata
    // ==============
    @Override
    public List<String> getIptcKeywords() {
        // Keywords come back as a List. hasIptcMetaData counts a null list and an empty list alike
        // as "no keywords".
        return iptcData.getIptcKeywords(tagContainer);
    }

    @Override
    public void setIptcKeywords(List<String> iptcKeywords, KeywordTagWriteBehaviour keywordTagWriteBehaviour) {
        // The keyword list is checked before the behaviour, and both checks finish before any
        // write. If either throws, iptcData is never called. The list itself is passed on
        // untouched, and how it combines with existing keywords is left to iptcData and the
        // behaviour.
        check(iptcKeywords);
        check(keywordTagWriteBehaviour);
        iptcData.setIptcKeywords(tagContainer, iptcKeywords, keywordTagWriteBehaviour);
    }

    @Override
    public String getIptcCity() {
        return iptcData.getIptcCity(tagContainer);
    }

    @Override
    public void setIptcCity(String iptcCity, LocationTagWriteBehaviour locationTagWriteBehaviour) {
        // Every IPTC location setter uses the same order: check the value, check the
        // LocationTagWriteBehaviour, then delegate to iptcData with the container.
        check(iptcCity);
        check(locationTagWriteBehaviour);
        iptcData.setIptcCity(tagContainer, iptcCity, locationTagWriteBehaviour);
    }

    @Override
    public String getIptcSublocation() {
        return iptcData.getIptcSublocation(tagContainer);
    }

    @Override
    public void setIptcSublocation(String iptcSublocation, LocationTagWriteBehaviour locationTagWriteBehaviour) {
        check(iptcSublocation);
        check(locationTagWriteBehaviour);
        iptcData.setIptcSublocation(tagContainer, iptcSublocation, locationTagWriteBehaviour);
    }

    @Override
    public String getIptcProvinceState() {
        return iptcData.getIptcProvinceState(tagContainer);
    }

    @Override
    public void setIptcProvinceState(String iptcProvinceState, LocationTagWriteBehaviour locationTagWriteBehaviour) {
        check(iptcProvinceState);
        check(locationTagWriteBehaviour);
        iptcData.setIptcProvinceState(tagContainer, iptcProvinceState, locationTagWriteBehaviour);
    }

    @Override
    public String getIptcCountryPrimaryLocationCode() {
        return iptcData.getIptcCountryPrimaryLocationCode(tagContainer);
    }

    @Override
    public void setIptcCountryPrimaryLocationCode(String iptcCountryPrimaryLocationCode, LocationTagWriteBehaviour locationTagWriteBehaviour) {
        check(iptcCountryPrimaryLocationCode);
        check(locationTagWriteBehaviour);
        // The country code written here goes to iptcData only. The XMP IPTC core country code is
        // set separately through setXmpCountryCode.
        iptcData.setIptcCountryPrimaryLocationCode(tagContainer, iptcCountryPrimaryLocationCode, locationTagWriteBehaviour);
    }

    @Override
    public String getIptcCountryPrimaryLocationName() {
        return iptcData.getIptcCountryPrimaryLocationName(tagContainer);
    }

    @Override
    public void setIptcCountryPrimaryLocationName(String iptcCountryPrimaryLocationName, LocationTagWriteBehaviour locationTagWriteBehaviour) {
        check(iptcCountryPrimaryLocationName);
        check(locationTagWriteBehaviour);
        iptcData.setIptcCountryPrimaryLocationName(tagContainer, iptcCountryPrimaryLocationName, locationTagWriteBehaviour);
    }

    // =========================
    // XMP EXIF namespace Metadata
    // =========================
    @Override
    public XMPExifExifVersion getXmpExifVersion() {
        // The XMP EXIF namespace holds its own copies of date and GPS values. getDateTimeOriginal
        // and getXmpDateTimeOriginal query different helpers, and setting one does not set the
        // other in this class.
        return xmp_exifData.getXmpExifVersion(tagContainer);
    }

    @Override
    public Date getXmpDateTimeOriginal() {
        return xmp_exifData.getXmpDateTimeOriginal(tagContainer);
    }

    @Override
    public void setXmpDateTimeOriginal(Date xmpExifDateTimeOriginal) {
        check(xmpExifDateTimeOriginal);
        // The check comes first, then xmp_exifData writes the date. The EXIF date-time original
        // read by getDateTimeOriginal stays as it was.
        xmp_exifData.setXmpDateTimeOriginal(tagContainer, xmpExifDateTimeOriginal);
    }

    @Override
    public Date getXmpDateTimeDigitized() {
        return xmp_exifData.getXmpDateTimeDigitized(tagContainer);
    }

    @Override
    public void setXmpDateTimeDigitized(Date xmpExifDateTimeDigitized) {
        check(xmpExifDateTimeDigitized);
        xmp_exifData.setXmpDateTimeDigitized(tagContainer, xmpExifDateTimeDigitized);
    }

    @Override
    public Date getXmpSubSecTime() {
        // The XMP sub-second values are returned as Date, unlike the Integer sub-second getters in
        // the EXIF section.
        return xmp_exifData.getXmpSubSecTime(tagContainer);
    }

    @Override
    public Date getXmpSubSecTimeOriginal() {
        return xmp_exifData.getXmpSubSecTimeOriginal(tagContainer);
    }

    @Override
    public Date getXmpSubSecTimeDigitized() {
        return xmp_exifData.getXmpSubSecTimeDigitized(tagContainer);
    }

    @Override
    public ExifGpsVersion getXmpGPSVersionID() {
        // The XMP GPS version, map datum and GPS date-time are read-only here. Only altitude,
        // altitude reference, latitude and longitude have XMP setters.
        return xmp_exifData.getXmpGPSVersionID(tagContainer);
    }

    @Override
    public ExifGpsMapDatum getXmpGPSMapDatum() {
        return xmp_exifData.getXmpGPSMapDatum(tagContainer);
    }

    @Override
    public Date getXmpGPSDateTime() {
        return xmp_exifData.getXmpGPSDateTime(tagContainer);
    }

    @Override
    public ExifGpsAltitudeRef getXmpGPSAltitudeRef() {
        return xmp_exifData.getXmpGPSAltitudeRef(tagContainer);
    }

    @Override
    public void setXmpGPSAltitudeRef(ExifGpsAltitudeRef gpsAltitudeRef) {
        check(gpsAltitudeRef);
        xmp_exifData.setXmpGPSAltitudeRef(tagContainer, gpsAltitudeRef);
    }

    @Override
    public ExifGpsAltitude getXmpGPSAltitude() {
        return xmp_exifData.getXmpGPSAltitude(tagContainer);
    }

    @Override
    public void setXmpGPSAltitude(ExifGpsAltitude gpsAltitude) {
        check(gpsAltitude);
        xmp_exifData.setXmpGPSAltitude(tagContainer, gpsAltitude);
    }

    @Override
    public XMPGpsValue getXmpGPSLatitude() {
        // In the XMP namespace, latitude is one XMPGpsValue object rather than the separate
        // reference and Double used by the EXIF GPS accessors. One setter call therefore replaces
        // it here.
        return xmp_exifData.getXmpGPSLatitude(tagContainer);
    }

    @Override
    public void setXmpGPSLatitude(XMPGpsValue gpsLatitude) {
        check(gpsLatitude);
        xmp_exifData.setXmpGPSLatitude(tagContainer, gpsLatitude);
    }

    @Override
    public XMPGpsValue getXmpGPSLongitude() {
        return xmp_exifData.getXmpGPSLongitude(tagContainer);
    }

    @Override
    public void setXmpGPSLongitude(XMPGpsValue gpsLongitude) {
        check(gpsLongitude);
        xmp_exifData.setXmpGPSLongitude(tagContainer, gpsLongitude);
    }

    // ================================
    // XMP IPTC CORE namespace Metadata
    // ================================

    @Override
    public String getXmpCountryCode() {
        // The XMP IPTC core values are read and written through xmp_iptccoreData. Although the
        // setters' parameters carry IPTC names, these values are separate from the ones iptcData
        // serves.
        return xmp_iptccoreData.getXmpCountryCode(tagContainer);
    }

    @Override
    public void setXmpCountryCode(String iptcCountryPrimaryLocationCode, LocationTagWriteBehaviour locationTagWriteBehaviour) {
        check(iptcCountryPrimaryLocationCode);
        check(locationTagWriteBehaviour);
        // Same order as the IPTC setters: value check, behaviour check, then the write through
        // xmp_iptccoreData.
        xmp_iptccoreData.setXmpCountryCode(tagContainer, iptcCountryPrimaryLocationCode, locationTagWriteBehaviour);
    }

    @Override
    public String getXmpLocation() {
        return xmp_iptccoreData.getXmpLocation(tagContainer);
    }

    @Override
    public void setXmpLocation(String iptcCountryPrimaryLocationName, LocationTagWriteBehaviour locationTagWriteBehaviour) {
        check(iptcCountryPrimaryLocationName);
        check(locationTagWriteBehaviour);
        xmp_iptccoreData.setXmpLocation(tagContainer, iptcCountryPrimaryLocationName, locationTagWriteBehaviour);
    }

    // =========================
    // XMP DC namespace Metadata
    // =========================
    @Override
    public List<String> getXmpSubject() {
        // The XMP DC subject list is the XMP counterpart of the keywords. hasXmpDcMetaData needs
        // it to be both non-null and non-empty.
        return xmp_dcData.getXmpSubject(tagContainer);
    }

    @Override
    public void setXmpSubject(List<String> dcSubjects, KeywordTagWriteBehaviour keywordTagWriteBehaviour) {
        check(dcSubjects);
        check(keywordTagWriteBehaviour);
        // The subject list and its KeywordTagWriteBehaviour are checked in that order before
        // xmp_dcData performs the write.
        xmp_dcData.setXmpSubject(tagContainer, dcSubjects, keywordTagWriteBehaviour);
    }

    // =========================
    // XMP PHOTOSHOP namespace Metadata
    // =========================
    @Override
    public String getXmpCity() {
        // City, country and state in this section are read and written through xmp_photoshopData,
        // independently of the IPTC city and province/state accessors.
        return xmp_photoshopData.getXmpCity(tagContainer);
    }

    @Override
    public void setXmpCity(String photoshopCity, LocationTagWriteBehaviour locationTagWriteBehaviour) {
        check(photoshopCity);
        check(locationTagWriteBehaviour);
        xmp_photoshopData.setXmpCity(tagContainer, photoshopCity, locationTagWriteBehaviour);
    }

    @Override
    public String getXmpCountry() {
        return xmp_photoshopData.getXmpCountry(tagContainer);
    }

    @Override
    public void setXmpCountry(String photoshopCountry, LocationTagWriteBehaviour locationTagWriteBehaviour) {
        check(photoshopCountry);
        check(locationTagWriteBehaviour);
        xmp_photoshopData.setXmpCountry(tagContainer, photoshopCountry, locationTagWriteBehaviour);
    }

    @Override
    public String getXmpState() {
        return xmp_photoshopData.getXmpState(tagContainer);
    }

    @Override
    public void setXmpState(String photoshopState, LocationTagWriteBehaviour locationTagWriteBehaviour) {
        check(photoshopState);
        check(locationTagWriteBehaviour);
        xmp_photoshopData.setXmpState(tagContainer, photoshopState, locationTagWriteBehaviour);
    }

    // =========================
    // XMP TIFF namespace Metadata
    // =========================
    @Override
    public String getXmpMake() {
        // Make is the only XMP TIFF value exposed here, and it is read-only. hasXmpTiffMetaData
        // depends on it alone.
        return xmp_tiffData.getXmpMake(tagContainer);
    }

    // =========================
    // XMP XMP namespace Metadata
    // =========================
    @Override
    public Date getXmpCreateDate() {
        // The three XMP dates are each read and written through xmp_xmpData. They are separate
        // from the EXIF create date and the IFD0 modify date.
        return xmp_xmpData.getXmpCreateDate(tagContainer);
    }

    @Override
    public void setXmpCreateDate(Date xmpCreateDate) {
        check(xmpCreateDate);
        xmp_xmpData.setXmpCreateDate(tagContainer, xmpCreateDate);
    }

    @Override
    public Date getXmpMetadataDate() {
        return xmp_xmpData.getXmpMetadataDate(tagContainer);
    }

    @Override
    public void setXmpMetadataDate(Date xmpMetadataDate) {
        check(xmpMetadataDate);
        xmp_xmpData.setXmpMetadataDate(tagContainer, xmpMetadataDate);
    }

    @Override
    public Date getXmpModifyDate() {
        return xmp_xmpData.getXmpModifyDate(tagContainer);
    }

    @Override
    public void setXmpModifyDate(Date xmpModifyDate) {
        check(xmpModifyDate);
        xmp_xmpData.setXmpModifyDate(tagContainer, xmpModifyDate);
    }

    // =========================
    // XMP HIERARCHICAL SUBJECT Metadata
    // =========================
    @Override
    public List<String> getXmpHierarchicalSubject() {
        // The hierarchical subject list is served by xmp_lrData. Its setter takes the same kind of
        // KeywordTagWriteBehaviour as the IPTC keyword and XMP DC subject setters.
        return xmp_lrData.getXmpHierarchicalSubject(tagContainer);
    }

    @Override
    public void setXmpHierarchicalSubject(List<String> hierarchicalSubject, KeywordTagWriteBehaviour keywordTagWriteBehaviour) {
        check(hierarchicalSubject);
        check(keywordTagWriteBehaviour);
        xmp_lrData.setXmpHierarchicalSubject(tagContainer, hierarchicalSubject, keywordTagWriteBehaviour);
    }

    // =========================
    // Helpers
    // =========================
    public boolean hasMetaData() {
        // Each true != test is the negation of one family check, so the chained && holds only when
        // all 24 checks report false. Evaluation stops at the first family that reports true.
        // Example: if hasIfd0MetaData finds a model string, the other 23 checks never run and the
        // method returns true without further container reads.
        if (true != this.hasIfd0MetaData()
                && true != this.hasIfd1MetaData()
                && true != this.hasExifMetaData()
                && true != this.hasExifToolMetaData()
                && true != this.hasGpsMetaData()
                && true != this.hasInteropMetaData()
                && true != this.hasIptcMetaData()
                && true != this.hasCompositeMetaData()
                && true != this.hasMakerNoteMetaData()
                && true != this.hasXmpExifMetaData()
                && true != this.hasXmpIptccoreMetaData()
                && true != this.hasXmpIptcextMetaData()
                && true != this.hasXmpDcMetaData()
                && true != this.hasXmpLrMetaData()
                && true != this.hasXmpAuxMetaData()
                && true != this.hasXmpPhotoshopMetaData()
                && true != this.hasXmpTiffMetaData()
                && true != this.hasXmpXmpMetaData()
                && true != this.hasXmpCrsMetaData()
                && true != this.hasXmpCrssMetaData()
                && true != this.hasXmpXmpmmMetaData()
                && true != this.hasIccHeaderMetaData()
                && true != this.hasIccProfileMetaData()
                && true != this.hasAdobeMetaData()) {
            // Reached only when each of the 24 family checks returned false, meaning every getter
            // consulted found nothing.
            return false;
        }
        // Reached as soon as any single family reports a value; one non-null tag anywhere is
        // enough.
        return true;
    }

    /**
     * Do we have any metadata which get's stored as ifd0 information?
     */
    public boolean hasIfd0MetaData() {

        // The getters are called in order until one returns non-null, and the rest are skipped.
        // Example: a container with only an orientation value calls getIfd0Make, getIfd0Model and
        // getIfd0Orientation, then returns true. The checks go through this.getIfd0..., so a
        // subclass overriding a getter also changes this result.
        if (null == this.getIfd0Make()
                && null == this.getIfd0Model()
                && null == this.getIfd0Orientation()
                && null == this.getIfd0XResolution()
                && null == this.getIfd0YResolution()
                && null == this.getIfd0ResolutionUnit()
                && null == this.getIfd0Software()
                && null == this.getIfd0ModifyDate()) {
            return false;
        }
        return true;
    }

    /**
     * Do we have any metadata which get's stored as ifd1 information?
     */
    public boolean hasIfd1MetaData() {

        // Same pattern as hasIfd0MetaData, limited to the four IFD1 getters. A single non-null
        // resolution unit is enough to return true.
        if (null == this.getIfd1Orientation()
                && null == this.getIfd1XResolution()
                && null == this.getIfd1YResolution()
                && null == this.getIfd1ResolutionUnit()) {
            return false;
        }
        return true;
    }

    public boolean hasExifMetaData() {

        // With no EXIF values present, all 55 getters run, each going through exifData to the
        // container. A getter added to the EXIF section counts here only if it is also added to
        // this condition.
        if (null == this.getExifVersion()
                && null == this.getFlashpixVersion()
                && null == this.getColorSpace()
                && null == this.getComponentsConfiguration()
                && null == this.getCompressedBitsPerPixel()
                && null == this.getExifImageWidth()
                && null == this.getExifImageHeight()
                && null == this.getMakerNote()
                && null == this.getUserComment()
                && null == this.getRelatedSoundFile()
                && null == this.getDateTimeOriginal()
                && null == this.getCreateDate()
                && null == this.getSubSecTime()
                && null == this.getSubSecTimeOriginal()
                && null == this.getSubSecTimeDigitized()
                && null == this.getExposureTime()
                && null == this.getFNumber()
                && null == this.getExposureProgram()
                && null == this.getSpectralSensitivity()
                && null == this.getISO()
                && null == this.getOptoElectricConvFactor()
                && null == this.getShutterSpeedValue()
                && null == this.getApertureValue()
                && null == this.getBrightnessValue()
                && null == this.getExposureCompensation()
                && null == this.getMaxApertureValue()
                && null == this.getSubjectDistance()
                && null == this.getMeteringMode()
                && null == this.getLightSource()
                && null == this.getFlash()
                && null == this.getFocalLength()
                && (null == this.getSubjectArea() || false != this.getSubjectArea().isEmpty())
                && null == this.getFlashEnergy()
                && null == this.getSpatialFrequencyResponse()
                && null == this.getFocalPlaneXResolution()
                && null == this.getFocalPlaneYResolution()
                && null == this.getFocalPlaneResolutionUnit()
                && null == this.getSubjectLocation()
                && null == this.getExposureIndex()
                && null == this.getSensingMethod()
                && null == this.getFileSource()
                && null == this.getSceneType()
                && null == this.getCustomRendered()
                && null == this.getExposureMode()
                && null == this.getWhiteBalance()
                && null == this.getDigitalZoomRatio()
                && null == this.getFocalLengthIn35mmFormat()
                && null == this.getSceneCaptureType()
                && null == this.getGainControl()
                && null == this.getContrast()
                && null == this.getSaturation()
                && null == this.getSharpness()
                && null == this.getDeviceSettingDescription()
                && null == this.getSubjectDistanceRange()
                && null == this.getImageUniqueID()) {
            // Returning false here means all 55 EXIF conditions held: every scalar getter returned
            // null, and the subject area was null or empty.
            return false;
        }
        return true;
    }

    public boolean hasExifToolMetaData() {
        // A null ExifTool version alone decides the result. No other ExifTool value is consulted.
        if (null == this.getExifToolVersion()) {
            return false;
        }
        return true;
    }

    public boolean hasGpsMetaData() {

        // All 31 GPS getters, the read-only track pair included, are tested in order until one
        // returns non-null. A reference on its own, such as a latitude reference without a
        // latitude, already makes the GPS family count as present.
        if (null == this.getGPSVersionID()
                && null == this.getGPSLatitudeRef()
                && null == this.getGPSLatitude()
                && null == this.getGPSLongitudeRef()
                && null == this.getGPSLongitude()
                && null == this.getGPSAltitudeRef()
                && null == this.getGPSAltitude()
                && null == this.getGPSTimeStamp()
                && null == this.getGPSSatellites()
                && null == this.getGPSStatus()
                && null == this.getGPSMeasureMode()
                && null == this.getGPSDOP()
                && null == this.getGPSSpeedRef()
                && null == this.getGPSSpeed()
                && null == this.getGPSTrackRef()
                && null == this.getGPSTrack()
                && null == this.getGPSImgDirectionRef()
                && null == this.getGPSImgDirection()
                && null == this.getGPSMapDatum()
                && null == this.getGPSDestLatitudeRef()
                && null == this.getGPSDestLatitude()
                && null == this.getGPSDestLongitudeRef()
                && null == this.getGPSDestLongitude()
                && null == this.getGPSDestBearingRef()
                && null == this.getGPSDestBearing()
                && null == this.getGPSDestDistanceRef()
                && null == this.getGPSDestDistance()
                && null == this.getGPSProcessingMethod()
                && null == this.getGPSAreaInformation()
                && null == this.getGPSDateStamp()
                && null == this.getGPSDifferential()) {
            return false;
        }
        return true;
    }

    public boolean hasInteropMetaData() {
        return false;
    }

    public boolean hasIptcMetaData() {

        // The keyword list is tested first. With the list [] and every location getter returning
        // null, the method returns false. With ["beach"], it returns true without reading any
        // location field. When the list is non-null, getIptcKeywords is called twice, so iptcData
        // reads the container twice.
        if ((null == this.getIptcKeywords() || false != this.getIptcKeywords().isEmpty())
                && null == this.getIptcCity()
                && null == this.getIptcSublocation()
                && null == this.getIptcProvinceState()
                && null == this.getIptcCountryPrimaryLocationCode()
                && null == this.getIptcCountryPrimaryLocationName()) {
            return false;
        }
        return true;
    }

    public boolean hasCompositeMetaData() {
        return false;
    }

    public boolean hasMakerNoteMetaData() {
        return false;
    }

    public boolean hasXmpExifMetaData() {

        // The XMP EXIF check covers all 13 getters of that section, including the read-only
        // version and sub-second values. The XMP latitude and longitude count as present whenever
        // their XMPGpsValue object is non-null.
        if (null == this.getXmpExifVersion()
                && null == this.getXmpDateTimeOriginal()
                && null == this.getXmpDateTimeDigitized()
                && null == this.getXmpSubSecTime()
                && null == this.getXmpSubSecTimeOriginal()
                && null == this.getXmpSubSecTimeDigitized()
                && null == this.getXmpGPSVersionID()
                && null == this.getXmpGPSMapDatum()
                && null == this.getXmpGPSDateTime()
                && null == this.getXmpGPSAltitudeRef()
                && null == this.getXmpGPSAltitude()
                && null == this.getXmpGPSLatitude()
                && null == this.getXmpGPSLongitude()) {
            return false;
        }
        return true;
    }

    public boolean hasXmpIptccoreMetaData() {
        // Either the XMP country code or the XMP location is enough, and the IPTC location getters
        // are not consulted here.
        if (null == this.getXmpCountryCode()
                && null == this.getXmpLocation()) {
            return false;
        }
        return true;
    }

    public boolean hasXmpIptcextMetaData() {
        return false;
    }

    public boolean hasXmpDcMetaData() {
        // The test is written the other way round from most checks here: it returns true only for
        // a non-null, non-empty subject list. An empty list gives false. getXmpSubject is called
        // twice on a non-null result, so the container is read twice.
        if (null != this.getXmpSubject() && false == this.getXmpSubject().isEmpty()) {
            return true;
        }
        return false;
    }

    public boolean hasXmpLrMetaData() {
        // Same positive form as hasXmpDcMetaData, applied to the hierarchical subject list: null
        // or empty gives false, and any entry gives true.
        if (null != this.getXmpHierarchicalSubject() && false == this.getXmpHierarchicalSubject().isEmpty()) {
            return true;
        }
        return false;
    }

    public boolean hasXmpAuxMetaData() {
        return false;
    }

    public boolean hasXmpPhotoshopMetaData() {
        // Any one of city, country or state makes the Photoshop family present. All three are read
        // only when the earlier ones are null.
        if (null == this.getXmpCity()
                && null == this.getXmpCountry()
                && null == this.getXmpState()) {
            return false;
        }
        return true;
    }

    public boolean hasXmpTiffMetaData() {
        // Only the XMP make is consulted; the result follows directly from whether xmp_tiffData
        // returns null.
        if (null == this.getXmpMake()) {
            return false;
        }
        return true;
    }

    public boolean hasXmpXmpMetaData() {
        // Any of the three XMP dates makes the family present. The create date is read first, and
        // the later dates are read only while the earlier ones are null.
        if (null == this.getXmpCreateDate() && null == this.getXmpMetadataDate() && null == this.getXmpModifyDate()) {
            return false;
        }
        return true;
    }

    public boolean hasXmpCrsMetaData() {
        return false;
    }

    public boolean hasXmpCrssMetaData() {
        return false;
    }

    public boolean hasXmpXmpmmMetaData() {
        return false;
    }

    public boolean hasIccHeaderMetaData() {
        return false;
    }

    public boolean hasIccProfileMetaData() {
        return false;
    }

    public boolean hasAdobeMetaData() {
        return false;
    }
}
