/*
 * Reads and writes Exif IFD, XMP-Exif and XMP-GPS tag values held in a TagContainer that is passed
 * into every call; the class declares no fields of its own. Each getter looks a tag up by its
 * TagID, hands it to ExifFormatterFactory.read and casts the decoded object to the Java type the
 * caller expects. Structured values such as versions, flash, exposure time and GPS data are tested
 * for null first and then returned as a newly constructed instance built from a second read.
 * Setters go the other way: ExifFormatterFactory.write turns a value, an IfdType and the numeric
 * tag ID into a tag, which the inherited setTag stores in the container. getSubjectArea is the
 * only method here that reads a tag that can occur several times.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag.IfdType;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag.TagID;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.TagContainer;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ExifRational;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsAltitude;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsAltitudeRef;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsMapDatum;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsVersion;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ifd.ExifFlash;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ifd.ExifIFDVersion;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.xmp.XMPExifExifVersion;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.xmp.XMPGpsValue;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolVersion;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterFactory;

/**
 * Liste von Tags für Exif
 */
public class ImageEXIFMetaData extends ImageMetaDataProvider implements Cloneable
{


    /**
     * Uses the same lookup and construction as ImageEXIFTOOLMetaData.getExifToolVersion, so either
     * class can serve the ExifTool version from one container.
     */
    public ExifToolVersion getExifToolVersion(TagContainer container)
    {
        // This first read serves only as a null test; the value is read again below, so the
        // constructor is reached only when the formatter produced something for the tag.
        if (null != ExifFormatterFactory.read(container.tagByID(TagID.EXIFTOOL_VERSION)))
        {
            // The decoded object is cast to ExifToolVersion and passed to that type's constructor,
            // so the caller gets a new instance rather than the object read returned; a decoded
            // object of any other class throws ClassCastException at this cast.
            return new ExifToolVersion((ExifToolVersion) ExifFormatterFactory.read(container.tagByID(TagID.EXIFTOOL_VERSION)));
        }
        // Null means the formatter yielded nothing for this tag.
        return null;
    }

    /**
     * Same two-step pattern as the ExifTool version: null test, then a new ExifIFDVersion built
     * from the cast result of a second read.
     */
    public ExifIFDVersion getExifVersion(TagContainer container)
    {
        if (null != ExifFormatterFactory.read(container.tagByID(TagID.IFD_EXIF_VERSION)))
        {
            return new ExifIFDVersion((ExifIFDVersion) ExifFormatterFactory.read(container.tagByID(TagID.IFD_EXIF_VERSION)));
        }
        return null;
    }

