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
import space.universe.galaxy.solarsystem.earth.commons.utils.HashCodeUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag.TagID;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.TagContainer;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ExifRational;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsAltitude;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsDateStamp;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsDestBearing;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsDestBearing.GpsDestBearingRef;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsDestDistance;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsDestDistance.GpsDestDistanceRef;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsDifferential;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsImgDirection;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsImgDirection.GpsImgDirectionRef;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsMapDatum;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsMeasureMode;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsProcessingMethod;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsSpeed;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsSpeed.GpsSpeedRef;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsStatus;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsTimeStamp;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsTrack;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsTrack.GpsTrackRef;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsValue;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsValue.GPSPosRef;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsVersion;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ifd.ExifFlash;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ifd.ExifIFDVersion;

/**
 * <code>ImageMetaData</code> holds the different types of Exif data, like IFD-,
 * GPS-, XMP- or IPTC-Tags and its corresponding values <br/>
 * <br/>
 * See the Exif specification (<i>Exchangeable image file format for digital
 * still cameras: Exif Version 2.3</i>) and the IPTC IIM specification.
 */
public class ImageMetaData implements Cloneable, ImageMetaDataInterface {

  /**
   * Defines the Strategy on how Location values shall be written into a
   * metadata file completely.<br>
   * Only the pure 'location' values are meant here. <br/>
   * <br/>
   * These locations could be:<br>
   * <li>IPTC-Standard tag 'IPTC:City'</li> <li>IPTC-Standard tag
   * 'IPTC:SubLocation'</li> <li>IPTC-Standard tag 'IPTC:ProvinceState'</li> <li>
   * IPTC-Standard tag 'IPTC:Country-PrimaryLocationName'</li> <li>IPTC-Standard
   * tag 'IPTC:Country-PrimaryLocationCode'</li> <li>XMP-Standard tag
   * 'XMP-photoshop:City'</li> <li>XMP-Standard tag :
   * 'XMP-photoshop:Country'</li> <li>XMP-Standard tag 'XMP-photoshop:State'</li>
   * <li>XMP-Standard tag 'XMP-iptcExt:CountryCode'</li> <li>XMP-Standard tag
   * 'XMP-iptcExt:Location'</li>
   */
  public enum LocationWriteBehaviour {
    /**
     * Using this strategy all the 'location' tags<br>
     * <li>IPTC-Standard tag 'IPTC:City'</li> <li>IPTC-Standard tag
     * 'IPTC:SubLocation'</li> <li>IPTC-Standard tag 'IPTC:ProvinceState'</li> <li>
     * IPTC-Standard tag 'IPTC:Country-PrimaryLocationName'</li> <li>IPTC-Standard
     * tag 'IPTC:Country-PrimaryLocationCode'</li> <li>XMP-Standard tag
     * 'XMP-photoshop:City'</li> <li>XMP-Standard tag :
     * 'XMP-photoshop:Country'</li> <li>XMP-Standard tag 'XMP-photoshop:State'</li>
     * <li>XMP-Standard tag 'XMP-iptcExt:CountryCode'</li> <li>XMP-Standard tag
     * 'XMP-iptcExt:Location'</li><br>
     * are set only. Corresponding tags in IPTC:Keywords respectively
     * XMP:Keywords are NOT updated.
     */
    LOCATION_ONLY,
    /**
     * Using this Strategy the 'location' tags given as parameter, are set and
     * location tags, that are NOT given as parameter, in the keywords are deleted.
     */
    DEL_CORRESPONDING_KEYWORDS,
    /**
     * Using this Strategy the 'location' tags given as parameter, are set and
     * location tags, that are NOT given as parameter, are added to the related
     * keywords fields. <br>
     * Doesn't check for double entries!
     */
    ADD_TO_KEYWORDS
  }

  /**
   * Defines the keywords writing strategy in case of writing keywords.
   */
  public enum KeywordWriteBehaviour {
    /** completely overwrite old keywords */
    OVERWRITE,
    /** add given list to keyword-list */
    ADD,
    /** add given list to keywords-list but don't add double entries */
    ADD_NO_DOUBLE_ENTRIES;
  }

  /**
   * exifTags is the single store for all values read and written here. The four helpers get it
   * passed in on every call. The constructor keeps the caller's container itself, so changes made
   * through the setters show in that container and in every other holder of it.
   */
  private File sourceFile;
  private TagContainer exifTags;
  private ImageIFDMetaData ifdData = new ImageIFDMetaData();
  private ImageGPSMetaData gpsData = new ImageGPSMetaData();
  private ImageIPTCMetaData iptcData = new ImageIPTCMetaData();
  private ImageXMPMetaData xmpData = new ImageXMPMetaData();

  /**
   * creates <code>ImageMetaData</code> Object.
   * 
   * @param sourceFile Source file for meta data
   * @param exifTags   Meta data
   */
  public ImageMetaData(File sourceFile, TagContainer exifTags) {
    // Neither argument is checked. A null container fails on the first getter or setter, and a
    // null file fails in clone and equals.
    this.sourceFile = sourceFile;
    this.exifTags = exifTags;
  }

  /************************************* IFD DATA **************************************/

  @Override
  public Date getDateTimeOriginal() {
    return ifdData.getDateTimeOriginal(exifTags);
  }

  /**
   * Return DateTimeOriginal as String. Pattern: <i>yyyy:MM:dd HH:mm:ss</i>
   * 
   * @return DateTimeOriginal as String
   */
  public String getDateTimeOriginalAsString() {
    return ifdData.getDateTimeOriginalAsString(exifTags);
  }

  @Override
  public Date getCreateDate() {
    return ifdData.getCreateDate(exifTags);
  }

  @Override
  public String getContrast() {
    return ifdData.getContrast(exifTags);
  }

  @Override
  public String getSpectralSensitivity() {
    return ifdData.getSpectralSensitivity(exifTags);
  }

  @Override
  public String getExposureProgram() {
    return ifdData.getExposureProgram(exifTags);
  }

  @Override
  public ExifFlash getFlash() {
    return ifdData.getFlash(exifTags);
  }

  @Override
  public String getMeteringMode() {
    return ifdData.getMeteringMode(exifTags);
  }

  @Override
  public ExifRational getExposureTime() {
    return ifdData.getExposureTime(exifTags);
  }

  /**
   * Exposure compensation value in EV<br>
   * Value is stored in IFD exif tag
   * {@code ExposureBiasValue} (0x9204). See the Exif specification.
   * 
   * @return Exposure compensation value in EV or {@code null}, if it cannot
   *         be determined.
   */
  public Double getExposureBiasValue() {
    return ifdData.getExposureBiasValue(exifTags);
  }

  /**
   * Exposure compensation value in EV.
   * 
   * @return Exposure compensation value in EV or {@code null}, if it cannot
   *         be determined.
   */
  @Override
  public Double getExposureCompensation() {
    // Interface name for ExposureBiasValue. Both names read through the same getter, so they
    // cannot disagree.
    return getExposureBiasValue();
  }

  @Override
  public Double getFNumber() {
    return ifdData.getFNumber(exifTags);
  }

  @Override
  public ExifIFDVersion getExifVersion() {
    return ifdData.getExifVersion(exifTags);
  }

  @Override
  public String getComponentsConfiguration() {
    return ifdData.getComponentsConfiguration(exifTags);
  }

  /**
   * Value is stored in IFD exif tag {@code FocalLength} (0x920a). See the
   * Exif specification.
   * 
   * @return The actual focal length of the lens, in mm or {@code null} if it
   *         cannot be.
   */
  @Override
  public Double getFocalLength() {
    return ifdData.getFocalLength(exifTags);
  }

  /**
   * The Value is stored in the Tag {@code FocalLengthIn35mmFilm} (0xa405).
   * See the Exif specification.
   * 
   * @return Focal length in 35 mm film equivalent<br>
   *         If at least one value could not be determined, then {@code null}
   *         will be returned.
   */
  public Double getFocalLengthIn35mmFilm() {
    return ifdData.getFocalLengthIn35mmFilm(exifTags);
  }

  /**
   * Focal length in 35 mm equivalent<br>
   * Value is stored in IFD exif tag {@code #FocalLengthIn35mmFilm}
   * (0xa405). See the Exif specification.
   * 
   * @return Focal length in 35mm equivalent or {@code null} if it cannot be
   *         determined.
   */
  @Override
  public Double getFocalLengthIn35mmFormat() {
    // Interface name for FocalLengthIn35mmFilm. Both return the same value.
    return getFocalLengthIn35mmFilm();
  }

  /**
   * Value is stored in the Tag {@code ISO} (0x8827). See the Exif
   * specification.
   * 
   * @return Actual ISO film speed or {@code null} if no valid tag could be
   *         found.
   */
  public Integer getIsoSpeedRatings() {
    return ifdData.getIsoSpeedRatings(exifTags);
  }

  /**
   * ISO speed<br>
   * Value is stored in IFD exif tag {@code ISO} (0x8827). If tag
   * {@code ISO} (0x8833) is available this value is used instead.<br>
   * See the Exif specification.
   * 
   * @return Actual ISO film speed or {@code null} if no valid tag could be
   *         found.
   */
  @Override
  public Integer getISO() {
    // Interface name for the ISO speed rating. It returns exactly what getIsoSpeedRatings returns.
    return getIsoSpeedRatings();
  }

  /**
   * Return FileSource value <br>
   * Value is stored in IFD exif tag {@code FileSource} (0xa300). See the
   * Exif specification.
   * 
   * @return FileSource value
   */
  @Override
  public String getFileSource() {
    return ifdData.getFileSource(exifTags);
  }

  /**
   * User comment<br>
   * Value is stored in IFD exif tag {@code UserComment} (0x9286). See the
   * Exif specification.
   * 
   * @return User comment, might be {@code null} if no user tag is found.
   */
  @Override
  public String getUserComment() {
    return ifdData.getUserComment(exifTags);
  }

  /**
   * Return the MakerNote<br>
   * Value is stored in IFD exif tag {@code MakerNote} (0x927c). See the
   * Exif specification.
   * 
   * @return the MakerNote or null if no such value could be found.
   */
  @Override
  public String getMakerNote() {
    return ifdData.getMakerNote(exifTags);
  }

  /**
   * Return the Flashpix version<br>
   * Value is stored in IFD exif tag {@code FlashpixVersion} (0xa000). See
   * the Exif specification.
   * 
   * @return Flashpix Version or null if no such value can be found.
   */
  @Override
  public String getFlashpixVersion() {
    return ifdData.getFlashpixVersion(exifTags);
  }

  /**
   * Return the color space<br>
   * Value is stored in IFD exif tag {@code ColorSpace} (0xa001). See the
   * Exif specification.
   * 
   * @return Color space or {@code null} if not found.
   */
  @Override
  public Integer getColorSpace() {
    return ifdData.getColorSpace(exifTags);
  }

  /**
   * Image width<br>
   * Value is stored in IFD exif tag {@code #ExifImageWidth} (0xa002),
   * {@code #ImageWidth} (0x0100) or {@code #Width} (0xa002), in
   * this order of precedence.. See the Exif specification.
   * 
   * @return Image width in pixels or {@code null}, if not determinable
   *         otherwise.
   */
  @Override
  public Integer getExifImageWidth() {
    return ifdData.getExifImageWidth(exifTags);
  }

  /**
   * Image height of this Exif block.<br>
   * Value is stored in the Tag {@code #ExifImageHeight} (0xa003),
   * {@code #ImageHeight} (0x0101) or {@code #Height} (0xa003), in
   * this order of precedence. See the Exif specification.
   * 
   * @return Image height in pixels or {@code null}, if not determinable
   *         otherwise.
   */
  @Override
  public Integer getExifImageHeight() {
    return ifdData.getExifImageHeight(exifTags);
  }

  /**
   * Return the Sensing Method<br>
   * Value is stored in IFD exif tag {@code SensingMethod} (0xa217). See
   * the Exif specification.
   * 
   * @return Sensing Method or {@code null} if no such tag can be found.
   */
  @Override
  public String getSensingMethod() {
    return ifdData.getSensingMethod(exifTags);
  }

  /**
   * Return the SceneType<br>
   * Value is stored in IFD exif tag {@code SceneType} (0xa301). See the
   * Exif specification.
   * 
   * @return SceneType or {@code null} if the requested tag does not exist.
   */
  @Override
  public String getSceneType() {
    return ifdData.getSceneType(exifTags);
  }

  /**
   * Return the Custom Rendered Tag<br>
   * Value is stored in IFD exif tag {@code CustomRendered} (0xa401). See
   * the Exif specification.
   * 
   * @return Custom Rendered Tag or {@code null} if the value cannot be
   *         found.
   */
  @Override
  public String getCustomRendered() {
    return ifdData.getCustomRendered(exifTags);
  }

  /**
   * Return the ExposureMode<br>
   * Value is stored in IFD exif tag {@code ExposureMode} (0xa402). See
   * the Exif specification.
   * 
   * @return ExposureMode or {@code null} if the value cannot be found.
   */
  @Override
  public String getExposureMode() {
    return ifdData.getExposureMode(exifTags);
  }

  /**
   * Get string representation of WhiteBalance Value<br>
   * Value is stored in IFD exif tag {@code WhiteBalance} (0xa403). See
   * the Exif specification.
   * 
   * @return String visualisation of the whiteBalance value or {@code null}
   *         if the value cannot be found.
   */
  public String getWhiteBalanceMode() {
    return ifdData.getWhiteBalanceMode(exifTags);
  }

  /**
   * Return the SceneCaptureType<br>
   * Value is stored in IFD exif tag {@code SceneCaptureType} (0xa406).
   * See the Exif specification.
   * 
   * @return SceneCaptureType or {@code null} if the value cannot be found.
   */
  @Override
  public String getSceneCaptureType() {
    return ifdData.getSceneCaptureType(exifTags);
  }

  /**
   * Return LightSource description<br>
   * Value is stored in IFD exif tag {@code LightSource} (0x9208). See
   * the Exif specification.
   * 
   * @return LightSource description or {@code null} if the value cannot be
   *         found.
   */
  @Override
  public String getLightSource() {
    return ifdData.getLightSource(exifTags);
  }

  /**
   * Return the FocalPlain ResolutionUnit<br>
   * Value is stored in IFD exif tag {@code FocalPlaneResolutionUnit}
   * (0xa210). See the Exif specification.
   * 
   * @return The FocalPlain ResolutionUnit or {@code null} if the value
   *         cannot be found.
   */
  @Override
  public String getFocalPlaneResolutionUnit() {
    return ifdData.getFocalPlaneResolutionUnit(exifTags);
  }

  /**
   * Return the Gain Control<br>
   * Value is stored in IFD exif tag {@code GainControl} (0xa407). See
   * the Exif specification.
   * 
   * @return Gain Control or null if it cannot be found.
   */
  @Override
  public String getGainControl() {
    return ifdData.getGainControl(exifTags);
  }

  /**
   * Exposure time<br>
   * Value is stored in IFD exif tag {@code ShutterSpeedValue} (0x9201),
   * the value is given in EV. See the Exif specification.
   * 
   * @return The exposure time (shutter speed) in seconds or {@code null}
   *         if neither ShutterSpeedValue nor ExposureTime are set.
   */
  @Override
  public Double getShutterSpeedValue() {
    return ifdData.getShutterSpeedValue(exifTags);
  }

