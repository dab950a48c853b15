/*
 * Reads and writes the GPS tags of an image's EXIF metadata held in a TagContainer. Each getter
 * looks up a tag by ID among the container's GPS tags, decodes it with ExifFormatterFactory.read
 * and casts the result to the expected type. Each setter encodes a value with
 * ExifFormatterFactory.write for the GPS IFD and passes it to the inherited setTag. Quantities
 * stored as a number plus a separate reference tag (altitude, bearing, distance, image direction,
 * speed, track and the four position tags) are combined into one object only when both tags decode
 * to non-null values; otherwise the getter returns null. The class declares no fields, so every
 * call works only on the container passed in.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.TagContainer;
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
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterFactory;

public class ImageGPSMetaData extends ImageMetaDataProvider {

    /**
     * Reads the reference first, then the altitude value. Builds an ExifGpsAltitude that carries
     * the unit defined on the GPS_ALTITUDE tag ID. If either tag decodes to null the result is
     * null. For example, a stored altitude of 120 with no reference tag yields null rather than a
     * partly filled object.
     */
    public ExifGpsAltitude getGPSAltitude(TagContainer container) {
        ExifGpsAltitude.GpsAltRef gpsAltRef = getGPSAltitudeRef(container);
        // The altitude is cast to Integer, while every other numeric GPS tag in this class is cast
        // to Double. If the formatter decodes this tag to any other type, the cast throws
        // ClassCastException.
        Integer altitude = (Integer) ExifFormatterFactory.read(container.gpsTagById(Tag.TagID.GPS_ALTITUDE.tagID()));
        return gpsAltRef != null && altitude != null ? new ExifGpsAltitude(gpsAltRef, altitude, Tag.TagID.GPS_ALTITUDE.getUnit()) : null;
    }

    public ExifGpsAltitude.GpsAltRef getGPSAltitudeRef(TagContainer container) {
        return (ExifGpsAltitude.GpsAltRef) ExifFormatterFactory.read(container.gpsTagById(Tag.TagID.GPS_ALTITUDE_REF.tagID()));
    }

    public void setGPSAltitude(TagContainer container, ExifGpsAltitude altitude) {
        // Writes the value tag and then the reference tag as two separate setTag calls. A null
        // altitude argument throws NullPointerException before anything is written.
        setTag(container, ExifFormatterFactory.write(altitude.value(), Tag.IfdType.GPS, Tag.TagID.GPS_ALTITUDE.tagID()));
        setTag(container, ExifFormatterFactory.write(altitude.ref(), Tag.IfdType.GPS, Tag.TagID.GPS_ALTITUDE_REF.tagID()));
    }

    public ExifGpsValue getGPSDestLatitude(TagContainer container) {
        // Delegates to getGPSBundle, so the result is null unless both the destination latitude
        // and its reference decode to non-null values.
        return getGPSBundle(container, Tag.TagID.GPS_DEST_LATITUDE, Tag.TagID.GPS_DEST_LATITUDE_REF);
    }

    /**
     * @return destination latitude, or null if unavailable.
     */
    public Double getGPSDestLatitudeValue(TagContainer container) {
        // Reads only the value tag and never consults the reference. A destination latitude stored
        // without a reference is therefore still returned. Compare getGPSLatitudeValue, which goes
        // through the bundle and needs both tags.
        return getGPSValue(container, Tag.TagID.GPS_DEST_LATITUDE);
    }

    public ExifGpsValue.GPSPosRef getGPSDestLatitudeRef(TagContainer container) {
        return getGPSRef(container, Tag.TagID.GPS_DEST_LATITUDE_REF);
    }

    public void setGPSDestLatitude(TagContainer container, ExifGpsValue value) {
        // Splits the bundle into its degrees and its reference and writes the value tag first.
        // Both halves go through the single-tag setters below, so a change to those setters also
        // applies here.
        setGPSDestLatitudeValue(container, value.degrees());
        setGPSDestLatitudeRef(container, value.ref());
    }

    public void setGPSDestLatitudeValue(TagContainer container, Double value) {
        // Encodes the number for the GPS IFD under the destination latitude tag ID and hands the
        // encoded tag to setTag.
        setTag(container, ExifFormatterFactory.write(value, Tag.IfdType.GPS, Tag.TagID.GPS_DEST_LATITUDE.tagID()));
    }

    public void setGPSDestLatitudeRef(TagContainer container, ExifGpsValue.GPSPosRef ref) {
        setTag(container, ExifFormatterFactory.write(ref, Tag.IfdType.GPS, Tag.TagID.GPS_DEST_LATITUDE_REF.tagID()));
    }

    public ExifGpsValue getGPSDestLongitude(TagContainer container) {
        // Same rule as the destination latitude: null unless both the value and the reference are
        // present.
        return getGPSBundle(container, Tag.TagID.GPS_DEST_LONGITUDE, Tag.TagID.GPS_DEST_LONGITUDE_REF);
    }

    /**
     * @return destination longitude, or null if unavailable.
     */
    public Double getGPSDestLongitudeValue(TagContainer container) {
        // Like the latitude variant, this ignores the reference tag and returns the raw decoded
        // value.
        return getGPSValue(container, Tag.TagID.GPS_DEST_LONGITUDE);
    }

    public ExifGpsValue.GPSPosRef getGPSDestLongitudeRef(TagContainer container) {
        return getGPSRef(container, Tag.TagID.GPS_DEST_LONGITUDE_REF);
    }

    public void setGPSDestLongitude(TagContainer container, ExifGpsValue value) {
        // Value first, then reference. A null bundle throws NullPointerException before either
        // write.
        setGPSDestLongitudeValue(container, value.degrees());
        setGPSDestLongitudeRef(container, value.ref());
    }

    public void setGPSDestLongitudeValue(TagContainer container, Double value) {
        setTag(container, ExifFormatterFactory.write(value, Tag.IfdType.GPS, Tag.TagID.GPS_DEST_LONGITUDE.tagID()));
    }

    public void setGPSDestLongitudeRef(TagContainer container, ExifGpsValue.GPSPosRef ref) {
        setTag(container, ExifFormatterFactory.write(ref, Tag.IfdType.GPS, Tag.TagID.GPS_DEST_LONGITUDE_REF.tagID()));
    }

    public String getGPSAreaInformation(TagContainer container) {
        // The decoded area information is cast to String; a tag decoded to any other type throws
        // ClassCastException.
        return (String) ExifFormatterFactory.read(container.gpsTagById(Tag.TagID.GPS_AREA_INFORMATION.tagID()));
    }

    public void setGPSAreaInformation(TagContainer container, String areaInformation) {
        setTag(container, ExifFormatterFactory.write(areaInformation, Tag.IfdType.GPS, Tag.TagID.GPS_AREA_INFORMATION.tagID()));
    }

    public ExifGpsDateStamp getGPSDateStamp(TagContainer container) {
        // The formatter must decode this tag to an ExifGpsDateStamp for the cast to succeed.
        return (ExifGpsDateStamp) ExifFormatterFactory.read(container.gpsTagById(Tag.TagID.GPS_DATE_STAMP.tagID()));
    }

    public void setGPSDateStamp(TagContainer container, ExifGpsDateStamp stamp) {
        setTag(container, ExifFormatterFactory.write(stamp, Tag.IfdType.GPS, Tag.TagID.GPS_DATE_STAMP.tagID()));
    }

    public ExifGpsDestBearing getGPSDestBearing(TagContainer container) {
        // Reuses the public single-tag getters for the value and the reference. For example, a
        // bearing of 90.0 whose reference tag is missing returns null, not a bearing without a
        // reference.
        Double gpsDestBearing = getGPSDestBearingValue(container);
        ExifGpsDestBearing.GpsDestBearingRef gpsDestBearingRef = getGPSDestBearingRef(container);
        return gpsDestBearing != null && gpsDestBearingRef != null ? new ExifGpsDestBearing(gpsDestBearing, gpsDestBearingRef) : null;
    }

    public void setGPSDestBearing(TagContainer container, ExifGpsDestBearing bearing) {
        // Writes through the public single-tag setters, value before reference. A null bearing
        // throws NullPointerException.
        setGPSDestBearingValue(container, bearing.getValue());
        setGPSDestBearingRef(container, bearing.getRef());
    }

    public Double getGPSDestBearingValue(TagContainer container) {
        return (Double) ExifFormatterFactory.read(container.gpsTagById(Tag.TagID.GPS_DEST_BEARING.tagID()));
    }

    public void setGPSDestBearingValue(TagContainer container, Double value) {
        setTag(container, ExifFormatterFactory.write(value, Tag.IfdType.GPS, Tag.TagID.GPS_DEST_BEARING.tagID()));
    }

    public ExifGpsDestBearing.GpsDestBearingRef getGPSDestBearingRef(TagContainer container) {
        return (ExifGpsDestBearing.GpsDestBearingRef) ExifFormatterFactory.read(container.gpsTagById(Tag.TagID.GPS_DEST_BEARING_REF.tagID()));
    }

    public void setGPSDestBearingRef(TagContainer container, ExifGpsDestBearing.GpsDestBearingRef ref) {
        setTag(container, ExifFormatterFactory.write(ref, Tag.IfdType.GPS, Tag.TagID.GPS_DEST_BEARING_REF.tagID()));
    }

    public ExifGpsDestDistance getGPSDestDistance(TagContainer container) {
        // Both tags are always read before the null check, so the order of the two conditions
        // below changes only the evaluation order, not the result.
        Double gpsDestDistance = getGPSDestDistanceValue(container);
        ExifGpsDestDistance.GpsDestDistanceRef gpsDestDistanceRef = getGPSDestDistanceRef(container);
        return gpsDestDistanceRef != null && gpsDestDistance != null ? new ExifGpsDestDistance(gpsDestDistance, gpsDestDistanceRef) : null;
    }

    public void setGPSDestDistance(TagContainer container, ExifGpsDestDistance distance) {
        // Mirrors setGPSDestBearing: the value tag is written, then the reference tag, each
        // through its own public setter.
        setGPSDestDistanceValue(container, distance.getValue());
        setGPSDestDistanceRef(container, distance.getRef());
    }

    public ExifGpsDestDistance.GpsDestDistanceRef getGPSDestDistanceRef(TagContainer container) {
        return (ExifGpsDestDistance.GpsDestDistanceRef) ExifFormatterFactory.read(container.gpsTagById(Tag.TagID.GPS_DEST_DISTANCE_REF.tagID()));
    }

    public Double getGPSDestDistanceValue(TagContainer container) {
        // Returns the distance number alone, with no reference attached, cast to Double.
        return (Double) ExifFormatterFactory.read(container.gpsTagById(Tag.TagID.GPS_DEST_DISTANCE.tagID()));
    }

    public void setGPSDestDistanceValue(TagContainer container, Double value) {
        setTag(container, ExifFormatterFactory.write(value, Tag.IfdType.GPS, Tag.TagID.GPS_DEST_DISTANCE.tagID()));
    }

    public void setGPSDestDistanceRef(TagContainer container, ExifGpsDestDistance.GpsDestDistanceRef ref) {
        setTag(container, ExifFormatterFactory.write(ref, Tag.IfdType.GPS, Tag.TagID.GPS_DEST_DISTANCE_REF.tagID()));
    }

    public ExifGpsDifferential getGPSDifferential(TagContainer container) {
        // Returns the decoded differential object; no paired reference tag is involved.
        return (ExifGpsDifferential) ExifFormatterFactory.read(container.gpsTagById(Tag.TagID.GPS_DIFFERENTIAL.tagID()));
    }

    public void setGPSDifferential(TagContainer container, ExifGpsDifferential differential) {
        setTag(container, ExifFormatterFactory.write(differential, Tag.IfdType.GPS, Tag.TagID.GPS_DIFFERENTIAL.tagID()));
    }

    public Double getGPSDop(TagContainer container) {
        // Decoded as a Double with no reference tag.
        return (Double) ExifFormatterFactory.read(container.gpsTagById(Tag.TagID.GPS_DOP.tagID()));
    }

    public void setGPSDop(TagContainer container, Double dop) {
        setTag(container, ExifFormatterFactory.write(dop, Tag.IfdType.GPS, Tag.TagID.GPS_DOP.tagID()));
    }

    public ExifGpsImgDirection getGPSImgDirection(TagContainer container) {
        ExifGpsImgDirection.GpsImgDirectionRef gpsImgDirectionRef = getGPSImgDirectionRef(container);
        // Reads the direction number inline rather than through a getter, while the reference
        // comes from getGPSImgDirectionRef. The result stays null unless both are present.
        Double imgDirection = (Double) ExifFormatterFactory.read(container.gpsTagById(Tag.TagID.GPS_IMG_DIRECTION.tagID()));
        return gpsImgDirectionRef != null && imgDirection != null
                ? new ExifGpsImgDirection(imgDirection, gpsImgDirectionRef) : null;
    }

    public void setGPSImgDirection(TagContainer container, ExifGpsImgDirection direction) {
        // Writes the value inline but the reference through setGPSImgDirectionRef, so only the
        // reference half is affected by changes to that setter.
        setTag(container, ExifFormatterFactory.write(direction.getValue(), Tag.IfdType.GPS, Tag.TagID.GPS_IMG_DIRECTION.tagID()));
        setGPSImgDirectionRef(container, direction.getRef());
    }

    public ExifGpsImgDirection.GpsImgDirectionRef getGPSImgDirectionRef(TagContainer container) {
        return (ExifGpsImgDirection.GpsImgDirectionRef) ExifFormatterFactory.read(container.gpsTagById(Tag.TagID.GPS_IMG_DIRECTION_REF.tagID()));
    }

    public void setGPSImgDirectionRef(TagContainer container, ExifGpsImgDirection.GpsImgDirectionRef ref) {
        setTag(container, ExifFormatterFactory.write(ref, Tag.IfdType.GPS, Tag.TagID.GPS_IMG_DIRECTION_REF.tagID()));
    }

    public ExifGpsMapDatum getGPSMapDatum(TagContainer container) {
        // The cast requires the formatter to decode this tag to an ExifGpsMapDatum.
        return (ExifGpsMapDatum) ExifFormatterFactory.read(container.gpsTagById(Tag.TagID.GPS_MAP_DATUM.tagID()));
    }

    public void setGPSMapDatum(TagContainer container, ExifGpsMapDatum datum) {
        setTag(container, ExifFormatterFactory.write(datum, Tag.IfdType.GPS, Tag.TagID.GPS_MAP_DATUM.tagID()));
    }

    public ExifGpsMeasureMode getGPSMeasureMode(TagContainer container) {
        // Reads the measure-mode tag and casts it to ExifGpsMeasureMode.
        return (ExifGpsMeasureMode) ExifFormatterFactory.read(container.gpsTagById(Tag.TagID.GPS_MEASUREMODE.tagID()));
    }

    public void setGPSMeasureMode(TagContainer container, ExifGpsMeasureMode mode) {
        setTag(container, ExifFormatterFactory.write(mode, Tag.IfdType.GPS, Tag.TagID.GPS_MEASUREMODE.tagID()));
    }

    public ExifGpsProcessingMethod getGPSProcessingMethod(TagContainer container) {
        // The processing method is a typed object, not a String, and is cast accordingly.
        return (ExifGpsProcessingMethod) ExifFormatterFactory.read(container.gpsTagById(Tag.TagID.GPS_PROCESSING_METHOD.tagID()));
    }

    public void setGPSProcessingMethod(TagContainer container, ExifGpsProcessingMethod method) {
        setTag(container, ExifFormatterFactory.write(method, Tag.IfdType.GPS, Tag.TagID.GPS_PROCESSING_METHOD.tagID()));
    }

    public ExifGpsStatus getGPSStatus(TagContainer container) {
        // Single-tag read with no reference; the result is whatever the formatter decodes, cast to
        // ExifGpsStatus.
        return (ExifGpsStatus) ExifFormatterFactory.read(container.gpsTagById(Tag.TagID.GPS_STATUS.tagID()));
    }

    public void setGPSStatus(TagContainer container, ExifGpsStatus status) {
        setTag(container, ExifFormatterFactory.write(status, Tag.IfdType.GPS, Tag.TagID.GPS_STATUS.tagID()));
    }

    public String getGPSSatellites(TagContainer container) {
        // Satellites are handled as a plain String in both directions.
        return (String) ExifFormatterFactory.read(container.gpsTagById(Tag.TagID.GPS_SATELLITES.tagID()));
    }

    public void setGPSSatellites(TagContainer container, String satellites) {
        setTag(container, ExifFormatterFactory.write(satellites, Tag.IfdType.GPS, Tag.TagID.GPS_SATELLITES.tagID()));
    }

    public ExifGpsSpeed getGPSSpeed(TagContainer container) {
        // Speed and reference are read inline. The reference read uses the same tag as
        // getGPSSpeedRef, so both always agree.
        Double gpsSpeed = (Double) ExifFormatterFactory.read(container.gpsTagById(Tag.TagID.GPS_SPEED.tagID()));
        ExifGpsSpeed.GpsSpeedRef gpsSpeedRef = (ExifGpsSpeed.GpsSpeedRef) ExifFormatterFactory.read(container.gpsTagById(Tag.TagID.GPS_SPEED_REF.tagID()));
        // Null unless both tags decoded; for example a speed of 30.0 without a reference yields
        // null.
        return gpsSpeedRef != null && gpsSpeed != null ? new ExifGpsSpeed(gpsSpeed, gpsSpeedRef) : null;
    }

    public void setGPSSpeed(TagContainer container, ExifGpsSpeed speed) {
        // The value is written inline, then the reference through setGPSSpeedRef.
        setTag(container, ExifFormatterFactory.write(speed.getValue(), Tag.IfdType.GPS, Tag.TagID.GPS_SPEED.tagID()));
        setGPSSpeedRef(container, speed.getRef());
    }

    public ExifGpsSpeed.GpsSpeedRef getGPSSpeedRef(TagContainer container) {
        return (ExifGpsSpeed.GpsSpeedRef) ExifFormatterFactory.read(container.gpsTagById(Tag.TagID.GPS_SPEED_REF.tagID()));
    }

    public void setGPSSpeedRef(TagContainer container, ExifGpsSpeed.GpsSpeedRef ref) {
        setTag(container, ExifFormatterFactory.write(ref, Tag.IfdType.GPS, Tag.TagID.GPS_SPEED_REF.tagID()));
    }

    public ExifGpsTrack getGPSTrack(TagContainer container) {
        // Same pattern as getGPSSpeed: both tags are read inline, and the reference tag is the one
        // getGPSTrackRef also reads.
        Double gpsTrack = (Double) ExifFormatterFactory.read(container.gpsTagById(Tag.TagID.GPS_TRACK.tagID()));
        ExifGpsTrack.GpsTrackRef gpsTrackRef = (ExifGpsTrack.GpsTrackRef) ExifFormatterFactory.read(container.gpsTagById(Tag.TagID.GPS_TRACK_REF.tagID()));
        return gpsTrackRef != null && gpsTrack != null ? new ExifGpsTrack(gpsTrack, gpsTrackRef) : null;
    }

    public void setGPSTrack(TagContainer container, ExifGpsTrack track) {
        // The track value is written first, then the reference through setGPSTrackRef.
        setTag(container, ExifFormatterFactory.write(track.getValue(), Tag.IfdType.GPS, Tag.TagID.GPS_TRACK.tagID()));
        setGPSTrackRef(container, track.getRef());
    }

    public ExifGpsTrack.GpsTrackRef getGPSTrackRef(TagContainer container) {
        return (ExifGpsTrack.GpsTrackRef) ExifFormatterFactory.read(container.gpsTagById(Tag.TagID.GPS_TRACK_REF.tagID()));
    }

    public void setGPSTrackRef(TagContainer container, ExifGpsTrack.GpsTrackRef ref) {
        setTag(container, ExifFormatterFactory.write(ref, Tag.IfdType.GPS, Tag.TagID.GPS_TRACK_REF.tagID()));
    }

    public ExifGpsValue getGPSLatitude(TagContainer container) {
        // Null unless both the latitude value and its reference decode to non-null values.
        return getGPSBundle(container, Tag.TagID.GPS_LATITUDE, Tag.TagID.GPS_LATITUDE_REF);
    }

    /**
     * @return latitude in signed decimal degrees.
     */
    public Double getGPSLatitudeValue(TagContainer container) {
        // Goes through the bundle, so unlike getGPSDestLatitudeValue it returns null when only the
        // reference is missing. The returned number comes from ExifGpsValue.degrees(true).
        ExifGpsValue gpsLatitude = getGPSBundle(container, Tag.TagID.GPS_LATITUDE, Tag.TagID.GPS_LATITUDE_REF);
        return gpsLatitude != null ? gpsLatitude.degrees(true) : null;
    }

    public ExifGpsValue.GPSPosRef getGPSLatitudeRef(TagContainer container) {
        return getGPSRef(container, Tag.TagID.GPS_LATITUDE_REF);
    }

    public void setGPSLatitude(TagContainer container, ExifGpsValue value) {
        // Writes value.degrees(), the no-argument form, not the degrees(true) form read back by
        // getGPSLatitudeValue, then writes the reference tag.
        setGPSLatitudeValue(container, value.degrees());
        setGPSLatitudeRef(container, value.ref());
    }

    public void setGPSLatitudeValue(TagContainer container, Double value) {
        setTag(container, ExifFormatterFactory.write(value, Tag.IfdType.GPS, Tag.TagID.GPS_LATITUDE.tagID()));
    }

    public void setGPSLatitudeRef(TagContainer container, ExifGpsValue.GPSPosRef ref) {
        setTag(container, ExifFormatterFactory.write(ref, Tag.IfdType.GPS, Tag.TagID.GPS_LATITUDE_REF.tagID()));
    }

    public ExifGpsValue getGPSLongitude(TagContainer container) {
        // Null unless both the longitude value and its reference are present.
        return getGPSBundle(container, Tag.TagID.GPS_LONGITUDE, Tag.TagID.GPS_LONGITUDE_REF);
    }

    /**
     * @return longitude in signed decimal degrees.
     */
    public Double getGPSLongitudeValue(TagContainer container) {
        // Same bundle path as the latitude: a longitude stored without a reference returns null
        // here.
        ExifGpsValue gpsLongitude = getGPSBundle(container, Tag.TagID.GPS_LONGITUDE, Tag.TagID.GPS_LONGITUDE_REF);
        return gpsLongitude != null ? gpsLongitude.degrees(true) : null;
    }

    public ExifGpsValue.GPSPosRef getGPSLongitudeRef(TagContainer container) {
        return getGPSRef(container, Tag.TagID.GPS_LONGITUDE_REF);
    }

    public void setGPSLongitude(TagContainer container, ExifGpsValue value) {
        // Value tag first, then the reference. A null bundle throws NullPointerException before
        // either write.
        setGPSLongitudeValue(container, value.degrees());
        setGPSLongitudeRef(container, value.ref());
    }

    public void setGPSLongitudeValue(TagContainer container, Double value) {
        setTag(container, ExifFormatterFactory.write(value, Tag.IfdType.GPS, Tag.TagID.GPS_LONGITUDE.tagID()));
    }

    public void setGPSLongitudeRef(TagContainer container, ExifGpsValue.GPSPosRef ref) {
        setTag(container, ExifFormatterFactory.write(ref, Tag.IfdType.GPS, Tag.TagID.GPS_LONGITUDE_REF.tagID()));
    }

    /**
     * Get a GPS value bundle composed of value and reference ({@link ExifGpsValue.GPSPosRef}).
     */
    private ExifGpsValue getGPSBundle(TagContainer container, Tag.TagID valueId, Tag.TagID refId) {
        // Reads the value and the reference independently and keeps them only as a pair. For
        // example, value 48.5 with reference null gives null, and value null with any reference
        // also gives null. Every position getter except the two destination value getters goes
        // through here.
        Double value = getGPSValue(container, valueId);
        ExifGpsValue.GPSPosRef ref = getGPSRef(container, refId);
        return ref != null && value != null ? new ExifGpsValue(ref, value) : null;
    }

    /**
     * Decimal degrees
     */
    private Double getGPSValue(TagContainer container, Tag.TagID id) {
        // The cast assumes the formatter decodes position tags to Double; any other type throws
        // ClassCastException.
        return (Double) ExifFormatterFactory.read(container.gpsTagById(id.tagID()));
    }

    private ExifGpsValue.GPSPosRef getGPSRef(TagContainer container, Tag.TagID id) {
        // The cast assumes the reference tag decodes to a GPSPosRef; a mismatched tag ID passed as
        // the argument would fail here.
        return (ExifGpsValue.GPSPosRef) ExifFormatterFactory.read(container.gpsTagById(id.tagID()));
    }

    public ExifGpsTimeStamp getGPSTimeStamp(TagContainer container) {
        // The formatter must decode this tag to an ExifGpsTimeStamp for the cast to succeed.
        return (ExifGpsTimeStamp) ExifFormatterFactory.read(container.gpsTagById(Tag.TagID.GPS_TIME_STAMP.tagID()));
    }

    public void setGPSTimeStamp(TagContainer container, ExifGpsTimeStamp stamp) {
        setTag(container, ExifFormatterFactory.write(stamp, Tag.IfdType.GPS, Tag.TagID.GPS_TIME_STAMP.tagID()));
    }

    public ExifGpsVersion getGPSVersionID(TagContainer container) {
        // Reads the version tag as an ExifGpsVersion object.
        return (ExifGpsVersion) ExifFormatterFactory.read(container.gpsTagById(Tag.TagID.GPS_VERSION_ID.tagID()));
    }

    public void setGPSVersionID(TagContainer container, ExifGpsVersion version) {
        setTag(container, ExifFormatterFactory.write(version, Tag.IfdType.GPS, Tag.TagID.GPS_VERSION_ID.tagID()));
    }

    /**
     * Is the image containing GPS coordinates?
     *
     * @return true if image contains latitude and longitude, false otherwise.
     */
    public boolean hasGpsCoordinates(TagContainer container) {
        // Short-circuits, so the longitude tags are not read when the latitude bundle is null. A
        // position whose value is present but whose reference is missing counts as absent.
        return getGPSLatitude(container) != null && getGPSLongitude(container) != null;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Keeps protected access and returns super.clone(), so any CloneNotSupportedException from
        // the superclass chain reaches the caller unchanged.
        return super.clone();
    }
}