    /**
     * A null from read passes through a reference cast unchanged, so an absent value comes back as
     * null here; only a decoded object of a non-String class raises ClassCastException.
     */
    public String getFlashpixVersion(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_FLASHPIX_VERSION));
    }

    /**
     * The value is returned as the Integer the formatter decoded; no mapping to a named color
     * space happens in this method.
     */
    public Integer getColorSpace(TagContainer container)
    {
        return (Integer) ExifFormatterFactory.read(container.tagByID(TagID.IFD_COLOR_SPACE));
    }

    public String getComponentsConfiguration(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_COMPONENTS_CONFIGURATION));
    }

    /**
     * The Double cast requires the formatter to have produced a floating value already; this
     * method does no conversion of its own.
     */
    public Double getCompressedBitsPerPixel(TagContainer container)
    {
        return (Double) ExifFormatterFactory.read(container.tagByID(TagID.IFD_COMPRESSED_BITSPERPIXEL));
    }

    /**
     * Width and height come from two separate tags, the pixel X and pixel Y dimensions, so one can
     * be null while the other is set.
     */
    public Integer getExifImageWidth(TagContainer container)
    {
        return (Integer) ExifFormatterFactory.read(container.tagByID(TagID.IFD_PIXEL_X_DIMENSION));
    }

    public Integer getExifImageHeight(TagContainer container)
    {
        return (Integer) ExifFormatterFactory.read(container.tagByID(TagID.IFD_PIXEL_Y_DIMENSION));
    }

    public String getMakerNote(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_MAKERNOTE));
    }

    public String getUserComment(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_USERCOMMENT));
    }

    public String getRelatedSoundFile(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_RELATEDSOUNDFILE));
    }

    /**
     * Returns only the Date of this tag; the sub-second part lives in a separate tag read by
     * getSubSecTimeOriginal and is not merged in here.
     */
    public Date getDateTimeOriginal(TagContainer container)
    {
        return (Date) ExifFormatterFactory.read(container.tagByID(TagID.IFD_DATETIMEORIGINAL));
    }

    /**
     * write encodes the Date as a tag of IfdType.EXIF with the numeric ID of IFD_DATETIMEORIGINAL,
     * the same TagID the getter above reads; only this IFD tag is written, the XMP copy has its
     * own setter.
     */
    public void setDateTimeOriginal(final TagContainer container, final Date dateTime)
    {
        setTag(container, ExifFormatterFactory.write(dateTime, IfdType.EXIF, TagID.IFD_DATETIMEORIGINAL.tagID()));
    }

    /**
     * CreateDate is backed by the DateTimeDigitized tag, not by a tag of its own.
     */
    public Date getCreateDate(TagContainer container)
    {
        return (Date) ExifFormatterFactory.read(container.tagByID(TagID.IFD_DATETIMEDIGITIZED));
    }

    /**
     * Sub-second values come back as Integer, which cannot keep leading zeros: stored digits 050
     * and 50 both yield 50.
     */
    public Integer getSubSecTime(TagContainer container)
    {
        return (Integer) ExifFormatterFactory.read(container.tagByID(TagID.IFD_SUBSECTIME));
    }

    public Integer getSubSecTimeOriginal(TagContainer container)
    {
        return (Integer) ExifFormatterFactory.read(container.tagByID(TagID.IFD_SUBSECTIMEORIGINAL));
    }

    public Integer getSubSecTimeDigitized(TagContainer container)
    {
        return (Integer) ExifFormatterFactory.read(container.tagByID(TagID.IFD_SUBSECTIMEDIGITIZED));
    }

    /**
     * Unlike FNumber, which is cast to Double, exposure time is returned as a new ExifRational
     * built from the decoded one, after the same null test used for the other structured values.
     */
    public ExifRational getExposureTime(TagContainer container)
    {
        if (null != ExifFormatterFactory.read(container.tagByID(TagID.IFD_EXPOSURETIME)))
        {
            return new ExifRational((ExifRational) ExifFormatterFactory.read(container.tagByID(TagID.IFD_EXPOSURETIME)));
        }
        return null;
    }

    public Double getFNumber(TagContainer container)
    {
        return (Double) ExifFormatterFactory.read(container.tagByID(TagID.IFD_FNUMBER));
    }

    public String getExposureProgram(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_EXPOSUREPROGRAM));
    }

    public String getSpectralSensitivity(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_SPECTRALSENSITIVITY));
    }

    /**
     * The ISO value is taken from the ISOSpeedRatings tag through tagByID and cast to Integer.
     */
    public Integer getISO(TagContainer container)
    {
        return (Integer) ExifFormatterFactory.read(container.tagByID(TagID.IFD_ISOSPEEDRATINGS));
    }

    public String getOptoElectricConvFactor(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_OECF));
    }

    public Double getShutterSpeedValue(TagContainer container)
    {
        return (Double) ExifFormatterFactory.read(container.tagByID(TagID.IFD_SHUTTERSPEEDVALUE));
    }

    public Double getApertureValue(TagContainer container)
    {
        return (Double) ExifFormatterFactory.read(container.tagByID(TagID.IFD_APERTUREVALUE));
    }

    public Double getBrightnessValue(TagContainer container)
    {
        return (Double) ExifFormatterFactory.read(container.tagByID(TagID.IFD_BRIGHTNESSVALUE));
    }

    public Double getExposureCompensation(TagContainer container)
    {
        return (Double) ExifFormatterFactory.read(container.tagByID(TagID.IFD_EXPOSUREBIASVALUE));
    }

    public Double getMaxApertureValue(TagContainer container)
    {
        return (Double) ExifFormatterFactory.read(container.tagByID(TagID.IFD_MAXAPERTUREVALUE));
    }

    /**
     * Returned as a String, so no numeric conversion of the distance happens here.
     */
    public String getSubjectDistance(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_SUBJECTDISTANCE));
    }

    public String getMeteringMode(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_METERINGMODE));
    }

    public String getLightSource(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_LIGHTSOURCE));
    }

    /**
     * Null test first, then a new ExifFlash constructed from the cast result of a second read.
     */
    public ExifFlash getFlash(TagContainer container)
    {
        if (null != ExifFormatterFactory.read(container.tagByID(TagID.IFD_FLASH)))
        {
            return new ExifFlash((ExifFlash) ExifFormatterFactory.read(container.tagByID(TagID.IFD_FLASH)));
        }
        return null;
    }

    public Double getFocalLength(TagContainer container)
    {
        return (Double) ExifFormatterFactory.read(container.tagByID(TagID.IFD_FOCALLENGTH));
    }

    /**
     * Returns a list in every case, never null; a missing tag gives an empty list.
     */
    public List<Integer> getSubjectArea(TagContainer container)
    {
        // tagsById fetches every matching tag and readMultiple decodes them together; the double
        // cast through List<?> is unchecked, so a non-Integer element is not caught here but
        // throws ClassCastException in the loop below when it is assigned to Integer.
        final List<Integer> indices = (List<Integer>) (List<?>) ExifFormatterFactory.readMultiple(container.tagsById(TagID.IFD_SUBJECTAREA));

        // A fresh ArrayList is returned, independent of the list readMultiple produced, and it
        // stays empty when nothing was decoded.
        final List<Integer> subjectAreas = new ArrayList<>();

        // Example: if readMultiple yields two values, the loop copies both and a two-element list
        // is returned; if it yields null, the loop is skipped and the empty list is returned.
        if (null != indices)
        {
            for (final Integer index : indices)
            {
                // Copying element by element keeps the order readMultiple delivered.
                subjectAreas.add(index);
            }
        }

        return subjectAreas;
    }

    public String getFlashEnergy(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_FLASHENERGY));
    }

    public String getSpatialFrequencyResponse(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_SPATIALFREQUENCYRESPONSE));
    }

    public String getFocalPlaneXResolution(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_FOCALPLANE_X_RESOLUTION));
    }

    public String getFocalPlaneYResolution(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_FOCALPLANE_Y_RESOLUTION));
    }

    public String getFocalPlaneResolutionUnit(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_FOCALPLANERESOLUTIONUNIT));
    }

    /**
     * @return Pair
     * <p>
     * Location (x/y) of the subject
     */
    public Pair<String, String> getSubjectLocation(TagContainer container)
    {
        // The subject location is decoded as one object holding both coordinates; the null test
        // keeps the Pair constructor from ever receiving null.
        if (null != ExifFormatterFactory.read(container.tagByID(TagID.IFD_SUBJECTLOCATION)))
        {
            // The cast uses the raw Pair type, so the String element types are not checked here;
            // the new Pair is built from the decoded pair.
            return new Pair<>((Pair) ExifFormatterFactory.read(container.tagByID(TagID.IFD_SUBJECTLOCATION))
            );
        }
        // Null when the formatter decodes nothing for the subject location.
        return null;
    }

    public String getExposureIndex(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_EXPOSUREINDEX));
    }

    public String getSensingMethod(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_SENSINGMETHOD));
    }

    public String getFileSource(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_FILESOURCE));
    }

    public String getSceneType(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_SCENETYPE));
    }

    public String getCustomRendered(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_CUSTOMRENDERED));
    }

    public String getExposureMode(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_EXPOSUREMODE));
    }

    public String getWhiteBalance(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_WHITEBALANCE));
    }

    public String getDigitalZoomRatio(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_DIGITALZOOMRATIO));
    }

    /**
     * Read from its own tag, independent of getFocalLength; a caller cannot assume one is derived
     * from the other.
     */
    public Double getFocalLengthIn35mmFormat(TagContainer container)
    {
        return (Double) ExifFormatterFactory.read(container.tagByID(TagID.IFD_FOCALLENGTHIN35MMFILM));
    }

    public String getSceneCaptureType(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_SCENECAPTURETYPE));
    }

    public String getGainControl(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_GAINCONTROL));
    }

    public String getContrast(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_CONTRAST));
    }

    public String getSaturation(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_SATURATION));
    }

    public String getSharpness(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_SHARPNESS));
    }

    public String getDeviceSettingDescription(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_DEVICESETTINGDESCRIPTION));
    }

    public String getSubjectDistanceRange(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_SUBJECTDISTANCERANGE));
    }

    /**
     * Returned as decoded; no format check of the identifier happens here.
     */
    public String getImageUniqueID(TagContainer container)
    {
        return (String) ExifFormatterFactory.read(container.tagByID(TagID.IFD_IMAGEUNIQUEID));
    }


    /**
     * From here on the getters read XMP-Exif and XMP-GPS tags, chosen by the XMP_ TagIDs, so an
     * IFD getter above and its XMP counterpart read different tags and may return different
     * values.
     */
    public XMPExifExifVersion getXmpExifVersion(TagContainer container)
    {
        if (null != ExifFormatterFactory.read(container.tagByID(TagID.XMP_EXIF_EXIF_VERSION)))
        {
            // Same pattern: null test, then a new XMPExifExifVersion from a second read.
            return new XMPExifExifVersion((XMPExifExifVersion) ExifFormatterFactory.read(container.tagByID(TagID.XMP_EXIF_EXIF_VERSION)));
        }
        return null;
    }

    public Date getXmpDateTimeOriginal(TagContainer container)
    {
        return (Date) ExifFormatterFactory.read(container.tagByID(TagID.XMP_EXIF_DATETIMEORIGINAL));
    }

    /**
     * Writes only the XMP-Exif tag with IfdType.XMP_EXIF; keeping it in step with the IFD
     * DateTimeOriginal means calling setDateTimeOriginal as well.
     */
    public void setXmpDateTimeOriginal(final TagContainer container, final Date dateTime)
    {
        setTag(container, ExifFormatterFactory.write(dateTime, IfdType.XMP_EXIF, TagID.XMP_EXIF_DATETIMEORIGINAL.tagID()));
    }

    public Date getXmpDateTimeDigitized(TagContainer container)
    {
        return (Date) ExifFormatterFactory.read(container.tagByID(TagID.XMP_EXIF_DATETIMEDIGITIZED));
    }

    public void setXmpDateTimeDigitized(final TagContainer container, final Date dateTime)
    {
        // Writes the digitized time into the XMP-Exif group; the IFD counterpart read by
        // getCreateDate has no setter in this class.
        setTag(container, ExifFormatterFactory.write(dateTime, IfdType.XMP_EXIF, TagID.XMP_EXIF_DATETIMEDIGITIZED.tagID()));
    }

    /**
     * The XMP sub-second getters cast to Date, whereas the IFD sub-second getters cast to Integer;
     * each relies on the formatter returning the matching type for its TagID.
     */
    public Date getXmpSubSecTime(TagContainer container)
    {
        return (Date) ExifFormatterFactory.read(container.tagByID(TagID.XMP_EXIF_SUBSECTIME));
    }

    public Date getXmpSubSecTimeOriginal(TagContainer container)
    {
        return (Date) ExifFormatterFactory.read(container.tagByID(TagID.XMP_EXIF_SUBSECTIMEORIGINAL));
    }

    public Date getXmpSubSecTimeDigitized(TagContainer container)
    {
        return (Date) ExifFormatterFactory.read(container.tagByID(TagID.XMP_EXIF_SUBSECTIMEDIGITIZED));
    }

    public ExifGpsVersion getXmpGPSVersionID(TagContainer container)
    {
        // Null test first, then a new ExifGpsVersion from a second read.
        if (null != ExifFormatterFactory.read(container.tagByID(TagID.XMP_GPS_VERSION_ID)))
        {
            return new ExifGpsVersion((ExifGpsVersion) ExifFormatterFactory.read(container.tagByID(TagID.XMP_GPS_VERSION_ID)));
        }
        return null;
    }

    public ExifGpsMapDatum getXmpGPSMapDatum(TagContainer container)
    {
        if (null != ExifFormatterFactory.read(container.tagByID(TagID.XMP_GPS_MAP_DATUM)))
        {
            // Map datum is returned as a new ExifGpsMapDatum, or null when nothing is decoded.
            return new ExifGpsMapDatum((ExifGpsMapDatum) ExifFormatterFactory.read(container.tagByID(TagID.XMP_GPS_MAP_DATUM)));
        }
        return null;
    }

    public Date getXmpGPSDateTime(TagContainer container)
    {
        // Returned as the Date the formatter decoded for the XMP GPS date and time tag.
        return (Date) ExifFormatterFactory.read(container.tagByID(TagID.XMP_GPS_DATE_TIME));
    }

    public ExifGpsAltitudeRef getXmpGPSAltitudeRef(TagContainer container)
    {
        if (null != ExifFormatterFactory.read(container.tagByID(TagID.XMP_GPS_ALTITUDE_REF)))
        {
            return new ExifGpsAltitudeRef((ExifGpsAltitudeRef) ExifFormatterFactory.read(container.tagByID(TagID.XMP_GPS_ALTITUDE_REF)));
        }
        return null;
    }

    public void setXmpGPSAltitudeRef(final TagContainer container, final ExifGpsAltitudeRef altitudeRef)
    {
        // Altitude reference and altitude are separate tags written by separate calls; both use
        // IfdType.XMP_EXIF with their own XMP_GPS tag ID.
        setTag(container, ExifFormatterFactory.write(altitudeRef, IfdType.XMP_EXIF, TagID.XMP_GPS_ALTITUDE_REF.tagID()));
    }

    public ExifGpsAltitude getXmpGPSAltitude(TagContainer container)
    {
        if (null != ExifFormatterFactory.read(container.tagByID(TagID.XMP_GPS_ALTITUDE)))
        {
            return new ExifGpsAltitude((ExifGpsAltitude) ExifFormatterFactory.read(container.tagByID(TagID.XMP_GPS_ALTITUDE)));
        }
        return null;
    }

    public void setXmpGPSAltitude(final TagContainer container, final ExifGpsAltitude altitude)
    {
        // Only the altitude tag is written; the reference written by setXmpGPSAltitudeRef is left
        // as it is.
        setTag(container, ExifFormatterFactory.write(altitude, IfdType.XMP_EXIF, TagID.XMP_GPS_ALTITUDE.tagID()));
    }

    public XMPGpsValue getXmpGPSLatitude(TagContainer container)
    {
        // Latitude and longitude both use XMPGpsValue for reading and writing; the getter returns
        // a new instance built from the decoded one.
        if (null != ExifFormatterFactory.read(container.tagByID(TagID.XMP_GPS_LATITUDE)))
        {
            return new XMPGpsValue((XMPGpsValue) ExifFormatterFactory.read(container.tagByID(TagID.XMP_GPS_LATITUDE)));
        }
        return null;
    }

    public void setXmpGPSLatitude(final TagContainer container, final XMPGpsValue latitude)
    {
        // write encodes the XMPGpsValue with IfdType.XMP_EXIF and the latitude tag ID, and setTag
        // stores the result in the container.
        setTag(container, ExifFormatterFactory.write(latitude, IfdType.XMP_EXIF, TagID.XMP_GPS_LATITUDE.tagID()));
    }

    public XMPGpsValue getXmpGPSLongitude(TagContainer container)
    {
        if (null != ExifFormatterFactory.read(container.tagByID(TagID.XMP_GPS_LONGITUDE)))
        {
            return new XMPGpsValue((XMPGpsValue) ExifFormatterFactory.read(container.tagByID(TagID.XMP_GPS_LONGITUDE)));
        }
        return null;
    }

    public void setXmpGPSLongitude(final TagContainer container, final XMPGpsValue longitude)
    {
        // Same as the latitude setter, with the longitude tag ID; each coordinate must be set by
        // its own call.
        setTag(container, ExifFormatterFactory.write(longitude, IfdType.XMP_EXIF, TagID.XMP_GPS_LONGITUDE.tagID()));
    }

    /**
     * Kopiert das aktuelle Objekt
     *
     * @return Object
     * @throws CloneNotSupportedException Exception
     */
    @Override
    protected Object clone() throws CloneNotSupportedException
    {
        // Delegates to ImageMetaDataProvider; this class adds no fields, so the copy holds
        // whatever super.clone produces.
        return super.clone();
    }

}