  /**
   * Return the Aperture Value. <br>
   * Value is stored in IFD exif tag {@code ApertureValue} (0x9202), the
   * value is given in EV. See the Exif specification.
   * 
   * @return The aperture value of the lens or {@code null} if it could not
   *         be found.
   */
  @Override
  public Double getApertureValue() {
    return ifdData.getApertureValue(exifTags);
  }

  /**
   * Return the Brightness value. <br>
   * Value is stored in IFD exif tag {@code BrightnessValue} (0x9203),
   * the value is given in EV. See the Exif specification.
   * 
   * @return Double Brightness value or {@code null} if it could not be
   *         found.
   */
  @Override
  public Double getBrightnessValue() {
    return ifdData.getBrightnessValue(exifTags);
  }

  /**
   * Return the Saturation Tag as String. <br>
   * The Value is stored in IFD Tag {@code Saturation} (0xa409). See the
   * Exif specification.
   * 
   * @return Saturation Tag as string or {@code null} if it could not be
   *         found.
   */
  @Override
  public String getSaturation() {
    return ifdData.getSaturation(exifTags);
  }

  /**
   * Return the Sharpness Tag as String. <br>
   * The Value is stored in IFD Tag {@code Sharpness} (0xa40a). See the
   * Exif specification.
   * 
   * @return Sharpness Tag as string or {@code null} if it could not be
   *         found.
   */
  @Override
  public String getSharpness() {
    return ifdData.getSharpness(exifTags);
  }

  /**
   * Subject distance range <br>
   * Value is stored in IFD exif tag {@code SubjectDistanceRange} (0xa40c).
   * See the Exif specification.
   * 
   * @return Subject distance range or {@code null} if no such tag exists.
   */
  @Override
  public String getSubjectDistanceRange() {
    return ifdData.getSubjectDistanceRange(exifTags);
  }

  /**
   * Return the ImageUniqueID. <br>
   * Value is stored in IFD exif tag {@code ImageUniqueID} (0xa420). See the
   * Exif specification.
   * 
   * @return The ImageUniqueID or {@code null} if the value cannot be
   *         determined.
   */
  @Override
  public String getImageUniqueID() {
    return ifdData.getImageUniqueID(exifTags);
  }

  /**
   * Return the bits per Pixel, compressed. <br>
   * Value is stored in IFD exif tag {@code CompressedBitsPerPixel}
   * (0x9102). See the Exif specification.
   * 
   * @return The bits per Pixel, compressed as Double or @{code null} if it
   *         could not be found.
   */
  @Override
  public Double getCompressedBitsPerPixel() {
    return ifdData.getCompressedBitsPerPixel(exifTags);
  }

  /**
   * Return Filename of possible related sound file. <br>
   * Value is stored in IFD exif tag {@code RelatedSoundFile} (0xa004).
   * See the Exif specification.
   * 
   * @return Filename of possible related sound file or {@code null} if
   *         missing.
   */
  @Override
  public String getRelatedSoundFile() {
    return ifdData.getRelatedSoundFile(exifTags);
  }

  /**
   * Return the Sub Second Time. <br>
   * Value is stored in IFD exif tag {@code SubSecTime} (0x9290). See the
   * Exif specification.
   * 
   * @return SubSecTime as Integer or {@code null} if this value is missing.
   */
  @Override
  public Integer getSubSecTime() {
    return ifdData.getSubSecTime(exifTags);
  }

  /**
   * Return the Sub Second Time Original. <br>
   * Value is stored in IFD exif tag {@code SubSecTimeOriginal} (0x9291).
   * See the Exif specification.
   * 
   * @return Sub Second Time Original as Integer or {@code null} if the
   *         value is missing.
   */
  @Override
  public Integer getSubSecTimeOriginal() {
    return ifdData.getSubSecTimeOriginal(exifTags);
  }

  /**
   * Return the Sub Second Time Digitized. <br>
   * Value is stored in the IFD exif tag {@code SubSecTimeDigitized}
   * (0x9292). See the Exif specification.
   * 
   * @return Sub Second Time Digitized value as Integer or {@code null}
   *         if the value is missing.
   */
  @Override
  public Integer getSubSecTimeDigitized() {
    return ifdData.getSubSecTimeDigitized(exifTags);
  }

  /**
   * Opto Electric Conversion Function<br>
   * Value is stored in IFD exif tag {@code OptoelectricConversionFunction}
   * (0x8828). See the Exif specification.
   * 
   * @return Opto Electric Conversion Function or {@code null} if the value
   *         is not available.
   */
  @Override
  public String getOptoElectricConvFactor() {
    // Interface name for the OECF value. Both names return the same value.
    return getOECF();
  }

  /**
   * Opto Electric Conversion Function<br>
   * Value is stored in IFD exif tag {@code OptoelectricConversionFunction}
   * (0x8828). See the Exif specification.
   * 
   * @return Opto Electric Conversion Function or {@code null} if the value
   *         is not available.
   */
  public String getOECF() {
    return ifdData.getOECF(exifTags);
  }

  /**
   * Return the maximal aperture Value. <br>
   * Value is stored in the IFD exif tag {@code MaxApertureValue}
   * (0x9205). See the Exif specification.
   * 
   * @return Maximal aperture value of lens or {@code null} if it cannot be
   *         determined.
   */
  @Override
  public Double getMaxApertureValue() {
    return ifdData.getMaxApertureValue(exifTags);
  }

  /**
   * Return the Subject Distance. <br>
   * Value is stored in the IFD exif tag {@code SubjectDistance} (0x9206).
   * See the Exif specification.
   * 
   * @return Subject distance or {@code null}, if information is missing.
   */
  @Override
  public String getSubjectDistance() {
    return ifdData.getSubjectDistance(exifTags);
  }

  /**
   * Return the {@code SubjectArea} value. <br>
   * The value is stored in the Tag {@code SubjectArea} (0x9214). See the
   * Exif specification.
   * 
   * @return SubjectArea value as integer List or {@code null} if this Tag
   *         does not exist.
   */
  @Override
  public List<Integer> getSubjectArea() {
    return ifdData.getSubjectArea(exifTags);
  }

  /**
   * Return Flash Energy value <br>
   * Value is stored in IFD exif tag {@code FlashEnergy} (0xa20b). See the
   * Exif specification.
   * 
   * @return Flash Energy or {@code null} if this tag does not exist.
   */
  @Override
  public String getFlashEnergy() {
    return ifdData.getFlashEnergy(exifTags);
  }

  /**
   * Spatial frequency response <br>
   * Value is stored in IFD exif tag {@code SpatialFrequencyResponse}
   * (0xa20c). See the Exif specification.
   * 
   * @return Spatial frequency response or {@code null} if this tag does not
   *         exist.
   */
  @Override
  public String getSpatialFrequencyResponse() {
    return ifdData.getSpatialFrequencyResponse(exifTags);
  }

  /**
   * Return FocalPlaneXResolution<br>
   * Value is stored in the IFD exif tag {@code FocalPlaneXResolution}
   * (0xa20e). The value is given in units defined by
   * {@code FocalPlaneResolutionUnit} (0xa210).
   * 
   * @return Focal plain x resolution or {@code null} in case this tag field
   *         is missing.
   */
  @Override
  public String getFocalPlaneXResolution() {
    return ifdData.getFocalPlaneXResolution(exifTags);
  }

  /**
   * Return FocalPlaneYResolution<br>
   * Value is stored in the IFD exif tag {@code FocalPlaneYResolution}
   * (0xa20f). The value is given in units defined by
   * {@code FocalPlaneResolutionUnit} (0xa210).
   * 
   * @return Focal plain y resolution or {@code null} if the value cannot be
   *         determined.
   */
  @Override
  public String getFocalPlaneYResolution() {
    return ifdData.getFocalPlaneYResolution(exifTags);
  }

  /**
   * Return SubjectLocation from Image<br>
   * Value is stored in the IFD exif tag {@code SubjectLocation} (0xa214),
   * the values are given in pixels. Return value with x/y value coordinate
   * pairs.
   * 
   * @return Pair of String defining the subject location at x (<i>'First'</i>
   *         String) and y (<i>'Second'</i> String) in pixels or @{code null}
   *         if this value cannot be found.
   */
  @Override
  public Pair<String, String> getSubjectLocation() {
    return ifdData.getSubjectLocation(exifTags);
  }

  /**
   * ExposureIndex<br>
   * Value is stored in the IFD exif tag {@code ExposureIndex} (0xa215). See
   * the Exif specification.
   * 
   * @return Exposure Index or {@code null} if it is missing.
   */
  @Override
  public String getExposureIndex() {
    return ifdData.getExposureIndex(exifTags);
  }

  /**
   * Return the white balance. <br>
   * Value is stored in the IFD exif tag {@code WhiteBalance} (0xa403). See
   * the Exif specification.
   * 
   * @return White Balance value or {@code null} if it cannot be determined
   */
  @Override
  public String getWhiteBalance() {
    return ifdData.getWhiteBalance(exifTags);
  }

  /**
   * Return the Digitial Zoom Ratio. <br>
   * Value is stored in the IFD exif tag {@code DigitalZoomRatio} (0xa404).
   * See the Exif specification.
   * 
   * @return Digitial Zoom Ratio or {@code null} if it cannot be determined
   */
  @Override
  public String getDigitalZoomRatio() {
    return ifdData.getDigitalZoomRatio(exifTags);
  }

  /**
   * Return the Device Setting Description. <br>
   * Value is stored in the IFD exif tag {@code DeviceSettingDescription} (0xa40b). See
   * the Exif specification.
   * 
   * @return Device Setting Description or {@code null} if that information is missing.
   */
  @Override
  public String getDeviceSettingDescription() {
    return ifdData.getDeviceSettingDescription(exifTags);
  }

  // Set Methods for IFD Tags

  /**
   * Set date and time of original data generation<br>
   * Value is set in the IFD exif tag {@code DateTimeOriginal} (0x9003).
   * See the Exif specification.
   * 
   * @param date Date of origin.
   */
  public void setDateTimeOriginal(Date date) {
    // Every setter here validates its arguments before delegating. A refused argument throws
    // IllegalArgumentException and leaves the tag container untouched.
    check(date);
    ifdData.setDateTimeOriginal(exifTags, date);
  }

  /*************************************** GPS DATA ***************************************/

  /**
   * Return the GpsCoordinates from the Image GPS Data<br>
   * 
   * @return the value of <code>gpsCoordinates</code> Typesafe encoded GPS
   *         Geoposition, or {@code null} if latitude or longitude is missing
   */
  public GeoPosition getGeoPosition() {
    // Both coordinates must be present. With either one missing the result is null rather than a
    // position with a gap. Each coordinate getter runs twice, once for the test and once for the
    // value.
    if (null == this.getGPSLatitude() || null == this.getGPSLongitude()) {
      return null;
    }
    return new GeoPosition(this.getGPSLatitude().degrees(true), this.getGPSLongitude().degrees(true));
  }

  /**
   * Return the GPS altitude<br>
   * The value is stored in the GPS tag {@code Altitude} (0x0006). See the
   * Exif specification.
   * 
   * @return GPS Altitude or {@code null} in case of missing information.
   */
  @Override
  public ExifGpsAltitude getGPSAltitude() {
    return gpsData.getGPSAltitude(exifTags);
  }

  /**
   * Set the GPS altitude<br>
   * The value is set in the GPS tag {@code Altitude} (0x0006). See the
   * Exif specification. <br>
   * 
   * @param gpsAltitude Altitude object
   */
  public void setGPSAltitude(ExifGpsAltitude gpsAltitude) {
    check(gpsAltitude);
    gpsData.setGPSAltitude(exifTags, gpsAltitude);
  }

  /**
   * Return the GpsAltitudeRef<br>
   * Value is stored in the IFD exif tag {@code GpsAltitudeRef} (0x0005).
   * See the Exif specification.
   * 
   * @return The GpsAltitudeRef or {@code null} if the value is missing.
   */
  @Override
  public ExifGpsAltitude.GpsAltRef getGPSAltitudeRef() {
    return gpsData.getGPSAltitudeRef(exifTags);
  }

  /**
   * Return the GPSDestLatitude<br>
   * Value is stored in the IFD exif tag {@code GpsDestLatitude} (0x0014).
   * See the Exif specification.
   * 
   * @return GPS Latitude or {@code null} if the value is missing.
   */
  @Override
  public ExifGpsValue getGPSDestLatitude() {
    return gpsData.getGPSDestLatitude(exifTags);
  }

  /**
   * Return just a Double value containing the GPSDestLatitude<br>
   * Value is stored in the IFD exif tag {@code GpsDestLatitude} (0x0014).
   * See the Exif specification.
   * 
   * @return GPS Latitude value or {@code null} if the value is missing.
   */
  public Double getGPSDestLatitudeValue() {
    return gpsData.getGPSDestLatitudeValue(exifTags);
  }

  /**
   * Return the GPSDestLatitudeRef<br>
   * Value is stored in the IFD exif tag {@code GpsDestLatitudeRef}
   * (0x0013). See the Exif specification.
   * 
   * @return GpsDestLatitudeRef or {@code null} if the value is missing.
   */
  @Override
  public GPSPosRef getGPSDestLatitudeRef() {
    return gpsData.getGPSDestLatitudeRef(exifTags);
  }

  /**
   * Set the GPS Destination Latitude<br>
   * Value is stored in IFD exif tag {@code GpsDestLatitude} (0x0014).
   * 
   * @param latitude GPS Destination Latitude object
   */
  public void setGPSDestLatitude(ExifGpsValue latitude) {
    check(latitude);
    gpsData.setGPSDestLatitude(exifTags, latitude);
  }

  /**
   * Set the GPS Destination Latitude<br>
   * Value is stored in the IFD exif tag {@code GpsDestLatitude} (0x0014).
   * 
   * @param latitude GPS Destination Latitude value
   */
  public void setGPSDestLatitudeValue(Double latitude) {
    check(latitude);
    gpsData.setGPSDestLatitudeValue(exifTags, latitude);
  }

  /**
   * Set the GPS Destination Latitude reference direction<br>
   * GPS Destination Latitude reference direction is 'N' or 'S'.<br>
   * Value is stored in the IFD exif tag {@code GpsDestLatitudeRef}
   * (0x0013).
   * 
   * @param ref GPS Destination Latitude reference ('N' or 'S')
   */
  public void setGPSDestLatitudeRef(ExifGpsValue.GPSPosRef ref) {
    check(ref);
    gpsData.setGPSDestLatitudeRef(exifTags, ref);
  }

  /**
   * Return the {@code GpsDestLongitude} value.<br>
   * Value is stored in the IFD exif tag {@code GpsDestLongitude} (0x0016).
   * See the Exif specification.
   * 
   * @return GPS Longitude value or {@code null} if the requested tag does
   *         not exist
   */
  @Override
  public ExifGpsValue getGPSDestLongitude() {
    return gpsData.getGPSDestLongitude(exifTags);
  }

  /**
   * Return just a Double value containing the GPSDestLongitude<br>
   * Value is stored in the IFD exif tag {@code GpsDestLongitude} (0x0016).
   * See the Exif specification.
   * 
   * @return GPS Longitude value or {@code null} if the requested tag does
   *         not exist.
   */
  public Double getGPSDestLongitudeValue() {
    return gpsData.getGPSDestLongitudeValue(exifTags);
  }

  /**
   * Return the GPS Destination Longitude Ref<br>
   * Value is stored in the IFD exif tag {@code GpsDestLongitudeRef}
   * (0x0015).See the Exif specification.
   * 
   * @return GPS Destination Longitude Ref or {@code null} if the requested
   *         tag does not exist.
   */
  @Override
  public GPSPosRef getGPSDestLongitudeRef() {
    return gpsData.getGPSDestLongitudeRef(exifTags);
  }

