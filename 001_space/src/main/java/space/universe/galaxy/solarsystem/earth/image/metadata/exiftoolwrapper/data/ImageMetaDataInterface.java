/*
 * Declares a read-only view of an image's metadata in six groups: Exif IFD, Exif SubIFD, baseline,
 * GPS, IPTC and XMP. Every accessor takes no argument, so an implementation must already hold the
 * tags it answers from. The provider classes work differently: their getters are handed a
 * TagContainer on each call. No setter is declared here, so writes have to go through other types.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

import java.util.Date;
import java.util.List;

import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ExifRational;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsAltitude;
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

/**
 * Results use boxed or object types throughout, such as Integer, Double, String, Date and the Exif
 * types. The declared types therefore allow null, and a caller that auto-unboxes an Integer or
 * Double result into a primitive gets a NullPointerException when it is null.
 */
public interface ImageMetaDataInterface {



	/* Exif IFD */
	public ExifIFDVersion getExifVersion();

	/**
	 * The Flashpix version is a plain String, while the Exif version above has its own
	 * ExifIFDVersion type.
	 */
	public String getFlashpixVersion();

	public Integer getColorSpace();

	public String getComponentsConfiguration();

	public Double getCompressedBitsPerPixel();

	public Integer getExifImageWidth();

	public Integer getExifImageHeight();

	public String getMakerNote();

	public String getUserComment();

	public String getRelatedSoundFile();

	/**
	 * Dates come back as java.util.Date, and their sub-second parts are given separately as
	 * Integer by the three SubSecTime accessors. Joining a date with its sub-seconds is left to
	 * the caller.
	 */
	public Date getDateTimeOriginal();

	public Date getCreateDate();

	public Integer getSubSecTime();

	public Integer getSubSecTimeOriginal();

	public Integer getSubSecTimeDigitized();



	/* Exif SubIFD */
	public ExifRational getExposureTime();

	public Double getFNumber();

	public String getExposureProgram();

	public String getSpectralSensitivity();

	public Integer getISO();

	public String getOptoElectricConvFactor();

	public Double getShutterSpeedValue();

	public Double getApertureValue();

	public Double getBrightnessValue();

	public Double getExposureCompensation();

	public Double getMaxApertureValue();

	public String getSubjectDistance();

	public String getMeteringMode();

	public String getLightSource();

	public ExifFlash getFlash();

	public Double getFocalLength();

	public List<Integer> getSubjectArea();

	public String getFlashEnergy();

	public String getSpatialFrequencyResponse();

	public String getFocalPlaneXResolution();

	public String getFocalPlaneYResolution();

	public String getFocalPlaneResolutionUnit();

	public Pair getSubjectLocation();

	public String getExposureIndex();

	public String getSensingMethod();

	public String getFileSource();

	public String getSceneType();

	public String getCustomRendered();

	public String getExposureMode();

	public String getWhiteBalance();

	public String getDigitalZoomRatio();

	public Double getFocalLengthIn35mmFormat();

	public String getSceneCaptureType();

	public String getGainControl();

	public String getContrast();

	public String getSaturation();

	public String getSharpness();

	public String getDeviceSettingDescription();

	public String getSubjectDistanceRange();

	public String getImageUniqueID();



	/* Baseline */
	public String getMake();

	public String getModel();

	public String getOrientation();

	/**
	 * X and Y resolution are Integers. Their unit is not part of them and is read separately as a
	 * String from getResolutionUnit.
	 */
	public Integer getXResolution();

	public Integer getYResolution();

	public String getResolutionUnit();

	public String getSoftware();

	public Date getModifyDate();



	/* GPS */
	public ExifGpsVersion getGPSVersionID();

	public ExifGpsValue.GPSPosRef getGPSLatitudeRef();

	public ExifGpsValue getGPSLatitude();

	public ExifGpsValue.GPSPosRef getGPSLongitudeRef();

	public ExifGpsValue getGPSLongitude();

	public ExifGpsAltitude.GpsAltRef getGPSAltitudeRef();

	public ExifGpsAltitude getGPSAltitude();

	/**
	 * The time of the GPS fix comes from this accessor and its date from getGPSDateStamp, whereas
	 * the XMP group returns both as one Date from getXmpGPSDateTime.
	 */
	public ExifGpsTimeStamp getGPSTimeStamp();

	public String getGPSSatellites();

	public ExifGpsStatus getGPSStatus();

	public ExifGpsMeasureMode getGPSMeasureMode();

	/**
	 * DOP is a plain Double, as satellites and area information are plain Strings, while most
	 * other GPS values use dedicated ExifGps types.
	 */
	public Double getGPSDOP();

	public ExifGpsSpeed.GpsSpeedRef getGPSSpeedRef();

	public ExifGpsSpeed getGPSSpeed();

	public ExifGpsTrack.GpsTrackRef getGPSTrackRef();

	public ExifGpsTrack getGPSTrack();

	public ExifGpsImgDirection.GpsImgDirectionRef getGPSImgDirectionRef();

	public ExifGpsImgDirection getGPSImgDirection();

	public ExifGpsMapDatum getGPSMapDatum();

	public ExifGpsValue.GPSPosRef getGPSDestLatitudeRef();

	public ExifGpsValue getGPSDestLatitude();

	public ExifGpsValue.GPSPosRef getGPSDestLongitudeRef();

	public ExifGpsValue getGPSDestLongitude();

	public ExifGpsDestBearing.GpsDestBearingRef getGPSDestBearingRef();

	public ExifGpsDestBearing getGPSDestBearing();

	public ExifGpsDestDistance.GpsDestDistanceRef getGPSDestDistanceRef();

	public ExifGpsDestDistance getGPSDestDistance();

	public ExifGpsProcessingMethod getGPSProcessingMethod();

	public String getGPSAreaInformation();

	public ExifGpsDateStamp getGPSDateStamp();

	public ExifGpsDifferential getGPSDifferential();



	/* IPTC */
	public List<String> getIptcKeywords();

	public String getIptcCity();

	public String getIptcSublocation();

	public String getIptcProvinceState();

	public String getIptcCountryPrimaryLocationCode();

	public String getIptcCountryPrimaryLocationName();



	/* XMP */
	public ExifGpsVersion getXmpGPSVersionID();

	public Date getXmpGPSDateTime();

	public String getXmpCountryCode();

	public String getXmpLocation();

	/**
	 * ImageXMPMetaData reads its subject list from the XMP_DC_SUBJECT tag through a method named
	 * getXmpKeywords.
	 */
	public List<String> getXmpSubject();

	public String getXmpCity();

	public String getXmpCountry();

	public String getXmpState();

	/**
	 * This XMP make is a separate accessor from getMake in the baseline group.
	 */
	public String getXmpMake();

	public Date getXmpCreateDate();

}
