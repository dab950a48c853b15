/*
 * Maps each supported metadata tag, identified by its IfdType group and its integer id, to the
 * ExifFormatter that converts between that tag and a Java value, and offers read, readMultiple and
 * write as the entry points. A static initializer fills five HashMaps once, when the class is
 * loaded, and after that they are only read. Each public method finds a formatter through an
 * overloaded private get, which first routes by IfdType to one map, then looks up the id, and
 * hands the tag or the value to that formatter. When no formatter is found, every public method
 * returns null rather than throwing; null arguments give null from the two readers but an
 * IllegalArgumentException from write.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps.ExifFormatterGpsAltitude;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps.ExifFormatterGpsAltitudeRef;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps.ExifFormatterGpsDOP;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps.ExifFormatterGpsDateStamp;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps.ExifFormatterGpsDestBearingRef;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps.ExifFormatterGpsDestDistanceRef;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps.ExifFormatterGpsDifferential;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps.ExifFormatterGpsDoubleValue;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps.ExifFormatterGpsImgDirection;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps.ExifFormatterGpsImgDirectionRef;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps.ExifFormatterGpsMapDatum;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps.ExifFormatterGpsMeasureMode;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps.ExifFormatterGpsProcessingMethod;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps.ExifFormatterGpsSatellites;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps.ExifFormatterGpsSpeed;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps.ExifFormatterGpsSpeedRef;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps.ExifFormatterGpsStatus;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps.ExifFormatterGpsTimeStamp;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps.ExifFormatterGpsTrack;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps.ExifFormatterGpsTrackRef;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps.ExifFormatterGpsPosRef;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps.ExifFormatterGpsVersionId;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDAperture;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDBrightness;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDColorSpace;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDComponentsConfiguration;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDContrast;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDCreateDate;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDCustomRendered;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDDateTimeOriginal;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDExifVersion;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDExposureBiasValue;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDExposureMode;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDExposureProgram;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDExposureTime;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDFileSource;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDFlash;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDFlashPixVersion;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDFnumber;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDFocalLength;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDFocalLengthIn35mm;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDFocalPlaneResolutionUnit;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDGainControl;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDImageHeight;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDImageUniqueID;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDImageWidth;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDIsoSpeedRatings;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDLightSource;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDMeteringMode;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDModifyDate;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDSaturation;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDSceneCaptureType;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDSceneType;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDSensingMethod;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDSharpness;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDShutterSpeed;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDSoftware;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDSpectralSensitivity;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDSubjectArea;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDSubjectDistanceRange;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDSubjectLocation;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDUserComment;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd.ExifFormatterIFDWhiteBalance;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd0.ExifFormatterIFD0Make;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd0.ExifFormatterIFD0Model;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd0.ExifFormatterIFD0Orientation;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd0.ExifFormatterIFD0ResolutionUnit;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd0.ExifFormatterIFD0XResolution;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd0.ExifFormatterIFD0YResolution;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd1.ExifFormatterIFD1Orientation;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd1.ExifFormatterIFD1ResolutionUnit;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd1.ExifFormatterIFD1XResolution;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd1.ExifFormatterIFD1YResolution;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.iptc.ExifFormatterIPTCCity;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.iptc.ExifFormatterIPTCCountryPrimaryLocationCode;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.iptc.ExifFormatterIPTCCountryPrimaryLocationName;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.iptc.ExifFormatterIPTCKeywords;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.iptc.ExifFormatterIPTCProvinceState;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.iptc.ExifFormatterIPTCSubLocation;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.dc.ExifFormatterXMPDcSubject;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.exif.ExifFormatterXMPDateTimeDigitized;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.exif.ExifFormatterXMPDateTimeOriginal;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.exif.ExifFormatterXMPExifVersion;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.exif.ExifFormatterXMPGpsAltitude;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.exif.ExifFormatterXMPGpsAltitudeRef;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.exif.ExifFormatterXMPGpsDateTime;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.exif.ExifFormatterXMPGpsLatitude;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.exif.ExifFormatterXMPGpsLongitude;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.exif.ExifFormatterXMPGpsMapDatum;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.exif.ExifFormatterXMPGpsVersionId;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.exif.ExifFormatterXMPSubSecTime;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.exif.ExifFormatterXMPSubSecTimeDigitized;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.exif.ExifFormatterXMPSubSecTimeOriginal;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.iptc.ExifFormatterXMPCountryCode;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.iptc.ExifFormatterXMPLocation;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.lr.ExifFormatterXMPLrSubject;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.photoshop.ExifFormatterXMPCity;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.photoshop.ExifFormatterXMPCountry;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.photoshop.ExifFormatterXMPState;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.tiff.ExifFormatterXMPMake;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.xmp.ExifFormatterXMPCreateDate;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.xmp.ExifFormatterXMPMetaDataDate;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.xmp.ExifFormatterXMPModifyDate;

/**
 * Allows for reading and writing values of specific exif tags from and to their exif representations.
 * NOTE: not all exif tags are supported for value reading and writing yet
 */