  /**
   * Set the GPS Destination Longitude<br>
   * Value is stored in the IFD exif tag {@code GpsDestLongitude} (0x0016).
   * 
   * @param longitude GPS Destination Longitude object
   */
  public void setGPSDestLongitude(ExifGpsValue longitude) {
    check(longitude);
    gpsData.setGPSDestLongitude(exifTags, longitude);
  }

  /**
   * Set the GPS Destination Longitude<br>
   * The value is set in IFD exif tag {@code GpsDestLongitude} (0x0016).
   * 
   * @param longitude GPS Destination Longitude value
   */
  public void setGPSDestLongitudeValue(Double longitude) {
    check(longitude);
    gpsData.setGPSDestLongitudeValue(exifTags, longitude);
  }

  /**
   * Set the GPS Destination Longitude reference direction<br>
   * The value is set in the IFD exif tag {@code GpsDestLongitudeRef}
   * (0x0015). See the Exif specification.
   * 
   * @param ref GPS Destination Longitude reference ('E' for east or 'W' for west)
   */
  public void setGPSDestLongitudeRef(ExifGpsValue.GPSPosRef ref) {
    check(ref);
    gpsData.setGPSDestLongitudeRef(exifTags, ref);
  }

  /**
   * Return GPS Area Information String.<br>
   * The value is stored in the IFD exif tag {@code GPSAreaInformation}
   * (0x001c). See the Exif specification.
   * 
   * @return The GPS Area Information or {@code null} in case no value can
   *         be found.
   */
  @Override
  public String getGPSAreaInformation() {
    return gpsData.getGPSAreaInformation(exifTags);
  }

  /**
   * Set GPSAreaInformation<br>
   * The value is set in the IFD exif tag {@code GPSAreaInformation} (0x001c).
   * 
   * @param gpsAreaInformation GPS Area Information
   */
  public void setGPSAreaInformation(String gpsAreaInformation) {
    check(gpsAreaInformation);
    gpsData.setGPSAreaInformation(exifTags, gpsAreaInformation);
  }

  /**
   * Return GPS DateStamp.<br>
   * The value is stored in the IFD exif tag {@code GPSDateStamp} (0x001d).
   * See the Exif specification.
   * 
   * @return GPS DateStamp of the GPS data or {@code null} if it was not
   *         available
   */
  @Override
  public ExifGpsDateStamp getGPSDateStamp() {
    return gpsData.getGPSDateStamp(exifTags);
  }

  /**
   * Set GPS DateStamp.<br>
   * The value is set in the IFD exif tag {@code GPSDateStamp} (0x001d).
   * 
   * @param gpsDateStamp GPS DateStamp
   */
  public void setGPSDateStamp(ExifGpsDateStamp gpsDateStamp) {
    check(gpsDateStamp);
    gpsData.setGPSDateStamp(exifTags, gpsDateStamp);
  }

  /**
   * Return GPS Destination Bearing Object.<br>
   * The value is stored in the IFD exif tag {@code GpsDestBearing}
   * (0x0018). See the Exif specification.
   * 
   * @return GPS DestBearing or {@code null} if missing
   */
  @Override
  public ExifGpsDestBearing getGPSDestBearing() {
    return gpsData.getGPSDestBearing(exifTags);
  }

  /**
   * Set GPS Destination Bearing Object.<br>
   * The value is set in the IFD exif tag {@code GpsDestBearing} (0x0018).
   * 
   * @param gpsDestBearing GPS Bearing
   */
  public void setGPSDestBearing(ExifGpsDestBearing gpsDestBearing) {
    check(gpsDestBearing);
    gpsData.setGPSDestBearing(exifTags, gpsDestBearing);
  }

  /**
   * Return GPS Destination Bearing as Double Value.<br>
   * The value is stored in the IFD exif tag {@code GpsDestBearing}
   * (0x0018). See the Exif specification.
   * 
   * @return GPS Destination Bearing as {@code double} or {@code null} if
   *         missing
   */
  public Double getGPSDestBearingValue() {
    return gpsData.getGPSDestBearingValue(exifTags);
  }

  /**
   * Set GPS Destination Bearing as Double Value.<br>
   * The value is set in the IFD exif tag {@code GpsDestBearing} (0x0018).
   * 
   * @param gpsDestBearingValue GPS destination bearing as double
   */
  public void setGPSDestBearingValue(Double gpsDestBearingValue) {
    check(gpsDestBearingValue);
    gpsData.setGPSDestBearingValue(exifTags, gpsDestBearingValue);
  }

  /**
   * Return GPS Destination Bearing Ref Object.<br>
   * The value is stored in the IFD exif tag {@code GpsDestBearingRef}
   * (0x0017). See the Exif specification.
   * 
   * @return GPS Destination Bearing Ref Object or {@code null} if missing
   */
  @Override
  public GpsDestBearingRef getGPSDestBearingRef() {
    return gpsData.getGPSDestBearingRef(exifTags);
  }

  /**
   * Set GPS Destination Bearing Ref Object.<br>
   * The value is set in the IFD exif tag {@code GpsDestBearingRef} (0x0017).
   * 
   * @param gpsDestBearingRef GPS Bearing Ref Object
   */
  public void setGPSDestBearingRef(GpsDestBearingRef gpsDestBearingRef) {
    check(gpsDestBearingRef);
    gpsData.setGPSDestBearingRef(exifTags, gpsDestBearingRef);
  }

  /**
   * Return GPS Destination Distance Object.<br>
   * The value is stored in the IFD exif tag {@code GpsDestDistance}
   * (0x001a). See the Exif specification.
   * 
   * @return GPS Destination Distance Object or {@code null} if missing
   */
  @Override
  public ExifGpsDestDistance getGPSDestDistance() {
    return gpsData.getGPSDestDistance(exifTags);
  }

  /**
   * Set GPS Destination Distance Object.<br>
   * The value is set in the IFD exif tag {@code GpsDestDistance} (0x001a).
   * 
   * @param gpsDestDistance GPS Destination Distance Object
   */
  public void setGPSDestDistance(ExifGpsDestDistance gpsDestDistance) {
    check(gpsDestDistance);
    gpsData.setGPSDestDistance(exifTags, gpsDestDistance);
  }

  /**
   * Return GPS Destination Distance Reference Object.<br>
   * The value is stored in the IFD exif tag {@code GpsDestDistanceRef}
   * (0x0019). See the Exif specification.
   * 
   * @return GpsDestDistanceRef Object or {@code null} if missing
   */
  @Override
  public GpsDestDistanceRef getGPSDestDistanceRef() {
    return gpsData.getGPSDestDistanceRef(exifTags);
  }

  /**
   * Return GPS Destination Distance as value.<br>
   * The value is stored in the IFD exif tag {@code GpsDestDistance}
   * (0x001a). See the Exif specification.
   * 
   * @return GPS Destination Distance as value {@code double} or {@code null}
   *         if missing
   */
  public Double getGPSDestDistanceValue() {
    return gpsData.getGPSDestDistanceValue(exifTags);
  }

  /**
   * Set GPS Destination Distance as value.<br>
   * The value is set in the IFD exif tag {@code GpsDestDistance} (0x001a).
   * 
   * @param gpsDestDistanceValue GPS Destination Distance value
   */
  public void setGPSDestDistanceValue(Double gpsDestDistanceValue) {
    check(gpsDestDistanceValue);
    gpsData.setGPSDestDistanceValue(exifTags, gpsDestDistanceValue);
  }

  /**
   * Set GPS Destination Distance Reference Object.<br>
   * The value is set in the IFD exif tag {@code GpsDestDistanceRef}
   * (0x0019).
   * 
   * @param gpsDestDistanceRef GPS Destination Distance Reference Object
   */
  public void setGPSDestDistanceRef(GpsDestDistanceRef gpsDestDistanceRef) {
    check(gpsDestDistanceRef);
    gpsData.setGPSDestDistanceRef(exifTags, gpsDestDistanceRef);
  }

  /**
   * Return GPS Differential <br>
   * The value is stored in the IFD exif tag {@code GpsDifferential} (0x001e).
   * See the Exif specification.
   * 
   * @return The GPS Differential information or {@code null} if it is not
   *         available
   */
  @Override
  public ExifGpsDifferential getGPSDifferential() {
    return gpsData.getGPSDifferential(exifTags);
  }

  /**
   * Set GPS Differential.<br>
   * The value is set in the IFD exif tag {@code GpsDifferential} (0x001e).
   * 
   * @param gpsDifferential GpsDifferential
   */
  public void setGPSDifferential(ExifGpsDifferential gpsDifferential) {
    check(gpsDifferential);
    gpsData.setGPSDifferential(exifTags, gpsDifferential);
  }

  /**
   * Return GPS DOP<br>
   * The value is stored in the IFD exif tag {@code GpsDop} (0x000b). See
   * the Exif specification.
   * 
   * @return GPS Dop or {@code null} if it is not available
   */
  @Override
  public Double getGPSDOP() {
    return gpsData.getGPSDop(exifTags);
  }

  /**
   * Set GPS Dop.<br>
   * The value is set in the IFD exif tag {@code GpsDop} (0x000b).
   * 
   * @param dop Dop
   */
  public void setGPSDOP(Double dop) {
    check(dop);
    gpsData.setGPSDop(exifTags, dop);
  }

  /**
   * Return Direction of Image<br>
   * The value is stored in the IFD exif tag {@code GpsImgDirection}
   * (0x0011). See the Exif specification.
   * 
   * @return The Direction of the Image or {@code null} if unavailable
   */
  @Override
  public ExifGpsImgDirection getGPSImgDirection() {
    return gpsData.getGPSImgDirection(exifTags);
  }

  /**
   * Set Direction of Image<br>
   * The value is set in the IFD exif tag {@code GpsImgDirection} (0x0011).
   * 
   * @param gpsImgDirection Direction of Image
   */
  public void setGPSImgDirection(ExifGpsImgDirection gpsImgDirection) {
    check(gpsImgDirection);
    gpsData.setGPSImgDirection(exifTags, gpsImgDirection);
  }

  /**
   * Return the Reference to Direction of Image<br>
   * The value is stored in the IFD exif tag {@code GpsImgDirectionRef}
   * (0x0010). See the Exif specification.
   * 
   * @return Direction of Image reference or {@code null} if missing
   */
  @Override
  public GpsImgDirectionRef getGPSImgDirectionRef() {
    return gpsData.getGPSImgDirectionRef(exifTags);
  }

  /**
   * Set Reference to Direction of Image<br>
   * The value is set in the IFD exif tag {@code GpsImgDirectionRef}
   * (0x0010). See the Exif specification.
   * 
   * @param gpsImgDirectionRef Direction of Image Reference
   */
  public void setGPSImgDirectionRef(GpsImgDirectionRef gpsImgDirectionRef) {
    check(gpsImgDirectionRef);
    gpsData.setGPSImgDirectionRef(exifTags, gpsImgDirectionRef);
  }

  /**
   * Return Map Datum<br>
   * The value is stored in the IFD exif tag {@code GpsMapDatum} (0x0012).
   * See the Exif specification.
   * 
   * @return Map datum or {@code null} if it is not available
   */
  @Override
  public ExifGpsMapDatum getGPSMapDatum() {
    return gpsData.getGPSMapDatum(exifTags);
  }

  /**
   * Set Map Datum<br>
   * The value is set in the IFD exif tag {@code GpsMapDatum} (0x0012).
   * 
   * @param gpsMapDatum Map Datum
   */
  public void setGPSMapDatum(ExifGpsMapDatum gpsMapDatum) {
    check(gpsMapDatum);
    gpsData.setGPSMapDatum(exifTags, gpsMapDatum);
  }

  /**
   * Return GPS measurement mode<br>
   * The value is stored in the IFD exif tag {@code GpsMeasureMode}
   * (0x000a). See the Exif specification.
   * 
   * @return GPS measurement mode or {@code null} if it is unavalable
   */
  @Override
  public ExifGpsMeasureMode getGPSMeasureMode() {
    return gpsData.getGPSMeasureMode(exifTags);
  }

  /**
   * Set GPS Measurement Mode<br>
   * The value is set in the IFD exif tag {@code GpsMeasureMode} (0x000a).
   * 
   * @param gpsMeasureMode Measurement mode
   */
  public void setGPSMeasureMode(ExifGpsMeasureMode gpsMeasureMode) {
    check(gpsMeasureMode);
    gpsData.setGPSMeasureMode(exifTags, gpsMeasureMode);
  }

  /**
   * Return GPS Processing Method Object.<br>
   * The value is stored in the IFD exif tag {@code GpsProcessingMethod}
   * (0x001b). See the Exif specification.
   * 
   * @return The used GpsProcessingMethod or {@code null} if it was missing
   */
  @Override
  public ExifGpsProcessingMethod getGPSProcessingMethod() {
    return gpsData.getGPSProcessingMethod(exifTags);
  }

  /**
   * Set GpsProcessingMethod Object.<br>
   * The value is set in the IFD exif tag {@code GpsProcessingMethod}
   * (0x001b).
   * 
   * @param gpsProcessingMethod GPS Processing Method Object
   */
  public void setGPSProcessingMethod(ExifGpsProcessingMethod gpsProcessingMethod) {
    check(gpsProcessingMethod);
    gpsData.setGPSProcessingMethod(exifTags, gpsProcessingMethod);
  }

  /**
   * Return the GPS Status<br>
   * The value is stored in the IFD exif tag {@code GpsStatus} (0x0009).
   * See the Exif specification.
   * 
   * @return The GPS Status. Or {@code null} if the status is missing
   */
  @Override
  public ExifGpsStatus getGPSStatus() {
    return gpsData.getGPSStatus(exifTags);
  }

  /**
   * Set GpsStatus<br>
   * The value is set in the IFD exif tag {@code GpsStatus} (0x0009).
   * 
   * @param gpsStatus GpsStatus
   */
  public void setGPSStatus(ExifGpsStatus gpsStatus) {
    check(gpsStatus);
    gpsData.setGPSStatus(exifTags, gpsStatus);
  }

  /**
   * Return GPS Satellites<br>
   * The value is stored in the IFD exif tag {@code GpsSatellites} (0x0008).
   * See the Exif specification.
   * 
   * @return The GPS Satellite or {@code null} if this tag is missing
   */
  @Override
  public String getGPSSatellites() {
    return gpsData.getGPSSatellites(exifTags);
  }

  /**
   * Set GPS Satellite Info String. <br>
   * Set Value in IFD exif tag GpsSatellites (0x0008). See the Exif
   * specification.
   * 
   * @param gpsSatellites GPS Satellite Info String
   */
  public void setGPSSatellites(String gpsSatellites) {
    check(gpsSatellites);
    gpsData.setGPSSatellites(exifTags, gpsSatellites);
  }

  /**
   * Return GPS Speed<br>
   * The value is stored in the IFD exif tag {@code GpsSpeed} (0x000d).
   * See the Exif specification.
   * 
   * @return The GPS Speed or {@code null} if this tag is missing
   */
  @Override
  public ExifGpsSpeed getGPSSpeed() {
    return gpsData.getGPSSpeed(exifTags);
  }

