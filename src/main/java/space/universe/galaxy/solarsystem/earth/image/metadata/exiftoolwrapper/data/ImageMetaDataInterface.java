/*
 * Declares the full read and write surface for one image's metadata, grouped by source: EXIF IFD
 * camera and exposure values, IFD0 and IFD1 image properties, GPS tags, IPTC location and keyword
 * tags, and XMP date, GPS, location and subject tags. None of its methods takes a TagContainer, so
 * which tags are read or written is settled by the implementation, not the caller. Most values are
 * only readable. Setters exist for the original capture date, most GPS tags, the IPTC and XMP
 * location and keyword tags, and several XMP dates and GPS values. Location setters take a
 * LocationTagWriteBehaviour and list setters a KeywordTagWriteBehaviour.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

import java.util.Date;
import java.util.List;

import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;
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

public interface ImageMetaDataInterface {
    ExifToolVersion getExifToolVersion();

    /**
     * Returns the IFD-typed ExifIFDVersion; the XMP counterpart further down, getXmpExifVersion,
     * returns XMPExifExifVersion instead.
     */
    ExifIFDVersion getExifVersion();

    String getFlashpixVersion();

    /**
     * Numeric getters return boxed types such as Integer and Double, so an implementation may
     * return null for them. Callers should check before unboxing to avoid a NullPointerException.
     */
    Integer getColorSpace();

    String getComponentsConfiguration();

    Double getCompressedBitsPerPixel();

    Integer getExifImageWidth();

    Integer getExifImageHeight();

    String getMakerNote();

    String getUserComment();

    String getRelatedSoundFile();

    /**
     * getDateTimeOriginal is the only value in this EXIF block with a setter; everything else from
     * getExifToolVersion to getImageUniqueID is read-only through this interface.
     */
    Date getDateTimeOriginal();

    void setDateTimeOriginal(Date date);

    Date getCreateDate();

    Integer getSubSecTime();

    Integer getSubSecTimeOriginal();

    Integer getSubSecTimeDigitized();

    /**
     * Exposure time is the only ExifRational here, while the aperture, shutter and brightness
     * values are plain Doubles.
     */
    ExifRational getExposureTime();

    Double getFNumber();

    String getExposureProgram();

    String getSpectralSensitivity();

    Integer getISO();

    String getOptoElectricConvFactor();

    Double getShutterSpeedValue();

    Double getApertureValue();

    Double getBrightnessValue();

    Double getExposureCompensation();

    Double getMaxApertureValue();

    String getSubjectDistance();

    String getMeteringMode();

    String getLightSource();

    ExifFlash getFlash();

    Double getFocalLength();

    /**
     * The subject area is a list of Integers and the subject location a Pair of Strings; neither
     * type fixes how many values there are.
     */
    List<Integer> getSubjectArea();

    String getFlashEnergy();

    String getSpatialFrequencyResponse();

    String getFocalPlaneXResolution();

    String getFocalPlaneYResolution();

    String getFocalPlaneResolutionUnit();

    Pair<String, String> getSubjectLocation();

    String getExposureIndex();

    String getSensingMethod();

    String getFileSource();

    String getSceneType();

    String getCustomRendered();

    String getExposureMode();

    String getWhiteBalance();

    String getDigitalZoomRatio();

    Double getFocalLengthIn35mmFormat();

    String getSceneCaptureType();

    String getGainControl();

    String getContrast();

    String getSaturation();

    String getSharpness();

    String getDeviceSettingDescription();

    String getSubjectDistanceRange();

    String getImageUniqueID();

    /**
     * @return IFD0 Make name
     */
    String getIfd0Make();

    /**
     * @return IFD0 Model name
     */
    String getIfd0Model();

    /**
     * @return Ifd0Orientation
     */
    String getIfd0Orientation();

    /**
     * @return Ifd0XResolution
     */
    Integer getIfd0XResolution();

    /**
     * @return Ifd0YResolution
     */
    Integer getIfd0YResolution();

    /**
     * @return Ifd0ResolutionUnit
     */
    String getIfd0ResolutionUnit();

    /**
     * Like the EXIF block, IFD0 and IFD1 values have no setters, and getIfd0ModifyDate is the only
     * one typed as Date.
     */
    String getIfd0Software();

    Date getIfd0ModifyDate();

    String getIfd1Orientation();

    Integer getIfd1XResolution();

    Integer getIfd1YResolution();

    String getIfd1ResolutionUnit();

    /**
     * GPS tags come as getter and setter pairs, with each reference held apart from its magnitude.
     * For example, a latitude is a Double from getGPSLatitude plus a GPSValueRefType from
     * getGPSLatitudeRef, so the two are set independently.
     */
    ExifGpsVersion getGPSVersionID();
    void setGPSVersionID(ExifGpsVersion gpsVersionID);

    ExifGpsValue.GPSValueRefType getGPSLatitudeRef();
    void setGPSLatitudeRef(ExifGpsValue.GPSValueRefType gpsLatitudeRef);

    Double getGPSLatitude();
    void setGPSLatitude(Double gpsLatitude);

    ExifGpsValue.GPSValueRefType getGPSLongitudeRef();
    void setGPSLongitudeRef(ExifGpsValue.GPSValueRefType gpsLongitudeRef);

    Double getGPSLongitude();
    void setGPSLongitude(Double gpsLongitude);

    ExifGpsAltitudeRef getGPSAltitudeRef();
    void setGPSAltitudeRef(ExifGpsAltitudeRef gpsAltitudeRef);

    ExifGpsAltitude getGPSAltitude();
    void setGPSAltitude(ExifGpsAltitude gpsAltitude);

    ExifGpsTimeStamp getGPSTimeStamp();
    void setGPSTimeStamp(ExifGpsTimeStamp gpsTimeStamp);

    String getGPSSatellites();
    void setGPSSatellites(String gpsSatellites);

    ExifGpsStatus getGPSStatus();
    void setGPSStatus(ExifGpsStatus gpsStatus);

    ExifGpsMeasureMode getGPSMeasureMode();
    void setGPSMeasureMode(ExifGpsMeasureMode gpsMeasureMode);

    Double getGPSDOP();
    void setGPSDOP(Double gpsdop);

    ExifGpsSpeed.GpsSpeedRef getGPSSpeedRef();
    void setGPSSpeedRef(ExifGpsSpeed.GpsSpeedRef gpsSpeedRef);

    Double getGPSSpeed();
    void setGPSSpeed(Double gpsSpeed);

    /**
     * GPSTrackRef and GPSTrack are the only GPS values in this block with no setters.
     */
    ExifGpsTrack.GpsTrackRef getGPSTrackRef();

    Double getGPSTrack();

    ExifGpsImgDirection.GpsImgDirectionRef getGPSImgDirectionRef();
    void setGPSImgDirectionRef(ExifGpsImgDirection.GpsImgDirectionRef gpsImgDirectionRef);

    Double getGPSImgDirection();
    void setGPSImgDirection(Double gpsImgDirection);

    ExifGpsMapDatum getGPSMapDatum();
    void setGPSMapDatum(ExifGpsMapDatum mapDatum);

    ExifGpsValue.GPSValueRefType getGPSDestLatitudeRef();
    void setGPSDestLatitudeRef(ExifGpsValue.GPSValueRefType gpsDestLatitudeRef);

    Double getGPSDestLatitude();
    void setGPSDestLatitude(Double gpsDestLatitude);

    ExifGpsValue.GPSValueRefType getGPSDestLongitudeRef();
    void setGPSDestLongitudeRef(ExifGpsValue.GPSValueRefType gpsDestLongitudeRef);

    Double getGPSDestLongitude();
    void setGPSDestLongitude(Double gpsDestLongitude);

    ExifGpsDestBearing.GpsDestBearingRef getGPSDestBearingRef();
    void setGPSDestBearingRef(ExifGpsDestBearing.GpsDestBearingRef gpsDestBearingRef);

    Double getGPSDestBearing();
    void setGPSDestBearing(Double gpsDestBearing);

    ExifGpsDestDistance.GpsDestDistanceRef getGPSDestDistanceRef();
    void setGPSDestDistanceRef(ExifGpsDestDistance.GpsDestDistanceRef destDistanceRef);

    Double getGPSDestDistance();
    void setGPSDestDistance(Double distance);
    ExifGpsProcessingMethod getGPSProcessingMethod();
    void setGPSProcessingMethod(ExifGpsProcessingMethod processingMethod);

    String getGPSAreaInformation();
    void setGPSAreaInformation(String areaInfo);

    ExifGpsDateStamp getGPSDateStamp();
    void setGPSDateStamp(ExifGpsDateStamp gpsDateStamp);

    ExifGpsDifferential getGPSDifferential();
    void setGPSDifferential(ExifGpsDifferential gpsDifferential);

    /**
     * The IPTC keyword and location methods have the same names, parameter types and behaviour
     * arguments as in ImageIPTCMetaData, without its leading TagContainer parameter.
     */
    List<String> getIptcKeywords();
    void setIptcKeywords(List<String> keywords, KeywordTagWriteBehaviour keywordWriteBehaviour);

    String getIptcCity();
    void setIptcCity(String city, LocationTagWriteBehaviour locationWriteBehaviour);

    String getIptcSublocation();
    void setIptcSublocation(String sublocation, LocationTagWriteBehaviour locationWriteBehaviour);

    String getIptcProvinceState();
    void setIptcProvinceState(String provinceState, LocationTagWriteBehaviour locationWriteBehaviour);

    String getIptcCountryPrimaryLocationCode();
    void setIptcCountryPrimaryLocationCode(String countryPrimaryLocationCode, LocationTagWriteBehaviour locationWriteBehaviour);

    String getIptcCountryPrimaryLocationName();
    void setIptcCountryPrimaryLocationName(String countryPrimaryLocationName, LocationTagWriteBehaviour locationWriteBehaviour);

    /**
     * XMP values follow. Its subsecond getters return Date, unlike the Integer subsecond getters
     * in the EXIF block.
     */
    XMPExifExifVersion getXmpExifVersion();

    Date getXmpDateTimeOriginal();
    void setXmpDateTimeOriginal(Date dateTimeOriginal);

    Date getXmpDateTimeDigitized();
    void setXmpDateTimeDigitized(Date dateTimeDigitized);

    Date getXmpSubSecTime();

    Date getXmpSubSecTimeOriginal();

    Date getXmpSubSecTimeDigitized();

    /**
     * getXmpGPSVersionID, getXmpGPSMapDatum and getXmpGPSDateTime are read-only, whereas the XMP
     * altitude and position values below have setters.
     */
    ExifGpsVersion getXmpGPSVersionID();

    ExifGpsMapDatum getXmpGPSMapDatum();

    Date getXmpGPSDateTime();

    ExifGpsAltitudeRef getXmpGPSAltitudeRef();
    void setXmpGPSAltitudeRef(ExifGpsAltitudeRef gpsAltitudeRef);

    ExifGpsAltitude getXmpGPSAltitude();
    void setXmpGPSAltitude(ExifGpsAltitude gpsAltitude);

    /**
     * XMP latitude and longitude are each a single XMPGpsValue with no separate reference getter
     * or setter, unlike the EXIF pair of Double and GPSValueRefType. The XMP altitude, by
     * contrast, keeps a separate ExifGpsAltitudeRef, as the EXIF altitude does.
     */
    XMPGpsValue getXmpGPSLatitude();
    void setXmpGPSLatitude(XMPGpsValue xmpGpsLatitude);

    XMPGpsValue getXmpGPSLongitude();
    void setXmpGPSLongitude(XMPGpsValue xmpGpsLongitude);

    /**
     * getXmpCountryCode and getXmpLocation match the methods of the same names in
     * ImageIPTCMetaData. City, country and state have their own XMP getters here, separate from
     * the IPTC ones.
     */
    String getXmpCountryCode();
    void setXmpCountryCode(String countryCode, LocationTagWriteBehaviour locationWriteBehaviour);

    String getXmpLocation();
    void setXmpLocation(String location, LocationTagWriteBehaviour locationWriteBehaviour);

    /**
     * getXmpSubject and getXmpHierarchicalSubject are the two XMP list values. Each is set with a
     * KeywordTagWriteBehaviour, as the IPTC keyword setter is.
     */
    List<String> getXmpSubject();
    void setXmpSubject(List<String> subjects, KeywordTagWriteBehaviour keywordWriteBehaviour);

    String getXmpCity();
    void setXmpCity(String city, LocationTagWriteBehaviour locationWriteBehaviour);

    String getXmpCountry();
    void setXmpCountry(String country, LocationTagWriteBehaviour locationWriteBehaviour);

    String getXmpState();
    void setXmpState(String state, LocationTagWriteBehaviour locationWriteBehaviour);

    /**
     * getXmpMake has no setter, while the XMP create, metadata and modify dates that follow each
     * have one.
     */
    String getXmpMake();

    Date getXmpCreateDate();
    void setXmpCreateDate(Date date);

    Date getXmpMetadataDate();
    void setXmpMetadataDate(Date date);

    Date getXmpModifyDate();
    void setXmpModifyDate(Date date);

    List<String> getXmpHierarchicalSubject();
    void setXmpHierarchicalSubject(List<String> tags, KeywordTagWriteBehaviour keywordWriteBehaviour);
}