public final class ExifFormatterFactory {

  /**
   * Formatters for the EXIF, IFD0 and IFD1 groups. Keys are the int from Tag.TagID.tagID() boxed
   * to Integer, so a lookup matches on the numeric value and not on which TagID constant produced
   * it. Two constants that return the same number would therefore compete for one slot.
   */
  private static final Map<Integer, ExifFormatter> FORMATTER_OF_EXIF_IFD_TAG_ID = new HashMap<>();
  /**
   * Serves lookups for the EXIFTOOL type (see get). The only entry put here is the exiftool
   * version.
   */
  private static final Map<Integer, ExifFormatter> FORMATTER_OF_EXIFTOOL_TAG_ID = new HashMap<>();
  /**
   * Formatters for the GPS group, keyed the same way. The GPS map is its own key space: a GPS id
   * may equal an id in the EXIF map without either entry hiding the other, because get consults
   * exactly one map for a given IfdType.
   */
  private static final Map<Integer, ExifFormatter> FORMATTER_OF_EXIF_GPS_TAG_ID = new HashMap<>();
  /**
   * Formatters for the IPTC group, reached only when get is called with IfdType.IPTC.
   */
  private static final Map<Integer, ExifFormatter> FORMATTER_OF_EXIF_IPTC_TAG_ID = new HashMap<>();
  /**
   * A single map serving every XMP_* IfdType that get lists, from XMP_EXIF through XMP_XMPMM;
   * nothing in the key records which XMP namespace an entry belongs to.
   */
  private static final Map<Integer, ExifFormatter> FORMATTER_OF_XMP_TAG_ID = new HashMap<>();