  /**
   * Set GPS Speed<br>
   * The value is set in the IFD exif tag {@code GpsSpeed} (0x000d).
   * 
   * @param gpsSpeed The GPS Speed
   */
  public void setGPSSpeed(ExifGpsSpeed gpsSpeed) {
    check(gpsSpeed);
    gpsData.setGPSSpeed(exifTags, gpsSpeed);
  }

  /**
   * Return GPS Speed Reference<br>
   * The value is stored in the IFD exif tag {@code GpsSpeedRef} (0x000c).
   * See the Exif specification.
   * 
   * @return The GPS Speed Reference or {@code null} if this tag is missing
   */
  @Override
  public GpsSpeedRef getGPSSpeedRef() {
    return gpsData.getGPSSpeedRef(exifTags);
  }

  /**
   * Set GPS Speed Reference<br>
   * The value is set in the IFD exif tag {@code GpsSpeedRef} (0x000c).
   * 
   * @param gpsSpeedRef The GPS Speed Reference
   */
  public void setGPSSpeedRef(GpsSpeedRef gpsSpeedRef) {
    check(gpsSpeedRef);
    gpsData.setGPSSpeedRef(exifTags, gpsSpeedRef);
  }

  /**
   * Return Direction of Movement<br>
   * The value is stored in the IFD exif tag {@code GpsTrack} (0x000f).
   * See the Exif specification.
   * 
   * @return The Direction of Movement or {@code null}
   */
  @Override
  public ExifGpsTrack getGPSTrack() {
    return gpsData.getGPSTrack(exifTags);
  }

  /**
   * Set Direction of Movement<br>
   * The value is set in the IFD exif tag {@code GpsTrack} (0x000f).
   * 
   * @param gpsTrack The Direction of Movement
   */
  public void setGPSTrack(ExifGpsTrack gpsTrack) {
    check(gpsTrack);
    gpsData.setGPSTrack(exifTags, gpsTrack);
  }

  /**
   * Return Reference to Direction of Movement<br>
   * The value is stored in the IFD exif tag {@code GpsTrackRef} (0x000e).
   * See the Exif specification.
   * 
   * @return Direction of Movement Reference or {@code null}
   */
  @Override
  public GpsTrackRef getGPSTrackRef() {
    return gpsData.getGPSTrackRef(exifTags);
  }

  /**
   * Set Reference to Direction of Movement<br>
   * The value is set in the IFD exif tag {@code GpsTrackRef} (0x000e).
   * 
   * @param gpsTrackRef Direction of Movement Reference
   */
  public void setGPSTrackRef(GpsTrackRef gpsTrackRef) {
    check(gpsTrackRef);
    gpsData.setGPSTrackRef(exifTags, gpsTrackRef);
  }

  /**
   * Return just a Double value containing the GPS Latitude<br>
   * The GPS coordinate is stored in IFD exif tag {@code GpsLatitude}
   * (0x0002). See the Exif specification.
   * 
   * @return GPS Latitude Value or {@code null} if it is missing
   */
  public Double getGPSLatitudeValue() {
    return gpsData.getGPSLatitudeValue(exifTags);
  }

  /**
   * Return the GPS Latitude Reference<br>
   * The value is stored in the IFD exif tag {@code GpsLatitudeRef}
   * (0x0001). See the Exif specification.
   * 
   * @return GPS Latitude Reference or {@code null} if it is missing
   */
  @Override
  public GPSPosRef getGPSLatitudeRef() {
    return gpsData.getGPSLatitudeRef(exifTags);
  }

  /**
   * Return the GPS Latitude<br>
   * The GPS coordinate is stored in the IFD exif tag {@code GpsLatitude}
   * (0x0002). See the Exif specification.
   * 
   * @return GPS Latitude or {@code null} if it is missing
   */
  @Override
  public ExifGpsValue getGPSLatitude() {
    return gpsData.getGPSLatitude(exifTags);
  }

  /**
   * Set the GPS Latitude Reference<br>
   * The value is set in the IFD exif tag {@code GpsLatitudeRef} (0x0001).
   * 
   * @param latitudeRef GPS Latitude Reference
   */
  public void setGPSLatitudeRef(GPSPosRef latitudeRef) {
    check(latitudeRef);
    gpsData.setGPSLatitudeRef(exifTags, latitudeRef);
  }

  /**
   * Set the GPS Latitude<br>
   * The coordinate is set in IFD exif tag {@code GpsLatitude} (0x0002).
   * 
   * @param latitude GPS Latitude
   */
  public void setGPSLatitude(ExifGpsValue latitude) {
    check(latitude);
    gpsData.setGPSLatitude(exifTags, latitude);
  }

  /**
   * Set the GPS Latitude value<br>
   * The coordinate is set in IFD exif tag {@code GpsLatitude} (0x0002).
   * 
   * @param latitude GPS Latitude value
   */
  public void setGPSLatitudeValue(Double latitude) {
    check(latitude);
    gpsData.setGPSLatitudeValue(exifTags, latitude);
  }

  /**
   * Return just a Double value containing the GPS Longitude<br>
   * The GPS coordinate is stored in the IFD exif tag {@code GpsLongitude}
   * (0x0004). See the Exif specification.
   * 
   * @return GPS Longitude or {@code null} if it is missing
   */
  public Double getGPSLongitudeValue() {
    return gpsData.getGPSLongitudeValue(exifTags);
  }

  /**
   * Return the GPS Longitude Reference<br>
   * The value is stored in the IFD exif tag {@code GpsLongitudeRef}
   * (0x0003). See the Exif specification.
   * 
   * @return GPS Longitude Reference or {@code null} if it is missing
   */
  @Override
  public GPSPosRef getGPSLongitudeRef() {
    return gpsData.getGPSLongitudeRef(exifTags);
  }

  /**
   * Return the GPS Longitude<br>
   * The GPS coordinate is stored in the IFD exif tag {@code GpsLongitude}
   * (0x0004). See the Exif specification.
   * 
   * @return GPS Longitude or {@code null} if it is missing
   */
  @Override
  public ExifGpsValue getGPSLongitude() {
    return gpsData.getGPSLongitude(exifTags);
  }

  /**
   * Set the GPS Longitude Reference<br>
   * The value is set in the IFD exif tag {@code GpsLongitudeRef} (0x0003).
   * 
   * @param longitudeRef GPS Longitude Reference
   */
  public void setGPSLongitudeRef(GPSPosRef longitudeRef) {
    check(longitudeRef);
    gpsData.setGPSLongitudeRef(exifTags, longitudeRef);
  }

  /**
   * Set GPS Longitude<br>
   * The coordinate is set in the IFD exif tag {@code GpsLongitude}
   * (0x0004). See the Exif specification.
   * 
   * @param longitude GPS Longitude
   */
  public void setGPSLongitude(ExifGpsValue longitude) {
    check(longitude);
    gpsData.setGPSLongitude(exifTags, longitude);
  }

  /**
   * Set GPS Longitude<br>
   * The coordinate is set in the IFD exif tag {@code GpsLongitude}
   * (0x0004). See the Exif specification.
   * 
   * @param longitude GPS Longitude
   */
  public void setGPSLongitudeValue(Double longitude) {
    check(longitude);
    gpsData.setGPSLongitudeValue(exifTags, longitude);
  }

  /**
   * Return GPSTimestamp<br>
   * The value is stored in the IFD exif tag {@code GPSTimestamp} (0x0007).
   * See the Exif specification.
   * 
   * @return GPS Timestamp or {@code null} if it is missing
   */
  @Override
  public ExifGpsTimeStamp getGPSTimeStamp() {
    return gpsData.getGPSTimeStamp(exifTags);
  }

  /**
   * Set GPS Timestamp<br>
   * The value is set in the IFD exif tag {@code GPSTimestamp} (0x0007).
   * 
   * @param gpsTimeStamp GPS Timestamp
   */
  public void setGPSTimeStamp(ExifGpsTimeStamp gpsTimeStamp) {
    check(gpsTimeStamp);
    gpsData.setGPSTimeStamp(exifTags, gpsTimeStamp);
  }

  /**
   * Return GPS VersionID<br>
   * The value is stored in the IFD exif tag {@code GPSVersionID} (0x0000).
   * See the Exif specification.
   * 
   * @return GPS VersionID or {@code null} if it is missing
   */
  @Override
  public ExifGpsVersion getGPSVersionID() {
    return gpsData.getGPSVersionID(exifTags);
  }

  /**
   * Set GPS VersionID<br>
   * The value is set in the IFD exif tag {@code GPSVersionID} (0x0000).
   * 
   * @param gpsVersionID GPS VersionID
   */
  public void setGPSVersionID(ExifGpsVersion gpsVersionID) {
    check(gpsVersionID);
    gpsData.setGPSVersionID(exifTags, gpsVersionID);
  }

  /**
   * Check if the Object has GPS coordinates.<br>
   * Check the IFD exif tag {@code GpsLatitude} and {@code GpsLongitude}.
   * 
   * @return {@code true} if the Tags GPS Latitude and GPS Longitude are
   *         available or {@code false} if one of this tags could not be
   *         found.
   */
  public boolean hasGpsCoordinates() {
    return gpsData.hasGpsCoordinates(exifTags);
  }

  /*************************************** IPTC DATA ***************************************/

  /**
   * Return the City Name<br>
   * The value is stored in the IPTC tag {@code IPTC:City} (0x005a). For
   * more information please check the IIM specification.
   * 
   * @return Name of City or {@code null} if missing.
   */
  @Override
  public String getIptcCity() {
    return iptcData.getIptcCity(exifTags);
  }

  /**
   * Return IPTC Country Primary Location Name<br>
   * The value is stored in the IPTC tag
   * {@code IPTC:Country-PrimaryLocationName} (0x0065). For more information
   * please check the IIM specification.
   * 
   * @return IPTC Country Primary Location Name or {@code null} if missing
   */
  @Override
  public String getIptcCountryPrimaryLocationName() {
    return iptcData.getIptcCountryPrimaryLocationName(exifTags);
  }

  /**
   * Return the IPTC Country Primary Location Code <br>
   * The value is stored in the IPTC tag
   * {@code IPTC:Country-PrimaryLocationCode} (0x0064). For more information
   * please check the IIM specification.
   * 
   * @return IPTC Country Primary Location Code or {@code null} if missing
   */
  @Override
  public String getIptcCountryPrimaryLocationCode() {
    return iptcData.getIptcCountryPrimaryLocationCode(exifTags);
  }

  /**
   * Return the IPTC province or region name<br>
   * The value is stored in the IPTC tag {@code IPTC:ProvinceState}
   * (0x005f). For more information please check the IIM specification.
   * 
   * @return IPTC province or region name or {@code null} if missing
   */
  @Override
  public String getIptcProvinceState() {
    return iptcData.getIptcProvinceState(exifTags);
  }

  /**
   * Return the IPTC province or region code <br>
   * <br>
   * The value is NOT stored, but parsed from the the IPTC Keywords-list,
   * based on 'the capital letters [A-Z]{2,3}' located in this list. The
   * country code is skipped.
   * 
   * @return IPTC province or region code or an empty string if missing
   */
  public String getIptcProvinceStateCode() {
    // The province code is the first keyword, in list order, made only of two or three capital
    // letters A–Z that is not equal to the country primary location code. For example, keywords
    // ["Oldtown", "OL", "RG"] with country code "OL" give "RG". String.matches tests the whole
    // keyword, so "Rg", "RG1" or "RGNX" never qualify. If the country code tag is missing,
    // equals(null) is false and the first two- or three-letter keyword is returned, even if it is
    // in fact the country code. No match gives the empty string, not null.
    List<String> iptcKeywords = this.getIptcKeywords();
    // Despite its name, this local holds the country primary location code. It is the one short
    // code to skip, not the result.
    String provinceState = this.getIptcCountryPrimaryLocationCode();
    for (String keyword : iptcKeywords) {
      if (true == keyword.matches("[A-Z]{2,3}")) {
        if (false == keyword.equals(provinceState)) {
          return keyword;
        }
      }
    }
    return "";
  }

  /**
   * Return the IPTC Postalcode (Zip)<br>
   * <br>
   * The value is NOT stored, but parsed from the the IPTC Keywords-list,
   * based on 'the compiled regex:<br>
   * ^\d{5}-\d{4}|\d{5}|[A-Z]\d[A-Z] \d[A-Z]\d$' located in this list.
   * 
   * @return Postalcode (Zip) or an empty string if missing
   */
  public String getIptcPostalCode() {
    // The postal code is the first keyword, in list order, that is wholly one of three forms.
    // These are five digits plus a dash and four digits ("12345-6789"), five digits ("12345"), or
    // letter-digit-letter, one space, digit-letter-digit ("A1B 2C3"). String.matches needs the
    // whole keyword to match, so the ^ and $ inside the alternation change nothing. "123456",
    // "1234" and "12345 Oldtown" are not taken. No match gives the empty string, not null.
    List<String> iptcKeywords = this.getIptcKeywords();

    for (String keyword : iptcKeywords) {
      // check zip for USA, CANADA, etc
      if (true == keyword.matches("^\\d{5}-\\d{4}|\\d{5}|[A-Z]\\d[A-Z] \\d[A-Z]\\d$")) {
        return keyword;
      }
    }
    return "";
  }

  /**
   * Return the HouseNumber-String<br>
   * <br>
   * The value is NOT stored, but parsed from the the parameter 'String
   * street', based on the compiled regex:<br>
   * <i>^([A-ZÄÖÜ][a-zäöüß]+(([.] )| |([-])))+([1-9][0-9]{0,3}[a-z]*)$</i>
   * 
   * @param street String containing street name and housenumber
   * @return Housenumber-String or an empty string if missing
   */
  public String getHouseNoFromString(String street) {
    // check throws IllegalArgumentException for null. A null street is therefore refused rather
    // than answered with "", and the null test below is only ever reached with a non-null value.
    this.check(street);

    if (null != street) { // sanity-check
      // Gate for the house number. The street part is one or more words. Each word is a capital
      // letter (A–Z, Ä, Ö, Ü) followed by at least one lowercase letter (a–z, ä, ö, ü, ß), and
      // ends with ". ", a single space or "-". Then comes a number of 1 to 4 digits not starting
      // with 0, so 1..9999, with at most one lowercase letter after it. For example, "Lange Str.
      // 5", "Alt-Bergweg 3" and "Bergweg 12a" pass. "Bergweg 0", "Bergweg 12345", "bergweg 5",
      // "Bergweg 5ab", "Bergweg" and any street word with digits or other accented letters give
      // "".
      if (true == street.matches(
          "^([A-ZÄÖÜ][a-zäöüß]+(([.] )| |([-])))+([1-9][0-9]{0,3})[a-z]?$")) { // some housenumber is included
        // This pattern differs from the gate above only in allowing any number of trailing
        // lowercase letters after the number. The gate has already let through at most one, so the
        // captured number is exactly the text the gate accepted.
        Pattern pattern = Pattern
            .compile("^([A-ZÄÖÜ][a-zäöüß]+(([.] )| |([-])))+([1-9][0-9]{0,3}[a-z]*)$");
        Matcher matcher = pattern.matcher(street);
        // Both patterns are anchored to the whole string, so find() can succeed at most once and
        // the loop body runs at most one time.
        while (matcher.find()) {
          // groupCount() counts the pattern's capturing groups, and here it is always 5. They are
          // the word with its separator, the separator choice, the ". " branch, the "-" branch,
          // and the number. The last group therefore holds the house number, e.g. "12a" from
          // "Bergweg 12a". Any change to the pattern's groups must keep the number group last, or
          // a street word is returned instead.
          if (5 == matcher.groupCount()) { // sanity-check
            return matcher.group(matcher.groupCount());
          }
        }
      }
    }
    return "";
  }

