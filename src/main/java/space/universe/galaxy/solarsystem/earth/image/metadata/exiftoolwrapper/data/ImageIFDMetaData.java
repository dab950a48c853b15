/*
 * Reads EXIF and IFD0 tag values from a caller-supplied TagContainer as Java types, and can write
 * back only the original capture time. Every getter takes the same path: look the tag up by its
 * numeric id with exifTagById, pass the result to ExifFormatterFactory.read, and cast the returned
 * Object to the type that getter declares. The one working setter goes the other way:
 * ExifFormatterFactory.write builds an EXIF-directory tag from a Date, and the inherited setTag
 * stores it in the container. Every other setter throws TagWriteNotSupportedException. No fields
 * are declared here, so each call works only on the container passed in.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.TagContainer;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ExifRational;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ifd.ExifFlash;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ifd.ExifIFDVersion;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ifd.ExifOECF;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterFactory;

/**
 * Declares no fields, so one instance can serve any number of containers; the object being read or
 * changed is always the metadata argument of each call, never something held by this class.
 */
public class ImageIFDMetaData extends ImageMetaDataProvider implements Cloneable {

    public Date getDateTimeOriginal(
            TagContainer metadata
    ) {
        // The cast assumes the formatter for this tag id yields a Date, and any other runtime type
        // ends in ClassCastException here. A null result passes through the cast unchanged, and
        // getDateTimeOriginalAsString relies on that to choose its fallback.
        return ((Date) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_DATETIMEORIGINAL.tagID())));
    }

    public String getDateTimeOriginalAsString(
            TagContainer metadata
    ) {
        // Goes through the typed getter so the Date and string forms always come from the same tag
        // id and the same formatter.
        Date value = getDateTimeOriginal(metadata);
        if (null != value) {
            // A new SimpleDateFormat is built on each call because instances of that class keep
            // mutable state and are not safe to share across threads. The pattern puts colons
            // between year, month and day and uses a 24-hour clock, so a capture at half past two
            // in the afternoon prints its time part as 14:30:00. Formatting uses the JVM default
            // time zone.
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
            return sdf.format(value);
        }
        // A fixed text instead of null, so callers can print the result without a null check; a
        // caller that needs to tell an absent tag apart should call getDateTimeOriginal and test
        // for null.
        return "unknown";
    }

    public void setDateTimeOriginal(
            TagContainer metadata,
            Date date
    ) {
        // The only setter in this class that writes. The formatter turns the Date into a tag in
        // the EXIF directory under the original date-time id, and setTag, inherited from
        // ImageMetaDataProvider, stores it in the given container. Reading it back through
        // getDateTimeOriginal uses the same id.
        setTag(metadata, ExifFormatterFactory.write(date, Tag.IfdType.EXIF, Tag.TagID.IFD_DATETIMEORIGINAL.tagID()));
    }

    public Double getFocalLength(
            TagContainer metadata
    ) {
        return ((Double) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_FOCALLENGTH.tagID())));
    }

    /**
     * Refuses the write, as does every setter here except setDateTimeOriginal: the value is
     * ignored and the container is not touched, so callers must handle
     * TagWriteNotSupportedException.
     */
    public void setFocalLength(
            TagContainer metadata,
            Double value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public Integer getIsoSpeedRatings(
            TagContainer metadata
    ) {
        // The ISO rating comes back as a single Integer; the cast fails if the formatter produces
        // any other type for this id.
        return ((Integer) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_ISOSPEEDRATINGS.tagID())));
    }

    public void setIsoSpeedRatings(
            TagContainer metadata,
            Integer value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }


    public void setContrast(
            TagContainer metadata,
            String value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public String getContrast(
            TagContainer metadata
    ) {
        return ((String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_CONTRAST.tagID())));
    }

    public String getSpectralSensitivity(
            TagContainer metadata
    ) {
        return ((String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_SPECTRALSENSITIVITY.tagID())));
    }

    public void setExposureProgram(
            TagContainer metadata,
            String value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public String getExposureProgram(
            TagContainer metadata
    ) {
        return ((String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_EXPOSUREPROGRAM.tagID())));
    }

    /**
     * Declared to return Double, yet the body always throws, so no value is ever returned to a
     * caller.
     */
    public Double setExposureBiasValue(
            TagContainer metadata,
            Double value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public Double getExposureBiasValue(
            TagContainer metadata
    ) {
        return ((Double) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_EXPOSUREBIASVALUE.tagID())));
    }

    public void setFlash(
            TagContainer metadata,
            ExifFlash value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public ExifFlash getFlash(
            TagContainer metadata
    ) {
        // The formatter must build the project's ExifFlash type for this id, not a plain number or
        // string, or the cast fails.
        return ((ExifFlash) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_FLASH.tagID())));
    }

    public void setCreateDate(
            TagContainer metadata,
            Date value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public Date getCreateDate(
            TagContainer metadata
    ) {
        // Reads the digitized date-time tag, not the original one, so its value can differ from
        // getDateTimeOriginal, and there is no string form of it.
        return ((Date) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_DATETIMEDIGITIZED.tagID())));
    }

    public void setMeteringMode(
            TagContainer metadata,
            String value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public String getMeteringMode(
            TagContainer metadata
    ) {
        return ((String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_METERINGMODE.tagID())));
    }

    public void setExposureTime(
            TagContainer metadata,
            ExifRational value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public ExifRational getExposureTime(
            TagContainer metadata
    ) {
        // Kept as an ExifRational instead of being turned into a Double like the f-number or focal
        // length, so the caller receives the rational value that the formatter builds.
        return ((ExifRational) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_EXPOSURETIME.tagID())));
    }

    public void setFNumber(
            TagContainer metadata,
            Double value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public Double getFNumber(
            TagContainer metadata
    ) {
        return ((Double) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_FNUMBER.tagID())));
    }

    public void setExifVersion(
            TagContainer metadata,
            ExifIFDVersion iFD
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public ExifIFDVersion getExifVersion(
            TagContainer metadata
    ) {
        // The version is returned as the project's ExifIFDVersion type, so the formatter for this
        // id must build that type for the cast to succeed.
        return ((ExifIFDVersion) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_EXIF_VERSION.tagID())));
    }

    public void setComponentsConfiguration(
            TagContainer metadata,
            String value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public String getComponentsConfiguration(
            TagContainer metadata
    ) {
        return ((String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_COMPONENTS_CONFIGURATION.tagID())));
    }

    public void setFocalLengthIn35mmFilm(
            TagContainer metadata,
            Double value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public Double getFocalLengthIn35mmFilm(
            TagContainer metadata
    ) {
        return ((Double) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_FOCALLENGTHIN35MMFILM.tagID())));
    }

    public void setFileSource(
            TagContainer metadata,
            String value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public String getFileSource(
            TagContainer metadata
    ) {
        return ((String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_FILESOURCE.tagID())));
    }

    public void setUserComment(
            TagContainer metadata,
            String value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public String getUserComment(
            TagContainer metadata
    ) {
        return ((String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_USERCOMMENT.tagID())));
    }

    public void setFlashpixVersion(
            TagContainer metadata,
            String value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public String getFlashpixVersion(
            TagContainer metadata
    ) {
        return ((String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_FLASHPIX_VERSION.tagID())));
    }

    public void setMakerNote(
            TagContainer metadata,
            String value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public String getMakerNote(
            TagContainer metadata
    ) {
        // Returns null without looking at the container, so a maker note present in the metadata
        // never reaches callers through this method.
        return null;
    }

    public void setColorSpace(
            TagContainer metadata,
            Integer value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public Integer getColorSpace(
            TagContainer metadata
    ) {

        // Color space comes back as an Integer; the cast requires the formatter to produce that
        // type for this id.
        return ((Integer) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_COLOR_SPACE.tagID())));
    }

    public void setExifImageWidth(
            TagContainer metadata,
            Integer value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public Integer getExifImageWidth(
            TagContainer metadata
    ) {
        // Width and height come from the pixel X and Y dimension tags stored in the metadata, not
        // from the image data itself.
        return ((Integer) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_PIXEL_X_DIMENSION.tagID())));
    }

    public void setExifImageHeight(
            TagContainer metadata,
            Integer value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public Integer getExifImageHeight(
            TagContainer metadata
    ) {
        return ((Integer) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_PIXEL_Y_DIMENSION.tagID())));
    }

    public void setSensingMethod(
            TagContainer metadata,
            String value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public String getSensingMethod(
            TagContainer metadata
    ) {
        return ((String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_SENSINGMETHOD.tagID())));
    }

    public void setSceneType(
            TagContainer metadata,
            String value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public String getSceneType(
            TagContainer metadata
    ) {
        return ((String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_SCENETYPE.tagID())));
    }

    public void setCustomRendered(
            TagContainer metadata,
            String value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public String getCustomRendered(
            TagContainer metadata
    ) {
        return ((String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_CUSTOMRENDERED.tagID())));
    }

    public void setExposureMode(
            TagContainer metadata,
            String value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public String getExposureMode(
            TagContainer metadata
    ) {
        return ((String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_EXPOSUREMODE.tagID())));
    }

    public void setWhiteBalanceMode(
            TagContainer metadata,
            String value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public String getWhiteBalanceMode(
            TagContainer metadata
    ) {
        // Reads the same tag id as getWhiteBalance below, so the two methods always return the
        // same value.
        return ((String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_WHITEBALANCE.tagID())));
    }

    public void setSceneCaptureType(
            TagContainer metadata,
            String value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public String getSceneCaptureType(
            TagContainer metadata
    ) {
        return ((String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_SCENECAPTURETYPE.tagID())));
    }

    public void setLightSource(
            TagContainer metadata,
            String value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public String getLightSource(
            TagContainer metadata
    ) {
        return ((String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_LIGHTSOURCE.tagID())));
    }

    public void setFocalPlaneResolutionUnit(
            TagContainer metadata,
            String value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public String getFocalPlaneResolutionUnit(
            TagContainer metadata
    ) {
        return ((String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_FOCALPLANERESOLUTIONUNIT.tagID())));
    }

    public void setGainControl(
            TagContainer metadata,
            String value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public String getGainControl(
            TagContainer metadata
    ) {
        return ((String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_GAINCONTROL.tagID())));
    }

    public void setOecf(
            TagContainer metadata,
            ExifOECF value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public ExifOECF getOecf(
            TagContainer metadata
    ) {
        // Returns null without reading the container; getOECF and getOptoElectricConvFactor
        // further down do read this tag, as a String.
        return null;
    }

    public Double getShutterSpeedValue(
            TagContainer metadata
    ) {
        // Shutter speed, aperture and brightness are all cast to Double, so the formatter for each
        // of these ids must produce a Double.
        return ((Double) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_SHUTTERSPEEDVALUE.tagID())));
    }

    public void setShutterSpeedValue(
            TagContainer metadata,
            Double value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public Double getApertureValue(
            TagContainer metadata
    ) {
        return ((Double) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_APERTUREVALUE.tagID())));
    }

    public void setApertureValue(
            TagContainer metadata,
            Double value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public Double getBrightnessValue(
            TagContainer metadata
    ) {
        return ((Double) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_BRIGHTNESSVALUE.tagID())));
    }

    public void setBrightnessValue(
            TagContainer metadata,
            Double value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public void setSaturation(
            TagContainer metadata,
            String value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public String getSaturation(
            TagContainer metadata
    ) {
        return ((String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_SATURATION.tagID())));
    }

    public void setSharpness(
            TagContainer metadata,
            String value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public String getSharpness(
            TagContainer metadata
    ) {
        return ((String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_SHARPNESS.tagID())));
    }

    public void setSubjectDistanceRange(
            TagContainer metadata,
            String value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public String getSubjectDistanceRange(
            TagContainer metadata
    ) {
        return ((String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_SUBJECTDISTANCERANGE.tagID())));
    }

    public void setImageUniqueID(
            TagContainer metadata,
            String value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public String getImageUniqueID(
            TagContainer metadata
    ) {
        return ((String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_IMAGEUNIQUEID.tagID())));
    }

    public String getMake(
            TagContainer metadata
    ) {
        // From here to getModifyDate the getters use IFD0 ids instead of the IFD ids above,
        // through the same lookup on the same container, so they rely on the container also
        // holding tags under IFD0 ids.
        return ((String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD0_MAKE.tagID())));
    }

    public void setMake(
            TagContainer metadata,
            String value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public String getModel(
            TagContainer metadata
    ) {
        return ((String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD0_MODEL.tagID())));
    }

    public void setModel(
            TagContainer metadata,
            String value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public String getOrientation(
            TagContainer metadata
    ) {
        return ((String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD0_ORIENTATION.tagID())));
    }

    public void setOrientation(
            TagContainer metadata,
            String value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public Integer getXResolution(
            TagContainer metadata
    ) {
        // X and Y resolution are cast to Integer, while the focal-plane resolutions further down
        // are cast to String; each cast must match what the formatter builds for that id.
        return ((Integer) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD0_X_RESOLUTION.tagID())));
    }

    public void setXResolution(
            TagContainer metadata,
            Integer value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public Integer getYResolution(
            TagContainer metadata
    ) {
        return ((Integer) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD0_Y_RESOLUTION.tagID())));
    }

    public void setYResolution(
            TagContainer metadata,
            Integer value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public String getResolutionUnit(
            TagContainer metadata
    ) {
        return ((String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD0_RESOLUTION_UNIT.tagID())));
    }

    public void setResolutionUnit(
            TagContainer metadata,
            String value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public String getSoftware(
            TagContainer metadata
    ) {
        return ((String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD0_SOFTWARE.tagID())));
    }

    public void setSoftware(
            TagContainer metadata,
            String value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    public Date getModifyDate(
            TagContainer metadata
    ) {
        // A third date tag, read independently of the original and digitized dates, so all three
        // can hold different values.
        return ((Date) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD0_MODIFY_DATE.tagID())));
    }

    public void setModifyDate(
            TagContainer metadata,
            Date value
    ) throws TagWriteNotSupportedException {
        throw new TagWriteNotSupportedException();
    }

    /**
     * Delegates to the superclass clone. Implementing Cloneable lets Object.clone, if that chain
     * reaches it, copy this instance instead of throwing CloneNotSupportedException. The method
     * stays protected, so only subclasses and classes in the same package can call it.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * None of the getters from here to the end of the class has a setter, not even one that
     * throws.
     */
    public Double getCompressedBitsPerPixel(TagContainer metadata) {
        return (Double) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_COMPRESSED_BITSPERPIXEL.tagID()));
    }

    public String getRelatedSoundFile(TagContainer metadata) {
        return (String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_RELATEDSOUNDFILE.tagID()));
    }

    public Integer getSubSecTime(TagContainer metadata) {
        // The three sub-second tags come back as Integer and are never merged into the Date
        // getters, so getDateTimeOriginalAsString prints whole seconds only.
        return (Integer) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_SUBSECTIME.tagID()));
    }

    public Integer getSubSecTimeOriginal(TagContainer metadata) {
        return (Integer) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_SUBSECTIMEORIGINAL.tagID()));
    }

    public Integer getSubSecTimeDigitized(TagContainer metadata) {
        return (Integer) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_SUBSECTIMEDIGITIZED.tagID()));
    }

    public String getOECF(TagContainer metadata) {
        // Reads the same OECF tag id as getOptoElectricConvFactor, so both always return the same
        // String.
        return (String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_OECF.tagID()));
    }

    public String getOptoElectricConvFactor(TagContainer metadata) {
        return (String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_OECF.tagID()));
    }

    public Double getMaxApertureValue(TagContainer metadata) {
        return (Double) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_MAXAPERTUREVALUE.tagID()));
    }

    public String getExposureIndex(TagContainer metadata) {
        return (String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_EXPOSUREINDEX.tagID()));
    }

    public Pair<String, String> getSubjectLocation(TagContainer metadata) {
        // Unchecked cast: only the raw Pair type is checked at runtime, so a Pair whose members
        // are not Strings gets through here and fails later, where a member is first used as a
        // String.
        return (Pair<String, String>) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_SUBJECTLOCATION.tagID()));
    }

    public String getFocalPlaneYResolution(TagContainer metadata) {
        return (String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_FOCALPLANE_Y_RESOLUTION.tagID()));
    }

    public String getFocalPlaneXResolution(TagContainer metadata) {
        return (String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_FOCALPLANE_X_RESOLUTION.tagID()));
    }

    public String getSpatialFrequencyResponse(TagContainer metadata) {
        return (String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_SPATIALFREQUENCYRESPONSE.tagID()));
    }

    public String getFlashEnergy(TagContainer metadata) {
        return (String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_FLASHENERGY.tagID()));
    }

    public List<Integer> getSubjectArea(TagContainer metadata) {
        // Unchecked cast: only the raw List type is checked at runtime, so a list holding
        // non-Integer elements fails later, where an element is read as an Integer.
        return (List<Integer>) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_SUBJECTAREA.tagID()));
    }

    public String getSubjectDistance(TagContainer metadata) {
        return (String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_SUBJECTDISTANCE.tagID()));
    }

    public String getWhiteBalance(TagContainer metadata) {
        // Same tag id as getWhiteBalanceMode, so the two methods always return the same value.
        return (String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_WHITEBALANCE.tagID()));
    }

    public String getDeviceSettingDescription(TagContainer metadata) {
        return (String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_DEVICESETTINGDESCRIPTION.tagID()));
    }

    public String getDigitalZoomRatio(TagContainer metadata) {
        // The zoom ratio comes back as a String, not as a number, so callers that need arithmetic
        // must parse it.
        return (String) ExifFormatterFactory.read(metadata.exifTagById(Tag.TagID.IFD_DIGITALZOOMRATIO.tagID()));
    }
}