  static {
    // =======================================================================================
    // NOTE: make sure each TagID is put into each map only once, to avoid unreachable formatters.
    // Also, when adding new mappings, make sure IfdType is the correct for this TagID, and add the
    // mapping into the according map (EXIF_IFD, EXIFTOOL, GPS or IPTC)
    // =======================================================================================
    FORMATTER_OF_EXIFTOOL_TAG_ID.put(Tag.TagID.EXIFTOOL_VERSION.tagID(), ExifFormatterExifToolVersion.INSTANCE);

    // HashMap.put replaces any value already stored under the same key, so a repeated id would not
    // fail here: the statement that runs last would silently win. All writes to the maps happen in
    // this block during class initialization, which the JVM finishes before any static method of
    // the class can run, so every lookup sees the maps fully filled.
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_COLOR_SPACE.tagID(), ExifFormatterIFDColorSpace.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_COMPONENTS_CONFIGURATION.tagID(), ExifFormatterIFDComponentsConfiguration.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_CONTRAST.tagID(), ExifFormatterIFDContrast.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_CUSTOMRENDERED.tagID(), ExifFormatterIFDCustomRendered.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_DATETIMEORIGINAL.tagID(), ExifFormatterIFDDateTimeOriginal.INSTANCE);
    // Lookups go only by the TagID key registered here, so the digitized-time tag is formatted by
    // ExifFormatterIFDCreateDate whatever that class is named.
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_DATETIMEDIGITIZED.tagID(), ExifFormatterIFDCreateDate.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_EXPOSUREPROGRAM.tagID(), ExifFormatterIFDExposureProgram.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_EXPOSUREBIASVALUE.tagID(), ExifFormatterIFDExposureBiasValue.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_EXPOSURETIME.tagID(), ExifFormatterIFDExposureTime.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_EXPOSUREMODE.tagID(), ExifFormatterIFDExposureMode.INSTANCE);
    // This EXIF version entry and the XMP_EXIF_EXIF_VERSION entry further down live in different
    // maps with different formatters; the IfdType passed to get decides which of the two is found.
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_EXIF_VERSION.tagID(), ExifFormatterIFDExifVersion.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_FILESOURCE.tagID(), ExifFormatterIFDFileSource.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_FLASH.tagID(), ExifFormatterIFDFlash.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_FOCALLENGTH.tagID(), ExifFormatterIFDFocalLength.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_FOCALLENGTHIN35MMFILM.tagID(), ExifFormatterIFDFocalLengthIn35mm.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_FNUMBER.tagID(), ExifFormatterIFDFnumber.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_IMAGEUNIQUEID.tagID(), ExifFormatterIFDImageUniqueID.INSTANCE);
    // The pixel dimension ids are served by the ImageWidth and ImageHeight formatters; again only
    // the key decides which tag a formatter handles.
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_PIXEL_X_DIMENSION.tagID(), ExifFormatterIFDImageWidth.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_PIXEL_Y_DIMENSION.tagID(), ExifFormatterIFDImageHeight.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_ISOSPEEDRATINGS.tagID(), ExifFormatterIFDIsoSpeedRatings.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_METERINGMODE.tagID(), ExifFormatterIFDMeteringMode.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_SCENECAPTURETYPE.tagID(), ExifFormatterIFDSceneCaptureType.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_SCENETYPE.tagID(), ExifFormatterIFDSceneType.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_SENSINGMETHOD.tagID(), ExifFormatterIFDSensingMethod.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_SATURATION.tagID(), ExifFormatterIFDSaturation.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_SHARPNESS.tagID(), ExifFormatterIFDSharpness.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_SUBJECTDISTANCERANGE.tagID(), ExifFormatterIFDSubjectDistanceRange.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_USERCOMMENT.tagID(), ExifFormatterIFDUserComment.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_WHITEBALANCE.tagID(), ExifFormatterIFDWhiteBalance.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_FLASHPIX_VERSION.tagID(), ExifFormatterIFDFlashPixVersion.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_SPECTRALSENSITIVITY.tagID(), ExifFormatterIFDSpectralSensitivity.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_GAINCONTROL.tagID(), ExifFormatterIFDGainControl.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_FOCALPLANERESOLUTIONUNIT.tagID(), ExifFormatterIFDFocalPlaneResolutionUnit.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_LIGHTSOURCE.tagID(), ExifFormatterIFDLightSource.INSTANCE);
    // Shutter speed, aperture and brightness each have a dedicated singleton formatter, while some
    // neighbouring numeric tags such as the maximum aperture use the generic ExifFormatterDouble
    // below.
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_SHUTTERSPEEDVALUE.tagID(), ExifFormatterIFDShutterSpeed.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_APERTUREVALUE.tagID(), ExifFormatterIFDAperture.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_BRIGHTNESSVALUE.tagID(), ExifFormatterIFDBrightness.INSTANCE);
    // From here on several entries use generic formatter classes built with the TagID they serve,
    // instead of a shared INSTANCE. Each such object is created once, here, and reused for every
    // later lookup of that id. Many tags share the ExifFormatterString class, but each gets its
    // own instance bound to its own TagID.
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_COMPRESSED_BITSPERPIXEL.tagID(), new ExifFormatterDouble(Tag.TagID.IFD_COMPRESSED_BITSPERPIXEL));
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_RELATEDSOUNDFILE.tagID(), new ExifFormatterString(Tag.TagID.IFD_RELATEDSOUNDFILE));
    // The three sub-second tags get ExifFormatterInteger instances. The class registered here is
    // what decides the Java type that read returns for a tag and the type write expects for it, so
    // changing a formatter class changes the contract for callers.
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_SUBSECTIME.tagID(), new ExifFormatterInteger(Tag.TagID.IFD_SUBSECTIME));
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_SUBSECTIMEDIGITIZED.tagID(), new ExifFormatterInteger(Tag.TagID.IFD_SUBSECTIMEDIGITIZED));
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_SUBSECTIMEORIGINAL.tagID(), new ExifFormatterInteger(Tag.TagID.IFD_SUBSECTIMEORIGINAL));
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_OECF.tagID(), new ExifFormatterString(Tag.TagID.IFD_OECF));
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_MAXAPERTUREVALUE.tagID(), new ExifFormatterDouble(Tag.TagID.IFD_MAXAPERTUREVALUE));
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_SUBJECTDISTANCE.tagID(), new ExifFormatterString(Tag.TagID.IFD_SUBJECTDISTANCE));
    // Subject area and, further down, subject location use dedicated singletons in the middle of
    // the generic entries; all of them share the same map regardless of formatter kind.
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_SUBJECTAREA.tagID(), ExifFormatterIFDSubjectArea.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_FLASHENERGY.tagID(), new ExifFormatterString(Tag.TagID.IFD_FLASHENERGY));
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_SPATIALFREQUENCYRESPONSE.tagID(), new ExifFormatterString(Tag.TagID.IFD_SPATIALFREQUENCYRESPONSE));
    // The focal plane resolutions are registered with the generic string formatter, while their
    // resolution unit uses the dedicated ExifFormatterIFDFocalPlaneResolutionUnit registered
    // above.
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_FOCALPLANE_X_RESOLUTION.tagID(), new ExifFormatterString(Tag.TagID.IFD_FOCALPLANE_X_RESOLUTION));
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_FOCALPLANE_Y_RESOLUTION.tagID(), new ExifFormatterString(Tag.TagID.IFD_FOCALPLANE_Y_RESOLUTION));
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_SUBJECTLOCATION.tagID(), ExifFormatterIFDSubjectLocation.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_EXPOSUREINDEX.tagID(), new ExifFormatterString(Tag.TagID.IFD_EXPOSUREINDEX));
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_DIGITALZOOMRATIO.tagID(), new ExifFormatterString(Tag.TagID.IFD_DIGITALZOOMRATIO));
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD_DEVICESETTINGDESCRIPTION.tagID(), new ExifFormatterString(Tag.TagID.IFD_DEVICESETTINGDESCRIPTION));

    // These IFD0 entries, and the IFD1 entries further down, sit in the EXIF_IFD map, where get
    // looks up the tags typed IFD0 and IFD1. Their ids share the EXIF_IFD key space with the EXIF
    // entries above.
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD0_MAKE.tagID(), ExifFormatterIFD0Make.INSTANCE);
    // IFD0 entries use formatter classes from the ifd0 package, except software and modify date,
    // which use classes from the ifd package; the map key, not the package, determines which tag
    // each one serves.
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD0_MODEL.tagID(), ExifFormatterIFD0Model.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD0_ORIENTATION.tagID(), ExifFormatterIFD0Orientation.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD0_X_RESOLUTION.tagID(), ExifFormatterIFD0XResolution.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD0_Y_RESOLUTION.tagID(), ExifFormatterIFD0YResolution.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD0_RESOLUTION_UNIT.tagID(), ExifFormatterIFD0ResolutionUnit.INSTANCE);
    // The software and modify-date ids are IFD0 tags, so get reaches them with IfdType.IFD0,
    // though a lookup with IfdType.EXIF or IFD1 and the same id would return them too, since all
    // three types read this map.
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD0_SOFTWARE.tagID(), ExifFormatterIFDSoftware.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD0_MODIFY_DATE.tagID(), ExifFormatterIFDModifyDate.INSTANCE);

    // IFD1 entries use their own singletons, separate from the IFD0 ones, yet land in the same
    // map. For example, if IFD1_ORIENTATION.tagID() returned the same number as
    // IFD0_ORIENTATION.tagID(), this put would replace the IFD0 orientation entry, and
    // get(IfdType.IFD0, that id) would then return the IFD1 formatter.
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD1_ORIENTATION.tagID(), ExifFormatterIFD1Orientation.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD1_X_RESOLUTION.tagID(), ExifFormatterIFD1XResolution.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD1_Y_RESOLUTION.tagID(), ExifFormatterIFD1YResolution.INSTANCE);
    FORMATTER_OF_EXIF_IFD_TAG_ID.put(Tag.TagID.IFD1_RESOLUTION_UNIT.tagID(), ExifFormatterIFD1ResolutionUnit.INSTANCE);

    // GPS map. Each reference tag (latitude ref, speed ref and so on) is a tag of its own with its
    // own entry, so reading a value and reading its reference are two separate lookups.
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_DATE_STAMP.tagID(), ExifFormatterGpsDateStamp.INSTANCE);
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_SATELLITES.tagID(), ExifFormatterGpsSatellites.INSTANCE);
    // GPS date and time of day are separate tags here, each with its own formatter; the XMP map
    // below has one combined GPS date-time entry instead.
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_TIME_STAMP.tagID(), ExifFormatterGpsTimeStamp.INSTANCE);
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_VERSION_ID.tagID(), ExifFormatterGpsVersionId.INSTANCE);
    // Latitude, longitude and the destination coordinates share the class
    // ExifFormatterGpsDoubleValue, but each entry is a separate instance bound to its own TagID;
    // the four matching reference tags likewise share ExifFormatterGpsPosRef with one instance
    // each.
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_LATITUDE.tagID(), new ExifFormatterGpsDoubleValue(Tag.TagID.GPS_LATITUDE));
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_LATITUDE_REF.tagID(), new ExifFormatterGpsPosRef(Tag.TagID.GPS_LATITUDE_REF));
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_LONGITUDE.tagID(), new ExifFormatterGpsDoubleValue(Tag.TagID.GPS_LONGITUDE));
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_LONGITUDE_REF.tagID(), new ExifFormatterGpsPosRef(Tag.TagID.GPS_LONGITUDE_REF));
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_ALTITUDE.tagID(), ExifFormatterGpsAltitude.INSTANCE);
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_ALTITUDE_REF.tagID(), ExifFormatterGpsAltitudeRef.INSTANCE);
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_DEST_LATITUDE.tagID(), new ExifFormatterGpsDoubleValue(Tag.TagID.GPS_DEST_LATITUDE));
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_DEST_LATITUDE_REF.tagID(), new ExifFormatterGpsPosRef(Tag.TagID.GPS_DEST_LATITUDE_REF));
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_DEST_LONGITUDE.tagID(), new ExifFormatterGpsDoubleValue(Tag.TagID.GPS_DEST_LONGITUDE));
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_DEST_LONGITUDE_REF.tagID(), new ExifFormatterGpsPosRef(Tag.TagID.GPS_DEST_LONGITUDE_REF));
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_STATUS.tagID(), ExifFormatterGpsStatus.INSTANCE);
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_MEASUREMODE.tagID(), ExifFormatterGpsMeasureMode.INSTANCE);
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_DOP.tagID(), ExifFormatterGpsDOP.INSTANCE);
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_SPEED_REF.tagID(), ExifFormatterGpsSpeedRef.INSTANCE);
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_SPEED.tagID(), ExifFormatterGpsSpeed.INSTANCE);
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_TRACK_REF.tagID(), ExifFormatterGpsTrackRef.INSTANCE);
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_TRACK.tagID(), ExifFormatterGpsTrack.INSTANCE);
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_IMG_DIRECTION_REF.tagID(), ExifFormatterGpsImgDirectionRef.INSTANCE);
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_IMG_DIRECTION.tagID(), ExifFormatterGpsImgDirection.INSTANCE);
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_MAP_DATUM.tagID(), ExifFormatterGpsMapDatum.INSTANCE);
    // Destination bearing and distance also use ExifFormatterGpsDoubleValue instances, while their
    // reference tags use dedicated singletons.
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_DEST_BEARING.tagID(), new ExifFormatterGpsDoubleValue(Tag.TagID.GPS_DEST_BEARING));
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_DEST_BEARING_REF.tagID(), ExifFormatterGpsDestBearingRef.INSTANCE);
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_DEST_DISTANCE.tagID(), new ExifFormatterGpsDoubleValue(Tag.TagID.GPS_DEST_DISTANCE));
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_DEST_DISTANCE_REF.tagID(), ExifFormatterGpsDestDistanceRef.INSTANCE);
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_PROCESSING_METHOD.tagID(), ExifFormatterGpsProcessingMethod.INSTANCE);
    // Area information uses the generic string formatter inside the GPS map; which map holds an
    // entry is independent of the formatter class it uses.
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_AREA_INFORMATION.tagID(), new ExifFormatterString(Tag.TagID.GPS_AREA_INFORMATION));
    FORMATTER_OF_EXIF_GPS_TAG_ID.put(Tag.TagID.GPS_DIFFERENTIAL.tagID(), ExifFormatterGpsDifferential.INSTANCE);

    // IPTC map, holding location fields and keywords; it is reached only for IfdType.IPTC.
    FORMATTER_OF_EXIF_IPTC_TAG_ID.put(Tag.TagID.IPTC_CITY.tagID(), ExifFormatterIPTCCity.INSTANCE);
    FORMATTER_OF_EXIF_IPTC_TAG_ID.put(Tag.TagID.IPTC_COUNTRY_PRIMARYLOCATIONCODE.tagID(), ExifFormatterIPTCCountryPrimaryLocationCode.INSTANCE);
    FORMATTER_OF_EXIF_IPTC_TAG_ID.put(Tag.TagID.IPTC_COUNTRY_PRIMARYLOCATIONNAME.tagID(), ExifFormatterIPTCCountryPrimaryLocationName.INSTANCE);
    FORMATTER_OF_EXIF_IPTC_TAG_ID.put(Tag.TagID.IPTC_PROVINCE_STATE.tagID(), ExifFormatterIPTCProvinceState.INSTANCE);
    FORMATTER_OF_EXIF_IPTC_TAG_ID.put(Tag.TagID.IPTC_SUB_LOCATION.tagID(), ExifFormatterIPTCSubLocation.INSTANCE);
    FORMATTER_OF_EXIF_IPTC_TAG_ID.put(Tag.TagID.IPTC_KEYWORDS.tagID(), ExifFormatterIPTCKeywords.INSTANCE);

    // Entries from several XMP namespaces (GPS and other exif fields, IPTC core, dc, photoshop,
    // tiff, xmp and lr) are mixed in this one map. Their ids therefore have to be distinct across
    // all XMP namespaces, not just within one, or a later put would replace an earlier one.
    FORMATTER_OF_XMP_TAG_ID.put(Tag.TagID.XMP_GPS_VERSION_ID.tagID(), ExifFormatterXMPGpsVersionId.INSTANCE);
    FORMATTER_OF_XMP_TAG_ID.put(Tag.TagID.XMP_GPS_MAP_DATUM.tagID(), ExifFormatterXMPGpsMapDatum.INSTANCE);
    // One formatter covers the XMP GPS date and time together, where the GPS map above keeps date
    // stamp and time stamp apart.
    FORMATTER_OF_XMP_TAG_ID.put(Tag.TagID.XMP_GPS_DATE_TIME.tagID(), ExifFormatterXMPGpsDateTime.INSTANCE);
    FORMATTER_OF_XMP_TAG_ID.put(Tag.TagID.XMP_GPS_ALTITUDE.tagID(), ExifFormatterXMPGpsAltitude.INSTANCE);
    FORMATTER_OF_XMP_TAG_ID.put(Tag.TagID.XMP_GPS_ALTITUDE_REF.tagID(), ExifFormatterXMPGpsAltitudeRef.INSTANCE);
    FORMATTER_OF_XMP_TAG_ID.put(Tag.TagID.XMP_GPS_LATITUDE.tagID(), ExifFormatterXMPGpsLatitude.INSTANCE);
    FORMATTER_OF_XMP_TAG_ID.put(Tag.TagID.XMP_GPS_LONGITUDE.tagID(), ExifFormatterXMPGpsLongitude.INSTANCE);
    FORMATTER_OF_XMP_TAG_ID.put(Tag.TagID.XMP_IPTC_COUNTRY_CODE.tagID(), ExifFormatterXMPCountryCode.INSTANCE);
    FORMATTER_OF_XMP_TAG_ID.put(Tag.TagID.XMP_IPTC_LOCATION.tagID(), ExifFormatterXMPLocation.INSTANCE);
    FORMATTER_OF_XMP_TAG_ID.put(Tag.TagID.XMP_DC_SUBJECT.tagID(), ExifFormatterXMPDcSubject.INSTANCE);
    FORMATTER_OF_XMP_TAG_ID.put(Tag.TagID.XMP_PHOTOSHOP_CITY.tagID(), ExifFormatterXMPCity.INSTANCE);
    FORMATTER_OF_XMP_TAG_ID.put(Tag.TagID.XMP_PHOTOSHOP_COUNTRY.tagID(), ExifFormatterXMPCountry.INSTANCE);
    FORMATTER_OF_XMP_TAG_ID.put(Tag.TagID.XMP_PHOTOSHOP_STATE.tagID(), ExifFormatterXMPState.INSTANCE);
    FORMATTER_OF_XMP_TAG_ID.put(Tag.TagID.XMP_TIFF_MAKE.tagID(), ExifFormatterXMPMake.INSTANCE);
    // Creation, metadata and modification dates from the xmp namespace each have their own
    // formatter, separate from the EXIF-side date formatters registered in the EXIF map.
    FORMATTER_OF_XMP_TAG_ID.put(Tag.TagID.XMP_XMP_CREATE_DATE.tagID(), ExifFormatterXMPCreateDate.INSTANCE);
    FORMATTER_OF_XMP_TAG_ID.put(Tag.TagID.XMP_XMP_METADATA_DATE.tagID(), ExifFormatterXMPMetaDataDate.INSTANCE);
    FORMATTER_OF_XMP_TAG_ID.put(Tag.TagID.XMP_XMP_MODIFY_DATE.tagID(), ExifFormatterXMPModifyDate.INSTANCE);
    // These XMP exif dates and sub-second times mirror EXIF map entries but use XMP formatter
    // classes; which pair is used depends only on whether the caller passes an EXIF or an XMP_*
    // IfdType.
    FORMATTER_OF_XMP_TAG_ID.put(Tag.TagID.XMP_EXIF_DATETIMEDIGITIZED.tagID(), ExifFormatterXMPDateTimeDigitized.INSTANCE);
    FORMATTER_OF_XMP_TAG_ID.put(Tag.TagID.XMP_EXIF_DATETIMEORIGINAL.tagID(), ExifFormatterXMPDateTimeOriginal.INSTANCE);
    FORMATTER_OF_XMP_TAG_ID.put(Tag.TagID.XMP_EXIF_EXIF_VERSION.tagID(), ExifFormatterXMPExifVersion.INSTANCE);
    FORMATTER_OF_XMP_TAG_ID.put(Tag.TagID.XMP_EXIF_SUBSECTIME.tagID(), ExifFormatterXMPSubSecTime.INSTANCE);
    FORMATTER_OF_XMP_TAG_ID.put(Tag.TagID.XMP_EXIF_SUBSECTIMEDIGITIZED.tagID(), ExifFormatterXMPSubSecTimeDigitized.INSTANCE);
    FORMATTER_OF_XMP_TAG_ID.put(Tag.TagID.XMP_EXIF_SUBSECTIMEORIGINAL.tagID(), ExifFormatterXMPSubSecTimeOriginal.INSTANCE);
    FORMATTER_OF_XMP_TAG_ID.put(Tag.TagID.XMP_LR_SUBJECT.tagID(), ExifFormatterXMPLrSubject.INSTANCE);
  }

  /**
   * Routes by IfdType to one map, then looks up the id, which is boxed to Integer. Returns null
   * when the id has no entry in that map or the type has no map at all. For example,
   * get(IfdType.IFD1, IFD1_X_RESOLUTION.tagID()) searches the EXIF map and returns
   * ExifFormatterIFD1XResolution.INSTANCE, while get(IfdType.GPS, the same number) searches the
   * GPS map and returns whatever is stored there under that number, or null. A null type makes the
   * enum switch throw NullPointerException before any case runs.
   */
  private static ExifFormatter get(final Tag.IfdType type, final int tagId) {
    switch (type) {
    case EXIFTOOL:
      // The EXIFTOOL map has one entry, the exiftool version, so any other id with this type
      // yields null.
      return FORMATTER_OF_EXIFTOOL_TAG_ID.get(tagId);
    // IFD0, IFD1 and EXIF share one key space, so an id registered for any of them must not be
    // reused for another.
    case IFD0:
    case IFD1:
    case EXIF:
      return FORMATTER_OF_EXIF_IFD_TAG_ID.get(tagId);
    case GPS:
      return FORMATTER_OF_EXIF_GPS_TAG_ID.get(tagId);
    case IPTC:
      return FORMATTER_OF_EXIF_IPTC_TAG_ID.get(tagId);
    // All XMP_* types fall through to the same lookup. The IfdType only picks the map and does not
    // narrow the search further, so get(IfdType.XMP_DC, id) and get(IfdType.XMP_TIFF, id) return
    // the same formatter for the same id.
    case XMP_EXIF:
    case XMP_IPTCCORE:
    case XMP_IPTCEXT:
    case XMP_DC:
    case XMP_LR:
    case XMP_AUX:
    case XMP_PHOTOSHOP:
    case XMP_TIFF:
    case XMP_XMP:
    case XMP_CRS:
    case XMP_CRSS:
    case XMP_XMPMM:
      return FORMATTER_OF_XMP_TAG_ID.get(tagId);
    // Reached by any IfdType constant not named in a case above. Such tags get null, the same
    // result as an unregistered id, so a tag group without a case here can never be read or
    // written, even if formatters were put into a map for it.
    default:
      return null;
    }
  }

  /**
   * Single-tag lookup. It rejects null with a NullPointerException, unlike the public read, which
   * returns null for a null tag before ever calling this.
   */
  private static ExifFormatter get(final Tag exifTag) {
    if (null == exifTag) {
      throw new NullPointerException("exifTag == null");
    }
    // The tag's own IfdType and int id drive the lookup. If ifdType() yields null, the switch in
    // the two-argument get throws NullPointerException.
    return get(exifTag.ifdType(), exifTag.tagID());
  }

  /**
   * Picks one formatter for a whole list, using the first tag after every tag has been checked
   * against the first one's TagID. A null list throws NullPointerException; an empty list returns
   * null, which readMultiple then passes on to its caller.
   */
  private static ExifFormatter get(final List<Tag> exifTags) {
    if (null == exifTags) {
      throw new NullPointerException("exifTags == null");
    }
    // Without this early return, exifTags.get(0) below would throw IndexOutOfBoundsException on an
    // empty list.
    if (exifTags.size() < 1) {
      return null;
    }
    // tagID starts as null so that the first pass of the loop records the first tag's TagID
    // instead of comparing. For example, with tags [A, A, B] the loop stores A, compares A with A,
    // then compares A with B, and the outcome of that mismatch is whatever Assert.equal does.
    Tag.TagID tagID = null;
    for (final Tag tag : exifTags) {
      if (null != tagID) {
        // Each later tag is compared with the first tag's TagID, not with the previous tag; for an
        // equality check this comes to the same thing as requiring every tag in the list to be
        // equal.
        Assert.equal(tagID, tag.getTagID());
      } else {
        tagID = tag.getTagID();
      }
    }
    // Because the loop has required equal TagIDs, the first tag's IfdType and id choose the
    // formatter for the whole list.
    return get(exifTags.get(0));
  }

  /**
   * Reads and returns any supported type of value for a specific exif tag
   *
   * @param exifTag
   *          Exif tag to read the value for
   * @return value in any supported type, or null if no formatter is known for the tag
   */
  public static Object read(final Tag exifTag) {
    // A null tag gives null here, whereas the private get would throw; callers therefore get the
    // same null for a null tag as for a tag that has no formatter.
    if (null == exifTag) {
      return null;
    }
    // exifTag is known to be non-null at this point, so get cannot throw its NullPointerException
    // here.
    final ExifFormatter formatter = get(exifTag);
    if (null == formatter) {
      return null;
    }
    // The Java type of the result depends on which formatter class the static block registered for
    // this tag's IfdType and id.
    return formatter.read(exifTag);
  }

  /**
   * Reads values from multiple {@code ExifTags} of the same {@link Tag.TagID} and aligns them into
   * a list
   *
   * @param exifTags
   *          {@code ExifTags} to be read
   * @return values in any supported type
   */
  public static List<Object> readMultiple(final List<Tag> exifTags) {
    // A null list gives null, matching read; an empty list is not rejected here but also ends as
    // null, because get returns no formatter for it.
    if (null == exifTags) {
      return null;
    }
    final ExifFormatter formatter = get(exifTags);
    if (null == formatter) {
      return null;
    }
    // The whole list, first tag included, goes to the one formatter chosen from the first tag.
    return formatter.readMultiple(exifTags);
  }

  /**
   * Converts any supported type of value into a {@code Tag} for
   * specific exif tag.
   *
   * @param value
   *          Value to be converted. Type depends on the type of the according exif tag.
   * @param ifdType
   *          {@link Tag.IfdType} to get the tag from
   * @param tagID
   *          id of the tag to get
   * @return Tag object representing given value, or null if the given value cannot be written as an exif tag
   */
  public static Tag write(final Object value, final Tag.IfdType ifdType, final int tagID) {
    // Unlike the readers, write rejects missing inputs with IllegalArgumentException, while an
    // unsupported tag still gives null.
    if (null == value) {
      throw new IllegalArgumentException("value == null");
    }
    // This check must stay before the lookup: a null ifdType reaching the switch in get would
    // raise NullPointerException instead of this exception.
    if (null == ifdType) {
      throw new IllegalArgumentException("ifdType == null");
    }
    // tagID itself is not checked; any int with no entry in the selected map leads to the null
    // result below.
    final ExifFormatter formatter = get(ifdType, tagID);
    if (null == formatter) {
      return null;
    }
    // The value must be of the type the chosen formatter handles, for example whatever
    // ExifFormatterInteger expects for a sub-second tag; what happens with any other type is up to
    // that formatter.
    return formatter.write(value);
  }

  /**
   * All state lives in the static maps, so an instance would hold nothing; the private constructor
   * keeps code outside this class from creating one.
   */
  private ExifFormatterFactory() {
    // Hidden constructor for static class
  }
}