  /**
   * Return the Street-String<br>
   * The pattern 'House number found in the String is cut'
   * 
   * @param streetNameWNumber streetNameWNumber streetname text including
   *                          number
   * @return Street-String cut by HouseNumber in it.
   */
  public String getStreetNamefromString(String streetNameWNumber) {
    // check throws IllegalArgumentException for null, so a null argument never reaches the
    // empty-string result. The house number found by getHouseNoFromString is cut out and the rest
    // trimmed, e.g. "Lange Str. 5" gives "Lange Str.". When no number is found, the empty string
    // is replaced, which leaves the text unchanged, so the input is returned merely trimmed.
    // replace removes every occurrence, but the gate admits only letters in street words, so the
    // number text can occur only at the end.
    this.check(streetNameWNumber);
    if (null != streetNameWNumber) { // sanity-check
      return streetNameWNumber.replace(this.getHouseNoFromString(streetNameWNumber), "").trim();
    }
    return "";
  }

  /**
   * Return the IPTC City Neighborhood or City-District.<br>
   * <br>
   * The value is NOT stored in IPTC, but parsed from the the IPTC Keywords-list. <br>
   * The value is found as the 1st occurrence of one of the substrings with:<br>
   * a) length &gt; 4<br>
   * b) the compiled regex: {@code ([A-ZÄÖÜ]|[a-zäöüß]){1,}+[0-9]*[0-9]*}. Keywords
   * equal to the city, province state (name and code), country primary location
   * (name and code), postal code or sublocation are skipped.
   * 
   * @return IPTC City Neighborhood or an empty string if missing
   */
  public String getCityNeighborhood() {
    // Known location values are removed from the keyword list first, so that they cannot be
    // mistaken for the neighbourhood. Then the first remaining keyword that passes the tests below
    // is returned. For example, keywords ["Oldtown", "Lakeside", "12345"] with city "Oldtown" give
    // "Lakeside". If nothing qualifies the result is the empty string, not null.
    List<String> iptcKeywords = this.getIptcKeywords();

    // remove known location parts
    iptcKeywords.remove(this.getIptcCity());
    // List.remove(Object) drops only the first keyword equal to the value. A location value listed
    // twice, e.g. the city, therefore survives once and can still be returned as the
    // neighbourhood. When no keyword equals the value, remove changes nothing. This is always the
    // case for the empty string that the derived province code and postal code getters return when
    // nothing matches.
    iptcKeywords.remove(this.getIptcCountryPrimaryLocationName());
    iptcKeywords.remove(this.getIptcCountryPrimaryLocationCode());
    iptcKeywords.remove(this.getIptcProvinceState());
    iptcKeywords.remove(this.getIptcProvinceStateCode());
    iptcKeywords.remove(this.getIptcPostalCode());
    iptcKeywords.remove(this.getIptcSublocation());

    boolean isCity = false;
    for (String keyword : iptcKeywords) {
      isCity = false; // reset internal flag
      if (false == keyword.contains("www.")) { // don't parse www-Addresses
        if (keyword.length() > 4) {
          // A neighbourhood keyword must be longer than 4 characters, so at least 5, and consist
          // of letters only (A–Z, a–z, Ä, Ö, Ü, ä, ö, ü, ß) followed by optional digits. For
          // example, "Lakeside" and "Nord2" qualify. "Ost", "Bad Hall" (space), "Alt-Stadt"
          // (hyphen), "12345" (no leading letter) and words with other accented letters do not.
          // The possessive {1,}+ gives the same result as a plain {1,} here, because digits can
          // never be taken for letters.
          if (true == keyword.matches("([A-ZÄÖÜ]|[a-zäöüß]){1,}+[0-9]*[0-9]*")) {
            isCity = true;
          }
        }
      }
      // The first qualifying keyword in list order wins. Later candidates are never looked at.
      if (true == isCity) {
        return keyword;
      }
    }
    return "";
  }

  /**
   * Return IPTC SubLocation<br>
   * The value is stored in the IPTC tag {@code IPTC:SubLocation} (0x005c).
   * For more information please check the IIM specification.
   * 
   * @return IPTC SubLocation or {@code null} if missing
   */
  @Override
  public String getIptcSublocation() {
    return iptcData.getIptcSublocation(exifTags);
  }

  /**
   * Return IPTC keywords<br>
   * The values are stored in the IPTC tag {@code IPTC:Keywords} (0x0019).
   * For more information please check the IIM specification.
   * 
   * @return IPTC Keywords Only a valid pattern or empty list, in case of a
   *         missing tag.
   */
  @Override
  public List<String> getIptcKeywords() {
    return iptcData.getIptcKeywords(exifTags);
  }

  /**
   * - Set the IPTC city name<br>
   * - The value is set in the IPTC tag {@code IPTC:City} (0x005a). For
   * more information please check the IIM specification.<br>
   * - Depending on the LocationWriteBehaviour-Strategy additional entries
   * are made in the IPTC Keywords Tag<br>
   * - In case of LocationWriteBehaviour.DEL_CORRESPONDING_KEYWORDS, related
   * entries are deleted as long as they are NOT included in the
   * NewAdressData object<br>
   * - In case of LocationWriteBehaviour.ADD_TO_KEYWORDS,the new corresponding
   * entries are added to the old IPTC Keword Tag entries.
   * 
   * @param cityName             IPTC City Name.
   * @param locationWriteBehavDe Defines how to handle the metadata writing
   *                             process. See JavaDoc of
   *                             {@code LocationWriteBehaviour}.
   */
  public void setIptcCity(String cityName, LocationWriteBehaviour locationWriteBehavDe) {
    // Name and behaviour are both checked before anything is written. A null in either leaves the
    // city tag and the keywords as they were.
    check(cityName);
    check(locationWriteBehavDe);
    iptcData.setIptcCity(exifTags, cityName, locationWriteBehavDe);
  }

  /**
   * - Set IPTC Country Primary Location Name<br>
   * - The value is set in the IPTC tag
   * {@code IPTC:Country-PrimaryLocationName} (0x0065). For more information
   * please check the IIM specification.<br>
   * - Depending on the LocationWriteBehaviour-Strategy additional entries
   * are made in the IPTC Keywords Tag<br>
   * - In case of LocationWriteBehaviour.DEL_CORRESPONDING_KEYWORDS, related
   * entries are deleted as long as they are NOT included in the
   * NewAdressData object<br>
   * - In case of LocationWriteBehaviour.ADD_TO_KEYWORDS,the new corresponding
   * entries are added to the old IPTC Keword Tag
   * 
   * @param countryPLName        Country Primary Location Name
   * @param locationWriteBehavDe Defines how to handle the metadata writing
   *                             process. See JavaDoc of
   *                             {@code LocationWriteBehaviour}.
   */
  public void setIptcCountryPrimaryLocationName(String countryPLName,
      LocationWriteBehaviour locationWriteBehavDe) {
    check(countryPLName);
    check(locationWriteBehavDe);
    iptcData.setIptcCountryPrimaryLocationName(exifTags, countryPLName, locationWriteBehavDe);
  }

  /**
   * - Set the IPTC Country Primary Location Code<br>
   * - The value is set in the IPTC tag
   * {@code IPTC:Country-PrimaryLocationCode} (0x0064). For more information
   * please check the IIM specification.<br>
   * - Depending on the LocationWriteBehaviour-Strategy additional entries
   * are made in the IPTC Keywords Tag<br>
   * - In case of LocationWriteBehaviour.DEL_CORRESPONDING_KEYWORDS, related
   * entries are deleted as long as they are NOT included in the
   * NewAdressData object<br>
   * - In case of LocationWriteBehaviour.ADD_TO_KEYWORDS,the new corresponding
   * entries are added to the old IPTC Keword Tag entries.
   * 
   * @param countryPLCode        Country Primary Location Code
   * @param locationWriteBehavDe Defines how to handle the metadata writing
   *                             process. See JavaDoc of
   *                             {@code LocationWriteBehaviour}.
   */
  public void setIptcCountryPrimaryLocationCode(String countryPLCode,
      LocationWriteBehaviour locationWriteBehavDe) {
    check(countryPLCode);
    check(locationWriteBehavDe);
    iptcData.setIptcCountryPrimaryLocationCode(exifTags, countryPLCode, locationWriteBehavDe);
  }

  /**
   * - Set the IPTC Province State Name<br>
   * - The value is set in the IPTC tag {@code IPTC:ProvinceState}
   * (0x005f). For more information please check the IIM specification.<br>
   * - Depending on the LocationWriteBehaviour-Strategy additional entries
   * are made in the IPTC Keywords Tag<br>
   * - In case of LocationWriteBehaviour.DEL_CORRESPONDING_KEYWORDS, related
   * entries are deleted as long as they are NOT included in the
   * NewAdressData object<br>
   * - In case of LocationWriteBehaviour.ADD_TO_KEYWORDS,the new corresponding
   * entries are added to the old IPTC Keword Tag entries.
   * 
   * @param provStatName         Province State Name.
   * @param locationWriteBehavDe Defines how to handle the metadata writing
   *                             process. See JavaDoc of
   *                             {@code LocationWriteBehaviour}.
   */
  public void setIptcProvinceState(String provStatName,
      LocationWriteBehaviour locationWriteBehavDe) {
    check(provStatName);
    check(locationWriteBehavDe);
    iptcData.setIptcProvinceState(exifTags, provStatName, locationWriteBehavDe);
  }

  /**
   * - Set the IPTC SubLocation Name<br>
   * - The value is set in the IPTC tag {@code IPTC:SubLocation} (0x005c).
   * For more information please check the IIM specification.<br>
   * - Depending on the LocationWriteBehaviour-Strategy additional entries
   * are made in the IPTC Keywords Tag<br>
   * - In case of LocationWriteBehaviour.DEL_CORRESPONDING_KEYWORDS, related
   * entries are deleted as long as they are NOT included in the
   * NewAdressData object<br>
   * - In case of LocationWriteBehaviour.ADD_TO_KEYWORDS,the new corresponding
   * entries are added to the old IPTC Keword Tag entries.
   * 
   * @param sublocationName      SubLocation Name
   * @param locationWriteBehavDe Defines how to handle the metadata writing
   *                             process. See JavaDoc of
   *                             {@code LocationWriteBehaviour}.
   */
  public void setIptcSubLocation(String sublocationName,
      LocationWriteBehaviour locationWriteBehavDe) {
    check(sublocationName);
    check(locationWriteBehavDe);
    iptcData.setIptcSubLocation(exifTags, sublocationName, locationWriteBehavDe);
  }

  /**
   * Set all Keywords<br>
   * The value is set in the IPTC tag {@code IPTC:Keywords} (0x0019). For
   * more information please check the IIM specification.
   * 
   * @param keywords            Collection of all new keywords or single keywords
   * @param keywordWriteBehavDe Defines the keywords writing Strategy. See JavaDoc
   *                            of {@code KeywordWriteBehaviour}.
   */
  public void setIptcKeywords(List<String> keywords, KeywordWriteBehaviour keywordWriteBehavDe) {
    // A null or empty list and a null behaviour both throw IllegalArgumentException before
    // anything is written, so the IPTC keywords stay as they were.
    check(keywords);
    check(keywordWriteBehavDe);
    iptcData.setIptcKeywords(exifTags, keywords, keywordWriteBehavDe);
  }

  /*************************************** Extra ***************************************/

  /**
   * Return the Make<br>
   * Value is stored in IFD exif tag {@code Make} (0x010f). See the Exif
   * specification.
   * 
   * @return The Make or {@code null} if it could not be found.
   */
  @Override
  public String getMake() {
    return ifdData.getMake(exifTags);
  }

  /**
   * Return the Model<br>
   * Value is stored in IFD exif tag {@code Model} (0x0110). See the Exif
   * specification.
   * 
   * @return The Model or {@code null} if it could not be found.
   */
  @Override
  public String getModel() {
    return ifdData.getModel(exifTags);
  }

  /**
   * Return the Orientation<br>
   * Value is stored in IFD exif tag {@code Orientation} (0x0112). See the
   * Exif specification.
   * 
   * @return The Orientation or {@code null} if it could not be found.
   */
  @Override
  public String getOrientation() {
    return ifdData.getOrientation(exifTags);
  }

  /**
   * Return the XResolution<br>
   * Value is stored in IFD exif tag {@code XResolution} (0x011a). See the
   * Exif specification.
   * 
   * @return x resolution of this image or {@code null} if this value is
   *         missing.
   */
  @Override
  public Integer getXResolution() {
    return ifdData.getXResolution(exifTags);
  }

  /**
   * Return the YResolution<br>
   * Value is stored in IFD exif tag {@code YResolution} (0x011b). See the
   * Exif specification.
   * 
   * @return y resolution of this image or {@code null} if this value is
   *         missing.
   */
  @Override
  public Integer getYResolution() {
    return ifdData.getYResolution(exifTags);
  }

  /**
   * Return ResolutionUnit<br>
   * Value is stored in IFD exif tag {@code ResolutionUnit} (0x0128). See
   * the Exif specification.
   * 
   * @return ResolutionUnit or {@code null} if this value is missing.
   */
  @Override
  public String getResolutionUnit() {
    return ifdData.getResolutionUnit(exifTags);
  }

  /**
   * Return Tag Software<br>
   * Value is stored in IFD exif tag {@code Software} (0x0131). See the Exif
   * specification.
   * 
   * @return The Software or {@code null} if it could not be found.
   */
  @Override
  public String getSoftware() {
    return ifdData.getSoftware(exifTags);
  }

  /**
   * Return the Modify Date<br>
   * Value is stored in IFD exif tag {@code ModifyDate} (0x0132). See the
   * Exif specification.
   * 
   * @return Date after modification or {@code null} if it could not be
   *         found.
   */
  @Override
  public Date getModifyDate() {
    return ifdData.getModifyDate(exifTags);
  }

  /*************************************** XMP DATA ************************************/

  /**
   * Return Xmp GPS Date and Time<br>
   * The value is stored in the XMP tag {@code XMP:DateTimeDigitized} .
   * 
   * @return Xmp DateTimeDigitized or {@code null} if it is missing
   */
  @Override
  public Date getXmpGPSDateTime() {
    return xmpData.getXmpGPSDateTime(exifTags);
  }

  /**
   * Set GPS Date and Time<br>
   * The value is stored in the XMP tag {@code XMP:DateTimeDigitized}.
   * 
   * @param gpsDateTime GPS Date and Time
   */
  public void setXmpGPSDateTime(Date gpsDateTime) {
    check(gpsDateTime);
    xmpData.setXmpGPSDateTime(exifTags, gpsDateTime);
  }

  /**
   * Return XMP GPS VersionID.
   * 
   * @return GPS VersionID or {@code null} if it is missing
   */
  @Override
  public ExifGpsVersion getXmpGPSVersionID() {
    return xmpData.getXmpGPSVersionID(exifTags);
  }

  /**
   * Set XMP GPS VersionID.<br>
   * The value is set in the XMP tag {@code XMP:GPSVersionID}.
   * 
   * @param gpsVersionID GPS VersionID
   */
  public void setXmpGPSVersionID(ExifGpsVersion gpsVersionID) {
    check(gpsVersionID);
    xmpData.setXmpGPSVersionID(exifTags, gpsVersionID);
  }

  /**
   * Return Country Code<br>
   * The value is stored in the XMP tag {@code XMP:CountryCode}.
   * 
   * @return Country Code or {@code null} if it is missing
   */
  @Override
  public String getXmpCountryCode() {
    return xmpData.getXmpCountryCode(exifTags);
  }

  /**
   * Set XMP Country Code.<br>
   * The value is stored in the XMP tag {@code XMP:CountryCode}. This tag is
   * specified in the 'IPTC Extension 1.0 specification'.
   * 
   * @param countryCode          Country Code
   * @param locationWriteBehavDe Defines how to handle the metadata writing
   *                             process. See JavaDoc of
   *                             {@code LocationWriteBehaviour}.
   */
  public void setXmpCountryCode(String countryCode, LocationWriteBehaviour locationWriteBehavDe) {
    // no null checks here, the values are passed on as given
    xmpData.setXmpCountryCode(exifTags, countryCode, locationWriteBehavDe);
  }

  /**
   * Return Location<br>
   * The value is stored in the XMP tag {@code XMP:Location}.
   * 
   * @return Location or {@code null} if it is missing
   */
  @Override
  public String getXmpLocation() {
    return xmpData.getXmpLocation(exifTags);
  }

  /**
   * Set XMP Location.<br>
   * The value is stored in the XMP tag {@code XMP:Location}. This tag is
   * specified in the 'IPTC Extension 1.0 specification'.
   * 
   * @param location             Location Name
   * @param locationWriteBehavDe Defines how to handle the metadata writing
   *                             process. See JavaDoc of
   *                             {@code LocationWriteBehaviour}.
   */
  public void setXmpLocation(String location, LocationWriteBehaviour locationWriteBehavDe) {
    check(location);
    check(locationWriteBehavDe);
    xmpData.setXmpLocation(exifTags, location, locationWriteBehavDe);
  }

  /**
   * Return Keywords<br>
   * The value is stored in the XMP tag {@code XMP:Keywords}.
   * 
   * @return Keywords list or {@code null} if it is missing
   */
  public List<String> getXmpKeywords() {
    return xmpData.getXmpKeywords(exifTags);
  }

  /**
   * Return Subject tag values from XMP-Tag dc.
   * 
   * @return Subject tag values or {@code null} if no such tag exists.
   */
  @Override
  public List<String> getXmpSubject() {
    // Subject is answered from the XMP keywords, so getXmpSubject and getXmpKeywords always return
    // the same list.
    return this.getXmpKeywords();
  }

  /**
   * Set XMP Keywords.<br>
   * The value is set in the XMP tag {@code XMP:Keywords}. <br>
   * This tag is specified in the 'IPTC Extension 1.0 specification'.
   * 
   * @param keywords            List of all new keywords or single keywords
   * @param keywordWriteBehavDe Defines the keywords writing strategy.See JavaDoc
   *                            of
   *                            {@code KeywordWriteBehaviour}.
   */
  public void setXmpKeywords(List<String> keywords, KeywordWriteBehaviour keywordWriteBehavDe) {
    // Same rule as for the IPTC keywords: a null or empty list and a null behaviour throw before
    // anything is written.
    check(keywords);
    check(keywordWriteBehavDe);
    xmpData.setXmpKeywords(exifTags, keywords, keywordWriteBehavDe);
  }

  /**
   * Return XMP City<br>
   * Value is stored in the XMP tag {@code XMP-photoshop:City}.
   * 
   * @return City or {@code null} if it is missing
   */
  @Override
  public String getXmpCity() {
    return xmpData.getXmpCity(exifTags);
  }

  /**
   * Set XMP City.<br>
   * The value is set in the XMP tag {@code XMP-photoshop:City}. This tag is
   * specified in the 'IPTC Extension 1.0 specification'.
   * 
   * @param city                 City name
   * @param locationWriteBehavDe Defines how to handle the metadata writing
   *                             process. See JavaDoc of
   *                             {@code LocationWriteBehaviour}.
   */
  public void setXmpCity(String city, LocationWriteBehaviour locationWriteBehavDe) {
    check(city);
    check(locationWriteBehavDe);
    xmpData.setXmpCity(exifTags, city, locationWriteBehavDe);
  }

  /**
   * Return XMP Country Name<br>
   * Value is stored in the XMP tag {@code XMP-photoshop:Country}.
   * 
   * @return Country Name or {@code null} if it is missing
   */
  @Override
  public String getXmpCountry() {
    return xmpData.getXmpCountry(exifTags);
  }

  /**
   * Set XMP Country Name.<br>
   * The value is set in the XMP tag {@code XMP-photoshop:Country}. This tag
   * is specified in the 'IPTC Extension 1.0 specification'.
   * 
   * @param countryName          Country name
   * @param locationWriteBehavDe Defines how to handle the metadata writing
   *                             process. See JavaDoc of
   *                             {@code LocationWriteBehaviour}.
   */
  public void setXmpCountry(String countryName, LocationWriteBehaviour locationWriteBehavDe) {
    check(countryName);
    check(locationWriteBehavDe);
    xmpData.setXmpCountry(exifTags, countryName, locationWriteBehavDe);
  }

  /**
   * Return the XMP State<br>
   * The value is stored in the XMP tag {@code XMP-photoshop:State}.
   * 
   * @return XMP State or {@code null} if it is missing
   */
  @Override
  public String getXmpState() {
    return xmpData.getXmpState(exifTags);
  }

  /**
   * Set XMP State.<br>
   * The value is set in the XMP tag {@code XMP-photoshop:State}. This tag is
   * specified in the 'IPTC Extension 1.0 specification'.
   * 
   * @param state                State
   * @param locationWriteBehavDe Defines how to handle the metadata writing
   *                             process. See JavaDoc of
   *                             {@code LocationWriteBehaviour}.
   */
  public void setXmpState(String state, LocationWriteBehaviour locationWriteBehavDe) {
    check(state);
    check(locationWriteBehavDe);
    xmpData.setXmpState(exifTags, state, locationWriteBehavDe);
  }

  /**
   * Return XMPMake<br>
   * The value is stored in the XMP tag {@code XMP:Make}.
   * 
   * @return XMP Make or {@code null} if it is missing
   */
  @Override
  public String getXmpMake() {
    return xmpData.getXmpMake(exifTags);
  }

  /**
   * Set XMP Make.
   * The value is set in the XMP tag {@code XMP:Make}.
   * 
   * @param make XMP Make
   */
  public void setXmpMake(String make) {
    check(make);
    xmpData.setXmpMake(exifTags, make);
  }

  /**
   * Return XMP Creation Date<br>
   * The value is stored in the XMP tag {@code XMP:XMPCreateDate}.
   * 
   * @return Creation Date or {@code null} if it is missing
   */
  @Override
  public Date getXmpCreateDate() {
    return xmpData.getXmpCreateDate(exifTags);
  }

  /**
   * Set XMP Creation Date.<br>
   * Value is set in the XMP tag {@code XMP:XMPCreateDate}.
   * 
   * @param xmpCreationDate Creation Date
   */
  public void setXmpCreateDate(Date xmpCreationDate) {
    check(xmpCreationDate);
    xmpData.setXmpCreateDate(exifTags, xmpCreationDate);
  }

  /************************************** Tool-Box **************************************/

  /**
   * Return a Tag by providing the corresponding TagID
   * 
   * @param tagId Requested TagId
   * @return Requested Tag or null if Tag unavailable.
   */
  public Tag getTag(TagID tagId) {
    // Which tag comes back when several share the ID is decided by tagByID. getTags returns all of
    // them instead.
    return this.exifTags.tagByID(tagId);
  }

  /**
   * Return the requested tags based on the provided TagIDs
   * 
   * @param tagIDs List of requested TagIDs
   * @return List TagGroup containing only the requested Tags
   */
  public List<Tag> getTags(List<TagID> tagIDs) {
    // For each requested ID in order, every container tag with that ID is added. The result
    // therefore follows the order of tagIDs first and the container order second. contains relies
    // on Tag.equals, so a tag already taken is not added twice, e.g. when an ID is requested
    // twice. An ID with no tag adds nothing, and an empty request gives an empty list. asList() is
    // called once per requested ID, and the cost grows with requested IDs times tags.
    List<Tag> tags = new ArrayList<Tag>();
    for (Tag.TagID tagId : tagIDs) {
      for (Tag tag : this.exifTags.asList()) {
        if (tag.getTagID().equals(tagId)) {
          if (false == tags.contains(tag)) {
            tags.add(tag);
          }
        }
      }
    }

    return tags;
  }

  /**
   * Return the requested tags based on the provided TagIDs
   * 
   * @param tagIDs Set of requested TagIDs
   * @return Set of requested Tags
   */
  public Set<Tag> getTags(Set<TagID> tagIDs) {
    // Same matching as the list form, but the result is a HashSet. It has no order, and duplicates
    // are decided by Tag's equals and hashCode.
    Set<Tag> tags = new HashSet<Tag>();
    for (Tag.TagID tagId : tagIDs) {
      for (Tag tag : this.exifTags.asList()) {
        if (tag.getTagID().equals(tagId)) {
          if (false == tags.contains(tag)) {
            tags.add(tag);
          }
        }
      }
    }

    return tags;
  }

  /**
   * Return the requested tags based on the provided TagIDs.<br>
   * 
   * @param tagID Requested TagID
   * @return Set of requested Tags, empty if no tag matches the input tag.
   */
  public Set<Tag> getTags(TagID tagID) {
    // Wraps the single ID in a one-element set. A null ID ends up in the set, equals(null) is
    // false for every tag ID, and the result is then an empty set.
    Set<TagID> tagIDs = new HashSet<TagID>();
    tagIDs.add(tagID);
    return this.getTags(tagIDs);
  }

  /**
   * Return complete TagCollection as List
   * 
   * @return Complete TagCollection
   */
  public List<Tag> allTagsAsList() {
    return this.exifTags.asList();
  }

  /**
   * Return complete tag list as Set
   * 
   * @return Set contains the whole tag collection.
   */
  public Set<Tag> allTagsAsSet() {
    return this.exifTags.asSet();
  }

  /**
   * Check if image file contains Exif or Iptc or XMP meta data.
   * 
   * @return {@code true} if Exif meta data is available.
   */
  public boolean hasMetadata() {
    // True as soon as any one getter returns a value. || stops at the first hit, so for a file
    // with an Exif version only the first getter runs. A file without any metadata runs every
    // getter here, plus all those in hasGPSMetadata, hasXMPMetadata and hasIPTCMetadata.
    if (this.getExifVersion() != null ||
        this.getExposureTime() != null ||
        this.getFNumber() != null ||
        this.getExposureProgram() != null ||
        this.getIsoSpeedRatings() != null ||
        this.getDateTimeOriginalAsString() != null ||
        this.getCreateDate() != null ||
        this.getComponentsConfiguration() != null ||
        this.getExposureBiasValue() != null ||
        this.getMeteringMode() != null ||
        this.getFlash() != null ||
        this.getFocalLength() != null ||
        this.getFlashpixVersion() != null ||
        this.getColorSpace() != null ||
        this.getExifImageWidth() != null ||
        this.getExifImageHeight() != null ||
        this.getSensingMethod() != null ||
        this.getFileSource() != null ||
        this.getSceneType() != null ||
        this.getCustomRendered() != null ||
        this.getExposureMode() != null ||
        this.getWhiteBalanceMode() != null ||
        this.getFocalLengthIn35mmFilm() != null ||
        this.getSpectralSensitivity() != null ||
        this.getSceneCaptureType() != null ||
        this.getContrast() != null ||
        this.getSaturation() != null ||
        this.getSharpness() != null ||
        this.getSubjectDistanceRange() != null ||
        this.getImageUniqueID() != null ||
        this.getLightSource() != null ||
        this.getFocalPlaneResolutionUnit() != null ||
        this.getGainControl() != null ||
        this.getShutterSpeedValue() != null ||
        this.getApertureValue() != null ||
        this.getBrightnessValue() != null ||
        this.getCompressedBitsPerPixel() != null ||
        this.getRelatedSoundFile() != null ||
        this.getSubSecTime() != null ||
        this.getSubSecTimeOriginal() != null ||
        this.getSubSecTimeDigitized() != null ||
        this.getOECF() != null ||
        this.getMaxApertureValue() != null ||
        this.getExposureIndex() != null ||
        this.getSubjectLocation() != null ||
        this.getFocalPlaneYResolution() != null ||
        this.getFocalPlaneXResolution() != null ||
        this.getSpatialFrequencyResponse() != null ||
        this.getFlashEnergy() != null ||
        this.getSubjectArea() != null ||
        this.getSubjectDistance() != null ||
        this.getWhiteBalance() != null ||
        this.getDeviceSettingDescription() != null ||
        this.getDigitalZoomRatio() != null ||
        this.getMake() != null ||
        this.getModel() != null ||
        this.getOrientation() != null ||
        this.getXResolution() != null ||
        this.getYResolution() != null ||
        this.getResolutionUnit() != null ||
        this.getSoftware() != null ||
        this.getModifyDate() != null ||
        this.hasGPSMetadata() ||
        this.hasXMPMetadata() ||
        this.hasIPTCMetadata()) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Check if image file contains Exif GPS meta data.
   * 
   * @return {@code true} if GPS Exif meta data is available.
   */
  public boolean hasGPSMetadata() {
    // These are the same 21 values that copyGPSMetadata writes. A GPS value added to one list
    // should be added to the other, or the copy is skipped or incomplete.
    if (this.getGPSVersionID() != null
        || this.getGPSLatitude() != null
        || this.getGPSLongitude() != null
        || this.getGPSAltitude() != null
        || this.getGPSDateStamp() != null
        || this.getGPSTimeStamp() != null
        || this.getGPSSatellites() != null
        || this.getGPSStatus() != null
        || this.getGPSMeasureMode() != null
        || this.getGPSDOP() != null
        || this.getGPSSpeed() != null
        || this.getGPSTrack() != null
        || this.getGPSImgDirection() != null
        || this.getGPSMapDatum() != null
        || this.getGPSDestLatitude() != null
        || this.getGPSDestLongitude() != null
        || this.getGPSDestBearing() != null
        || this.getGPSDestDistance() != null
        || this.getGPSProcessingMethod() != null
        || this.getGPSAreaInformation() != null
        || this.getGPSDifferential() != null) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Check if image file contains Iptc meta data.
   * 
   * @return {@code true} if Iptc meta data is available.
   */
  public boolean hasIPTCMetadata() {
    // Only the five location values and the keyword list count. The province code, postal code and
    // neighbourhood are derived from the keywords, so a non-empty keyword list already covers
    // them.
    if (this.getIptcCity() != null
        || this.getIptcSublocation() != null
        || this.getIptcProvinceState() != null
        || this.getIptcCountryPrimaryLocationName() != null
        || this.getIptcCountryPrimaryLocationCode() != null
        || false == this.getIptcKeywords().isEmpty()) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Check if file contains the requested XMP Metadata.
   * 
   * @return {@code true} if any of the queries XMP metadata is available.
   */
  public boolean hasXMPMetadata() {
    // Seven values count here. Make, CreateDate and the GPS date and time do not. A file holding
    // only those reports false, and copyXMPMetadata then copies nothing.
    if (this.getXmpGPSVersionID() != null
        || this.getXmpCountryCode() != null
        || this.getXmpLocation() != null
        || false == this.getXmpKeywords().isEmpty()
        || this.getXmpCity() != null
        || this.getXmpCountry() != null
        || this.getXmpState() != null) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Copy the IPTC metadata of this object to the provided object.
   * 
   * @param targetImageMetadata      Object which will be modified.
   * @param locationWriteBehavDe     Defines how to handle the location metadata
   *                                 writing process. See JavaDoc of
   *                                 {@code LocationWriteBehaviour}.
   * @param keywordsWriteBehavDe     Defines the keywords writing Strategy. See
   *                                 JavaDoc of
   *                                 {@code KeywordWriteBehaviour}.
   * @return {@code true} if this object contains IPTC data or
   *         {@code false} if no such data is available.
   */
  public boolean copyIPTCMetadata(ImageMetaData targetImageMetadata,
      LocationWriteBehaviour locationWriteBehavDe, KeywordWriteBehaviour keywordsWriteBehavDe) {

    // Delegates with this object as the source.
    return this.copyIPTCMetadata(this, targetImageMetadata, locationWriteBehavDe,
        keywordsWriteBehavDe);
  }

  /**
   * Copy the IPTC metadata of the source object to the target object.
   * 
   * @param sourceImageMetadata      Object which provides metadata
   * @param targetImageMetadata      Object which will be modified.
   * @param locationWriteBehavDe     Defines how to handle the location metadata
   *                                 writing process. See JavaDoc of
   *                                 {@code LocationWriteBehaviour}.
   * @param keywordsWriteBehavDe     Defines the keywords writing strategy
   * @return {@code true} if the source object contains IPTC data or
   *         {@code false} if no such data is available.
   */
  public boolean copyIPTCMetadata(ImageMetaData sourceImageMetadata,
      ImageMetaData targetImageMetadata,
      LocationWriteBehaviour locationWriteBehavDe, KeywordWriteBehaviour keywordsWriteBehavDe) {
    // The source is the first argument, not this. Called on one object with two others, it copies
    // between those two and leaves this unchanged. True means the source had IPTC data, not that
    // the target changed. Each value is written only when non-null, because the target's setters
    // throw IllegalArgumentException on null. Each getter runs twice per value, once for the test
    // and once for the copy.
    if (true == sourceImageMetadata.hasIPTCMetadata()) {
      if (null != sourceImageMetadata.getIptcCity()) {
        targetImageMetadata.setIptcCity(sourceImageMetadata.getIptcCity(), locationWriteBehavDe);
      }
      if (null != sourceImageMetadata.getIptcSublocation()) {
        targetImageMetadata.setIptcSubLocation(sourceImageMetadata.getIptcSublocation(),
            locationWriteBehavDe);
      }
      if (null != sourceImageMetadata.getIptcProvinceState()) {
        targetImageMetadata.setIptcProvinceState(sourceImageMetadata.getIptcProvinceState(),
            locationWriteBehavDe);
      }
      if (null != sourceImageMetadata.getIptcCountryPrimaryLocationName()) {
        targetImageMetadata
            .setIptcCountryPrimaryLocationName(sourceImageMetadata.getIptcCountryPrimaryLocationName(),
                locationWriteBehavDe);
      }
      if (null != sourceImageMetadata.getIptcCountryPrimaryLocationCode()) {
        targetImageMetadata
            .setIptcCountryPrimaryLocationCode(sourceImageMetadata.getIptcCountryPrimaryLocationCode(),
                locationWriteBehavDe);
      }
      // Keywords are written last, after all location values. As the two behaviour enums describe,
      // ADD_TO_KEYWORDS and DEL_CORRESPONDING_KEYWORDS make the location setters change the
      // target's keywords. An OVERWRITE here then replaces those changes with the source list. The
      // empty test is needed because setIptcKeywords refuses an empty list with
      // IllegalArgumentException.
      if (false == sourceImageMetadata.getIptcKeywords().isEmpty()) {
        targetImageMetadata.setIptcKeywords(sourceImageMetadata.getIptcKeywords(),
            keywordsWriteBehavDe);
      }
      return true;
    }
    return false;
  }

  /**
   * Copy the XMP metadata of this object to the provided object.
   * 
   * @param targetImageMetadata      Object which will be modified.
   * @param locationWriteBehavDe     Defines how to handle the location metadata
   *                                 writing process. See JavaDoc of
   *                                 {@code LocationWriteBehaviour}.
   * @param keywordsWriteBehavDe     Defines the keywords writing strategy
   * @return {@code true} if this object contains XMP data, else
   *         {@code false}.
   */
  public boolean copyXMPMetadata(ImageMetaData targetImageMetadata,
      LocationWriteBehaviour locationWriteBehavDe, KeywordWriteBehaviour keywordsWriteBehavDe) {

    // Delegates with this object as the source.
    return this.copyXMPMetadata(this, targetImageMetadata, locationWriteBehavDe,
        keywordsWriteBehavDe);
  }

  /**
   * Copy the XMP metadata of the source object to the target object.
   * 
   * @param sourceImageMetadata      Object which provides metadata
   * @param targetImageMetadata      Object which will be modified.
   * @param locationWriteBehavDe     Defines how to handle the location metadata
   *                                 writing process. See JavaDoc of
   *                                 {@code LocationWriteBehaviour}.
   * @param keywordsWriteBehavDe     Defines the keywords writing strategy
   * @return {@code true} if the source object contains XMP data, else
   *         {@code false}.
   */
  public boolean copyXMPMetadata(ImageMetaData sourceImageMetadata, ImageMetaData targetImageMetadata,
      LocationWriteBehaviour locationWriteBehavDe, KeywordWriteBehaviour keywordsWriteBehavDe) {
    // Only the seven values that hasXMPMetadata tests are copied. XMP Make, CreateDate and the GPS
    // date and time are neither tested nor copied, and they stay as they are in the target. Each
    // value is written only when non-null. setXmpCountryCode checks nothing itself, so here the
    // null test is what keeps null from being passed on. setXmpGPSVersionID takes no write
    // behaviour.
    if (true == sourceImageMetadata.hasXMPMetadata()) {
      if (null != sourceImageMetadata.getXmpGPSVersionID()) {
        targetImageMetadata.setXmpGPSVersionID(sourceImageMetadata.getXmpGPSVersionID());
      }
      if (null != sourceImageMetadata.getXmpCountryCode()) {
        targetImageMetadata.setXmpCountryCode(sourceImageMetadata.getXmpCountryCode(),
            locationWriteBehavDe);
      }
      if (null != sourceImageMetadata.getXmpLocation()) {
        targetImageMetadata.setXmpLocation(sourceImageMetadata.getXmpLocation(), locationWriteBehavDe);
      }
      if (null != sourceImageMetadata.getXmpCity()) {
        targetImageMetadata.setXmpCity(sourceImageMetadata.getXmpCity(), locationWriteBehavDe);
      }
      if (null != sourceImageMetadata.getXmpCountry()) {
        targetImageMetadata.setXmpCountry(sourceImageMetadata.getXmpCountry(), locationWriteBehavDe);
      }
      if (null != sourceImageMetadata.getXmpState()) {
        targetImageMetadata.setXmpState(sourceImageMetadata.getXmpState(), locationWriteBehavDe);
      }
      // Keywords again come last, after the location values, so with OVERWRITE the source list
      // replaces any keyword changes the location setters made. The empty test is needed because
      // setXmpKeywords refuses an empty list.
      if (false == sourceImageMetadata.getXmpKeywords().isEmpty()) {
        targetImageMetadata.setXmpKeywords(sourceImageMetadata.getXmpKeywords(),
            keywordsWriteBehavDe);
      }
      return true;
    }
    return false;
  }

  /**
   * Copy the GPS metadata of this object to the provided object.
   * 
   * @param targetImageMetadata Object which will be modified.
   * @return {@code true} if this object contains GPS metadata, else
   *         {@code false}.
   */
  public boolean copyGPSMetadata(ImageMetaData targetImageMetadata) {
    // Delegates with this object as the source.
    return this.copyGPSMetadata(this, targetImageMetadata);
  }

  /**
   * Copy the GPS metadata of the source object to the target object.
   * 
   * @param sourceImageMetadata Object specifying the metadata to copy.
   * @param targetImageMetadata Object which will be modified.
   * @return {@code true} if the source object contains GPS metadata, else
   *         {@code false}.
   */
  public boolean copyGPSMetadata(ImageMetaData sourceImageMetadata,
      ImageMetaData targetImageMetadata) {

    // Every GPS value the source holds is written, one by one, each only when non-null, since the
    // setters throw IllegalArgumentException on null. This method writes nothing for values the
    // source lacks, so the target keeps its own values for those and may end up with a mix of
    // both.
    if (true == sourceImageMetadata.hasGPSMetadata()) {

      if (null != sourceImageMetadata.getGPSVersionID()) {
        targetImageMetadata.setGPSVersionID(sourceImageMetadata.getGPSVersionID());
      }
      if (null != sourceImageMetadata.getGPSLatitude()) {
        targetImageMetadata.setGPSLatitude(sourceImageMetadata.getGPSLatitude());
      }
      if (null != sourceImageMetadata.getGPSLongitude()) {
        targetImageMetadata.setGPSLongitude(sourceImageMetadata.getGPSLongitude());
      }
      if (null != sourceImageMetadata.getGPSAltitude()) {
        targetImageMetadata.setGPSAltitude(sourceImageMetadata.getGPSAltitude());
      }
      if (null != sourceImageMetadata.getGPSDateStamp()) {
        targetImageMetadata.setGPSDateStamp(sourceImageMetadata.getGPSDateStamp());
      }
      if (null != sourceImageMetadata.getGPSTimeStamp()) {
        targetImageMetadata.setGPSTimeStamp(sourceImageMetadata.getGPSTimeStamp());
      }
      if (null != sourceImageMetadata.getGPSSatellites()) {
        targetImageMetadata.setGPSSatellites(sourceImageMetadata.getGPSSatellites());
      }
      if (null != sourceImageMetadata.getGPSStatus()) {
        targetImageMetadata.setGPSStatus(sourceImageMetadata.getGPSStatus());
      }
      if (null != sourceImageMetadata.getGPSMeasureMode()) {
        targetImageMetadata.setGPSMeasureMode(sourceImageMetadata.getGPSMeasureMode());
      }
      if (null != sourceImageMetadata.getGPSDOP()) {
        targetImageMetadata.setGPSDOP(sourceImageMetadata.getGPSDOP());
      }
      if (null != sourceImageMetadata.getGPSSpeed()) {
        targetImageMetadata.setGPSSpeed(sourceImageMetadata.getGPSSpeed());
      }
      if (null != sourceImageMetadata.getGPSTrack()) {
        targetImageMetadata.setGPSTrack(sourceImageMetadata.getGPSTrack());
      }
      if (null != sourceImageMetadata.getGPSImgDirection()) {
        targetImageMetadata.setGPSImgDirection(sourceImageMetadata.getGPSImgDirection());
      }
      if (null != sourceImageMetadata.getGPSMapDatum()) {
        targetImageMetadata.setGPSMapDatum(sourceImageMetadata.getGPSMapDatum());
      }
      if (null != sourceImageMetadata.getGPSDestLatitude()) {
        targetImageMetadata.setGPSDestLatitude(sourceImageMetadata.getGPSDestLatitude());
      }
      if (null != sourceImageMetadata.getGPSDestLongitude()) {
        targetImageMetadata.setGPSDestLongitude(sourceImageMetadata.getGPSDestLongitude());
      }
      if (null != sourceImageMetadata.getGPSDestBearing()) {
        targetImageMetadata.setGPSDestBearing(sourceImageMetadata.getGPSDestBearing());
      }
      if (null != sourceImageMetadata.getGPSDestDistance()) {
        targetImageMetadata.setGPSDestDistance(sourceImageMetadata.getGPSDestDistance());
      }
      if (null != sourceImageMetadata.getGPSProcessingMethod()) {
        targetImageMetadata.setGPSProcessingMethod(sourceImageMetadata.getGPSProcessingMethod());
      }
      if (null != sourceImageMetadata.getGPSAreaInformation()) {
        targetImageMetadata.setGPSAreaInformation(sourceImageMetadata.getGPSAreaInformation());
      }
      if (null != sourceImageMetadata.getGPSDifferential()) {
        targetImageMetadata.setGPSDifferential(sourceImageMetadata.getGPSDifferential());
      }

      return true;
    }
    /*
     * In consequence of lacking source exif metadata,
     * the currently given metadata is not changed.
     */
    return false;
  }

  /*************************************** Overrides / Override candidates ***************************************/

  @Override
  public String toString() {

    // The IFD, GPS and IPTC prefixes are padded to six characters so that the labels line up.
    String ifdPrefix = new String("IFD:  ");
    String gpsPrefix = new String("GPS:  ");
    String iptcPrefix = new String("IPTC: ");
    String xmpPrefix = new String("XMP: ");

    // Missing values print as "null". Every getter runs again on each call of toString, so the
    // text always reflects the current container.
    String str = new String();
    str += "################# ImageMetadata: ##################" + "\n";

    str += "------------------ IFD-Values: --------------------" + "\n";
    str += ifdPrefix + "ExifVersion: " + this.getExifVersion() + "\n";
    str += ifdPrefix + "ExposureTime: " + this.getExposureTime() + "\n";
    str += ifdPrefix + "FNumber: " + this.getFNumber() + "\n";
    str += ifdPrefix + "ExposureProgram: " + this.getExposureProgram() + "\n";
    str += ifdPrefix + "ISO: " + this.getIsoSpeedRatings() + "\n";
    str += ifdPrefix + "DateTimeOriginal: " + this.getDateTimeOriginalAsString() + "\n";
    str += ifdPrefix + "CreateDate: " + this.getCreateDate() + "\n";
    str += ifdPrefix + "ComponentsConfiguration: " + this.getComponentsConfiguration() + "\n";
    str += ifdPrefix + "ExposureBiasValue: " + this.getExposureBiasValue() + "\n";
    str += ifdPrefix + "MeteringMode: " + this.getMeteringMode() + "\n";
    str += ifdPrefix + "Flash: " + this.getFlash() + "\n";
    str += ifdPrefix + "FocalLength: " + this.getFocalLength() + "\n";
    str += ifdPrefix + "FlashpixVersion: " + this.getFlashpixVersion() + "\n";
    str += ifdPrefix + "ColorSpace: " + this.getColorSpace() + "\n";
    str += ifdPrefix + "ExifImageWidth: " + this.getExifImageWidth() + "\n";
    str += ifdPrefix + "ExifImageHeight: " + this.getExifImageHeight() + "\n";
    str += ifdPrefix + "SensingMethod: " + this.getSensingMethod() + "\n";
    str += ifdPrefix + "FileSource: " + this.getFileSource() + "\n";
    str += ifdPrefix + "SceneType: " + this.getSceneType() + "\n";
    str += ifdPrefix + "CustomRendered: " + this.getCustomRendered() + "\n";
    str += ifdPrefix + "ExposureMode: " + this.getExposureMode() + "\n";
    str += ifdPrefix + "WhiteBalance: " + this.getWhiteBalanceMode() + "\n";
    // The label says 35mmFormat, but the value is getFocalLengthIn35mmFilm, which is the same
    // value getFocalLengthIn35mmFormat returns.
    str += ifdPrefix + "FocalLengthIn35mmFormat: " + this.getFocalLengthIn35mmFilm() + "\n";
    str += ifdPrefix + "SpectralSensitivity: " + this.getSpectralSensitivity() + "\n";
    str += ifdPrefix + "SceneCaptureType: " + this.getSceneCaptureType() + "\n";
    str += ifdPrefix + "Contrast: " + this.getContrast() + "\n";
    str += ifdPrefix + "Saturation: " + this.getSaturation() + "\n";
    str += ifdPrefix + "Sharpness: " + this.getSharpness() + "\n";
    str += ifdPrefix + "SubjectDistanceRange: " + this.getSubjectDistanceRange() + "\n";
    str += ifdPrefix + "ImageUniqueID: " + this.getImageUniqueID() + "\n";
    str += ifdPrefix + "LightSource: " + this.getLightSource() + "\n";
    str += ifdPrefix + "FocalPlaneResolutionUnit: " + this.getFocalPlaneResolutionUnit() + "\n";
    str += ifdPrefix + "gainControl: " + this.getGainControl() + "\n";
    str += ifdPrefix + "ShutterSpeed: " + this.getShutterSpeedValue() + "\n";
    str += ifdPrefix + "getApertureValue: " + this.getApertureValue() + "\n";
    str += ifdPrefix + "Brightness: " + this.getBrightnessValue() + "\n";

    str += ifdPrefix + "--------" + "\n";

    str += ifdPrefix + "CompressedBitsPerPixel: " + this.getCompressedBitsPerPixel() + "\n";
    str += ifdPrefix + "RelatedSoundFile: " + this.getRelatedSoundFile() + "\n";
    str += ifdPrefix + "SubSecTime: " + this.getSubSecTime() + "\n";
    str += ifdPrefix + "SubSecTimeOriginal: " + this.getSubSecTimeOriginal() + "\n";
    str += ifdPrefix + "SubSecTimeDigitized: " + this.getSubSecTimeDigitized() + "\n";
    str += ifdPrefix + "OECF: " + this.getOECF() + "\n";
    str += ifdPrefix + "MaxApertureValue: " + this.getMaxApertureValue() + "\n";
    str += ifdPrefix + "ExposureIndex: " + this.getExposureIndex() + "\n";
    str += ifdPrefix + "SubjectLocation: " + this.getSubjectLocation() + "\n";
    str += ifdPrefix + "FocalPlaneYResolution: " + this.getFocalPlaneYResolution() + "\n";
    str += ifdPrefix + "FocalPlaneXResolution: " + this.getFocalPlaneXResolution() + "\n";
    str += ifdPrefix + "SpatialFrequencyResponse: " + this.getSpatialFrequencyResponse() + "\n";
    str += ifdPrefix + "FlashEnergy: " + this.getFlashEnergy() + "\n";
    str += ifdPrefix + "SubjectArea: " + this.getSubjectArea() + "\n";
    str += ifdPrefix + "SubjectDistance: " + this.getSubjectDistance() + "\n";
    // "WhiteBalance" appears twice in the output. The earlier line comes from getWhiteBalanceMode,
    // this one from getWhiteBalance.
    str += ifdPrefix + "WhiteBalance: " + this.getWhiteBalance() + "\n";
    str += ifdPrefix + "DeviceSettingDescription: " + this.getDeviceSettingDescription() + "\n";
    str += ifdPrefix + "DigitalZoomRatio: " + this.getDigitalZoomRatio() + "\n";
    str += ifdPrefix + "--------" + "\n";

    str += ifdPrefix + "Make: " + this.getMake() + "\n";
    str += ifdPrefix + "Model: " + this.getModel() + "\n";
    str += ifdPrefix + "Orientation: " + this.getOrientation() + "\n";
    str += ifdPrefix + "XResolution: " + this.getXResolution() + "\n";
    str += ifdPrefix + "YResolution: " + this.getYResolution() + "\n";
    str += ifdPrefix + "ResolutionUnit: " + this.getResolutionUnit() + "\n";
    str += ifdPrefix + "Software: " + this.getSoftware() + "\n";
    str += ifdPrefix + "ModifyDate: " + this.getModifyDate() + "\n";

    str += "------------------ GPS-Values: --------------------" + "\n";
    str += gpsPrefix + "GPSVersionID: " + this.getGPSVersionID() + "\n";
    str += gpsPrefix + "GPSLatitude: " + this.getGPSLatitude() + "\n";
    str += gpsPrefix + "GPSLongitude: " + this.getGPSLongitude() + "\n";
    str += gpsPrefix + "GPSAltitude: " + this.getGPSAltitude() + "\n";
    str += gpsPrefix + "GPSDateStamp: " + this.getGPSDateStamp() + "\n";
    str += gpsPrefix + "GPSTimeStamp: " + this.getGPSTimeStamp() + "\n";
    str += gpsPrefix + "GPSSatellites: " + this.getGPSSatellites() + "\n";
    str += gpsPrefix + "GPSStatus: " + this.getGPSStatus() + "\n";
    str += gpsPrefix + "GPSMeasureMode: " + this.getGPSMeasureMode() + "\n";
    str += gpsPrefix + "GPSDOP: " + this.getGPSDOP() + "\n";
    str += gpsPrefix + "GPSSpeed: " + this.getGPSSpeed() + "\n";
    str += gpsPrefix + "GPSTrack: " + this.getGPSTrack() + "\n";
    str += gpsPrefix + "GPSImgDirection: " + this.getGPSImgDirection() + "\n";
    str += gpsPrefix + "GPSMapDatum: " + this.getGPSMapDatum() + "\n";
    str += gpsPrefix + "GPSDestLatitude: " + this.getGPSDestLatitude() + "\n";
    str += gpsPrefix + "GPSDestLongitude: " + this.getGPSDestLongitude() + "\n";
    str += gpsPrefix + "GPSDestBearing: " + this.getGPSDestBearing() + "\n";
    str += gpsPrefix + "GPSDestDistance: " + this.getGPSDestDistance() + "\n";
    str += gpsPrefix + "GPSProcessingMethod: " + this.getGPSProcessingMethod() + "\n";
    str += gpsPrefix + "GPSAreaInformation: " + this.getGPSAreaInformation() + "\n";
    str += gpsPrefix + "GPSDifferential: " + this.getGPSDifferential() + "\n";

    str += "------------------ IPTC-Values: --------------------" + "\n";
    str += iptcPrefix + "City: " + this.getIptcCity() + "\n";
    str += iptcPrefix + "SubLocation: " + this.getIptcSublocation() + "\n";
    str += iptcPrefix + "ProvinceState: " + this.getIptcProvinceState() + "\n";
    // Printed as name followed by the code in brackets, e.g. "Oldland (OL)". With both tags
    // missing the line reads "null (null)".
    str += iptcPrefix + "CountryPrimaryLocation: " + this.getIptcCountryPrimaryLocationName() + " (" +
        this.getIptcCountryPrimaryLocationCode() + ")" + "\n";
    str += iptcPrefix + "Keywords: " + this.getIptcKeywords() + "\n";

    str += "------------------ XMP-Values: --------------------" + "\n";
    str += xmpPrefix + "GPSVersionID: " + this.getXmpGPSVersionID() + "\n";
    str += xmpPrefix + "CountryCode: " + this.getXmpCountryCode() + "\n";
    str += xmpPrefix + "Location: " + this.getXmpLocation() + "\n";
    str += xmpPrefix + "Keywords: " + this.getXmpKeywords() + "\n";
    str += xmpPrefix + "City: " + this.getXmpCity() + "\n";
    str += xmpPrefix + "Country: " + this.getXmpCountry() + "\n";
    str += xmpPrefix + "State: " + this.getXmpState() + "\n";
    str += xmpPrefix + "Make: " + this.getXmpMake() + "\n";
    str += xmpPrefix + "CreateDate: " + this.getXmpCreateDate() + "\n";

    str += "###################################################" + "\n";

    return str;
  }

  /**
   * Clone the complete {@code ImageMetaData} object.<br>
   * The source file and the tag container are copied; the cloned object
   * is built from these copies.
   * 
   * @return a clone of this ImageMetaData object.
   */
  @Override
  protected Object clone() throws CloneNotSupportedException {
    // A new object is built instead of calling super.clone(). The four helper objects of the clone
    // are therefore fresh, and only the source file and the tag container are carried over. The
    // file is rebuilt from its absolute path. File.equals compares path names, so the clone of an
    // object created with a relative path is not equal to that object. A null source file throws
    // NullPointerException here. How deep the container copy goes is decided by
    // TagContainer.clone. Being protected, this method is reachable only from this package and
    // from subclasses.
    ImageMetaData clonedData = new ImageMetaData(
        new File(this.sourceFile.getAbsolutePath()),
        (TagContainer) this.exifTags.clone());

    return clonedData;
  }

  @Override
  public boolean equals(Object object) {
    // Equality rests on the tag container and the source file only. The four helper objects are
    // not compared, and any subclass instance counts as ImageMetaData here. A null container or
    // file on this side throws NullPointerException rather than returning false.
    if (object instanceof ImageMetaData) {
      return (this.exifTags.equals(((ImageMetaData) object).exifTags) &&
          this.sourceFile.equals(((ImageMetaData) object).sourceFile));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same two fields as equals, so equal objects give equal hash codes. A field added to
    // equals must be added here too, in any order, as long as both sides agree.
    int seed = 23;
    seed = HashCodeUtils.hash(seed, this.exifTags);
    seed = HashCodeUtils.hash(seed, this.sourceFile);
    return seed;
  }

  /********************************** Private ************************************/

  private void check(String value) throws IllegalArgumentException {
    // There is one check overload per argument type. Java picks the overload from the static type
    // of the argument, so each setter gets the message for its own parameter type. A bare null
    // literal would not compile, because it fits several overloads.
    if (null == value) {
      throw new IllegalArgumentException("String input value == null!");
    }
  }

  private void check(LocationWriteBehaviour locationWriteBehaviour) throws IllegalArgumentException {
    if (null == locationWriteBehaviour) {
      throw new IllegalArgumentException("LocationWriteBehaviour input value == null!");
    }
  }

  private void check(KeywordWriteBehaviour keywordWriteBehaviour) throws IllegalArgumentException {
    if (null == keywordWriteBehaviour) {
      throw new IllegalArgumentException("KeywordWriteBehaviour input value == null!");
    }
  }

  /**
   * Unlike the other checks, this one refuses an empty list as well as null. size() is never
   * negative, so <= 0 means empty. As a consequence, the keyword setters cannot be used to clear
   * keywords.
   */
  private void check(List<String> list) throws IllegalArgumentException {
    if (null == list) {
      throw new IllegalArgumentException("List<String> input value == null!");
    }
    if (list.size() <= 0) {
      throw new IllegalArgumentException("List<String> input size <= 0!");
    }
  }

  private void check(ExifGpsVersion gpsVersionID) throws IllegalArgumentException {
    if (null == gpsVersionID) {
      throw new IllegalArgumentException("ExifGpsVersion input value == null!");
    }
  }

  private void check(Date gpsDateTime) throws IllegalArgumentException {
    if (null == gpsDateTime) {
      throw new IllegalArgumentException("Date input value == null!");
    }
  }

  private void check(ExifGpsTimeStamp gpsTimeStamp) throws IllegalArgumentException {
    if (null == gpsTimeStamp) {
      throw new IllegalArgumentException("ExifGpsTimeStamp input value == null!");
    }
  }

  /**
   * Only null is refused. NaN, infinities and values such as 200.0 for a latitude pass this check
   * unchanged.
   */
  private void check(Double value) throws IllegalArgumentException {
    if (null == value) {
      throw new IllegalArgumentException("Double input value == null!");
    }
  }

  private void check(GPSPosRef gpsPosRef) throws IllegalArgumentException {
    if (null == gpsPosRef) {
      throw new IllegalArgumentException(" input value == null!");
    }
  }

  private void check(ExifGpsTrack gpsTrack) throws IllegalArgumentException {
    if (null == gpsTrack) {
      throw new IllegalArgumentException("ExifGpsTrack input value == null!");
    }
  }

  private void check(ExifGpsMeasureMode gpsMeasureMode) throws IllegalArgumentException {
    if (null == gpsMeasureMode) {
      throw new IllegalArgumentException("ExifGpsMeasureMode input value == null!");
    }
  }

  private void check(GpsSpeedRef gpsSpeedRef) throws IllegalArgumentException {
    if (null == gpsSpeedRef) {
      throw new IllegalArgumentException("GpsSpeedRef input value == null!");
    }
  }

  private void check(GpsDestDistanceRef gpsDestDistanceRef) throws IllegalArgumentException {
    if (null == gpsDestDistanceRef) {
      throw new IllegalArgumentException("GpsDestDistanceRef input value == null!");
    }
  }

  private void check(GpsDestBearingRef gpsDestBearingRef) throws IllegalArgumentException {
    if (null == gpsDestBearingRef) {
      throw new IllegalArgumentException("GpsDestBearingRef input value == null!");
    }
  }

  private void check(ExifGpsValue exifGpsValue) throws IllegalArgumentException {
    if (null == exifGpsValue) {
      throw new IllegalArgumentException("ExifGpsValue input value == null!");
    }
  }

  private void check(ExifGpsStatus gpsStatus) throws IllegalArgumentException {
    if (null == gpsStatus) {
      throw new IllegalArgumentException("ExifGpsValue input value == null!");
    }
  }

  private void check(GpsImgDirectionRef gpsImgDirectionRef) throws IllegalArgumentException {
    if (null == gpsImgDirectionRef) {
      throw new IllegalArgumentException("GpsImgDirectionRef input value == null!");
    }
  }

  private void check(ExifGpsDifferential gpsDifferential) throws IllegalArgumentException {
    if (null == gpsDifferential) {
      throw new IllegalArgumentException("ExifGpsDifferential input value == null!");
    }
  }

  private void check(ExifGpsDestDistance gpsDestDistance) throws IllegalArgumentException {
    if (null == gpsDestDistance) {
      throw new IllegalArgumentException("ExifGpsDestDistance input value == null!");
    }
  }

  private void check(ExifGpsDestBearing gpsDestBearing) throws IllegalArgumentException {
    if (null == gpsDestBearing) {
      throw new IllegalArgumentException("ExifGpsDestBearing input value == null!");
    }
  }

  private void check(ExifGpsDateStamp gpsDateStamp) throws IllegalArgumentException {
    if (null == gpsDateStamp) {
      throw new IllegalArgumentException("ExifGpsDateStamp input value == null!");
    }
  }

  private void check(ExifGpsAltitude gpsAltitude) throws IllegalArgumentException {
    if (null == gpsAltitude) {
      throw new IllegalArgumentException("ExifGpsAltitude input value == null!");
    }
  }

  private void check(GpsTrackRef gpsTrackRef) throws IllegalArgumentException {
    if (null == gpsTrackRef) {
      throw new IllegalArgumentException("GpsTrackRef input value == null!");
    }
  }

  private void check(ExifGpsSpeed gpsSpeed) throws IllegalArgumentException {
    if (null == gpsSpeed) {
      throw new IllegalArgumentException("ExifGpsSpeed input value == null!");
    }
  }

  private void check(ExifGpsProcessingMethod gpsProcessingMethod) throws IllegalArgumentException {
    if (null == gpsProcessingMethod) {
      throw new IllegalArgumentException("ExifGpsProcessingMethod input value == null!");
    }
  }

  private void check(ExifGpsMapDatum gpsMapDatum) throws IllegalArgumentException {
    if (null == gpsMapDatum) {
      throw new IllegalArgumentException("ExifGpsMapDatum input value == null!");
    }
  }

  private void check(ExifGpsImgDirection gpsImgDirection) throws IllegalArgumentException {
    if (null == gpsImgDirection) {
      throw new IllegalArgumentException("ExifGpsImgDirection input value == null!");
    }
  }
}
