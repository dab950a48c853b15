package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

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
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterFactory;

/**
 * Typed accessors for the GPS tags of an image. The class declares no fields of its own. Every
 * getter reads from, and every setter writes into, the TagContainer passed in, so one instance can
 * serve any number of images.
 */
public class ImageGPSMetaData extends ImageMetaDataProvider implements Cloneable {

  // GPS Tags

  /**
   * GPSVersionID Value: '2.2.0.0'
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap Version ID of the image
   */

  public ExifGpsVersion getGPSVersionID(TagContainer metaMap) {

    // If the reader gives null, the method returns null instead of passing null to the
    // constructor. The tag is read and converted twice, here and on the next line, so both reads
    // must give the same result.
    if (null!=ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_VERSION_ID)) ){
      // The caller gets a new ExifGpsVersion built from the read value, not the reader's own
      // result object.
      return new ExifGpsVersion((ExifGpsVersion)ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_VERSION_ID)));
    }

    return null;
  }

  /**
   * Every setter in this class has this form. The value is formatted for the GPS IFD under the
   * tag's numeric ID, and the resulting Tag is stored in the container through setTag.
   */
  public void setGPSVersionID(TagContainer metaMap, ExifGpsVersion gpsVersionID) {
    Tag t= ExifFormatterFactory.write(gpsVersionID, Tag.IfdType.GPS, Tag.TagID.GPS_VERSION_ID.tagID());
    setTag(metaMap, t);
  }


  /**
   * GPSLatitudeRef
   * <p>
   * Value: 'N', 'S'
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap Latitude Ref Tag of the image
   */


  public ExifGpsValue.GPSValueRefType getGPSLatitudeRef(TagContainer metaMap) {
    // This is a plain cast. A null read comes back as null, and a value of another type fails here
    // with ClassCastException.
    return (ExifGpsValue.GPSValueRefType)ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_LATITUDE_REF));
  }

  /**
   * This writes only the reference tag. The latitude value itself is set separately through
   * setGPSLatitude.
   */
  public void setGPSLatitudeRef(TagContainer metaMap, ExifGpsValue.GPSValueRefType gpsLatitudeRef) {
    Tag t= ExifFormatterFactory.write(gpsLatitudeRef, Tag.IfdType.GPS, Tag.TagID.GPS_LATITUDE_REF.tagID());
    setTag(metaMap, t);
  }

  /**
   * GPSLatitude Value: '51 deg 23' 8.15" N', '53.119155', '54.23.8.15'
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap Latitude Tag of the image
   */


  public Double getGPSLatitude(TagContainer metaMap) {

    // Only GPS_LATITUDE is read. The N/S reference is in its own tag and is not applied here, so
    // callers need getGPSLatitudeRef to place the value.
    return (Double) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_LATITUDE));

  }

  /**
   * GPS_LATITUDE_REF is left untouched. Set both tags to keep the value and its hemisphere
   * consistent.
   */
  public void setGPSLatitude(TagContainer metaMap, Double gpsLatitude) {

    Tag t = ExifFormatterFactory.write(gpsLatitude, Tag.IfdType.GPS, Tag.TagID.GPS_LATITUDE.tagID());
    setTag(metaMap, t);

  }

  /**
   * GPSLongitudeRef Value: 'E','W'
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap Longitude Ref Tag of the image
   */

  public ExifGpsValue.GPSValueRefType getGPSLongitudeRef(TagContainer metaMap) {
    // This is read independently of the longitude value. Nothing here checks that both tags are
    // present.
    return (ExifGpsValue.GPSValueRefType)ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_LONGITUDE_REF));
  }

  public void setGPSLongitudeRef(TagContainer metaMap, ExifGpsValue.GPSValueRefType gpsLongitudeRef) {
    Tag t= ExifFormatterFactory.write(gpsLongitudeRef, Tag.IfdType.GPS, Tag.TagID.GPS_LONGITUDE_REF.tagID());
    setTag(metaMap, t);
  }


  /**
   * GPSLongitude Value: '-1 deg 6'45.00" W'
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap Longitude Tag of the image
   */

  public Double getGPSLongitude(TagContainer metaMap) {

    // As with latitude, the E/W reference is not applied to the returned value.
    return (Double) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_LONGITUDE));

  }

  /**
   * GPS_LONGITUDE_REF is not written here. Pair this call with setGPSLongitudeRef.
   */
  public void setGPSLongitude(TagContainer metaMap, Double gpsLongitude) {

    Tag t = ExifFormatterFactory.write(gpsLongitude, Tag.IfdType.GPS, Tag.TagID.GPS_LONGITUDE.tagID());
    setTag(metaMap, t);

  }

  /**
   * GPSAltitudeRef Value: 0, 1
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap Altitude Ref Tag of the image
   */
  public ExifGpsAltitudeRef getGPSAltitudeRef(TagContainer metaMap) {

    // The null guard and double read are the same as in getGPSVersionID.
    if (null!=ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_ALTITUDE_REF)) ){
       return  new ExifGpsAltitudeRef((ExifGpsAltitudeRef)ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_ALTITUDE_REF)));
    }

    return null;
  }
  /**
   * The altitude reference is a separate tag from the altitude, and setGPSAltitude does not write
   * it.
   */
  public void setGPSAltitudeRef(TagContainer metaMap, ExifGpsAltitudeRef gpsAltitudeRef) {
    Tag t= ExifFormatterFactory.write(gpsAltitudeRef, Tag.IfdType.GPS, Tag.TagID.GPS_ALTITUDE_REF.tagID());
    setTag(metaMap, t);
  }

  /**
   * GPSAltitude - Value: '41.16 m'
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap Altitude Tag of the image
   */

  public ExifGpsAltitude getGPSAltitude(TagContainer metaMap) {

    // Returns a new ExifGpsAltitude built from the read value, or null when the tag reads as null.
    if (null!=ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_ALTITUDE)) ){
       return  new ExifGpsAltitude((ExifGpsAltitude)ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_ALTITUDE)));
    }

    return null;
  }





  public void setGPSAltitude(TagContainer metaMap, ExifGpsAltitude gpsAltitude) {

    Tag t = ExifFormatterFactory.write(gpsAltitude, Tag.IfdType.GPS, Tag.TagID.GPS_ALTITUDE.tagID());
    setTag(metaMap, t);

  }

  /**
   * GPSTimeStamp
   * Value: '8:29:3'
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap TimeStamp of the image
   */
  public ExifGpsTimeStamp getGPSTimeStamp(TagContainer metaMap) {
    // Returns a new ExifGpsTimeStamp or null. The date is not part of it; the date is in
    // GPS_DATE_STAMP and is read by getGPSDateStamp.
    if (null!=ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_TIME_STAMP)) ){
      return  new ExifGpsTimeStamp((ExifGpsTimeStamp)ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_TIME_STAMP)));
    }

    return null;
  }

  public void setGPSTimeStamp(TagContainer metaMap, ExifGpsTimeStamp gpsTimeStamp) {
    Tag t= ExifFormatterFactory.write(gpsTimeStamp, Tag.IfdType.GPS, Tag.TagID.GPS_TIME_STAMP.tagID());
    setTag(metaMap, t);
  }


  /**
   * GPSSatellites
   * Value: '07'
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap Satellites Tag of the image
   */

  public String getGPSSatellites(TagContainer metaMap) {
    // The value is returned as text, so a value such as '07' is not turned into a number by this
    // method.
    return (String) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_SATELLITES));


  }

  public void setGPSSatellites(TagContainer metaMap, String gpsSatellites) {
    Tag t= ExifFormatterFactory.write(gpsSatellites, Tag.IfdType.GPS, Tag.TagID.GPS_SATELLITES.tagID());
    setTag(metaMap, t);
  }


  /**
   * GPSStatus
   * Value: 'V'
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap Status of the image
   */

  public ExifGpsStatus getGPSStatus(TagContainer metaMap) {

    // The null guard is as in getGPSVersionID, and the status is returned as a new ExifGpsStatus.
    if (null!=ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_STATUS))) {
      return  new ExifGpsStatus((ExifGpsStatus)ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_STATUS)));
    }

    return null;
  }

  public void setGPSStatus(TagContainer metaMap, ExifGpsStatus gpsStatus) {
    Tag t= ExifFormatterFactory.write(gpsStatus, Tag.IfdType.GPS, Tag.TagID.GPS_STATUS.tagID());
    setTag(metaMap, t);
  }

  /**
   * GPSMeasureMode
   * Value: '3-Dimensional Measurement'
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap Measure Mode of the image
   */
  public ExifGpsMeasureMode getGPSMeasureMode(TagContainer metaMap) {

    // The null guard is as in getGPSVersionID, and the result is a new ExifGpsMeasureMode.
    if (null!=ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_MEASUREMODE))) {
      return  new ExifGpsMeasureMode((ExifGpsMeasureMode)ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_MEASUREMODE)));
    }

    return null;
  }

  public void setGPSMeasureMode(TagContainer metaMap, ExifGpsMeasureMode gpsMeasureMode) {
    Tag t= ExifFormatterFactory.write(gpsMeasureMode, Tag.IfdType.GPS, Tag.TagID.GPS_MEASUREMODE.tagID());
    setTag(metaMap, t);
  }


  /**
   * GPSDOP
   * Value: '1.7'
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap DOP of the image
   */

  public Double getGPSDOP(TagContainer metaMap) {
    // The value is cast to Double with no range check. A null read passes straight through.
    return (Double) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_DOP));
  }

  public void setGPSDOP(TagContainer metaMap, Double gpsDOP) {
    Tag t= ExifFormatterFactory.write(gpsDOP, Tag.IfdType.GPS, Tag.TagID.GPS_DOP.tagID());
    setTag(metaMap, t);
  }



  /**
   * GPSSpeedRef
   * Value: 'K', 'M'
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap Speed ref of the image
   */

  public ExifGpsSpeed.GpsSpeedRef getGPSSpeedRef(TagContainer metaMap) {

    // The speed reference gives the unit of GPS_SPEED. The two tags are read and written
    // separately.
    return (ExifGpsSpeed.GpsSpeedRef) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_SPEED_REF));
  }

  public void setGPSSpeedRef(TagContainer metaMap, ExifGpsSpeed.GpsSpeedRef gpsSpeedRef) {
    Tag t= ExifFormatterFactory.write(gpsSpeedRef, Tag.IfdType.GPS, Tag.TagID.GPS_SPEED_REF.tagID());
    setTag(metaMap, t);
  }







  /**
   * GPSSpeed
   * Value: '64.7'
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap Speed of the image
   */

  public Double getGPSSpeed(TagContainer metaMap) {
    // The returned number carries no unit. Read getGPSSpeedRef to interpret it.
    return (Double) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_SPEED));
  }

  public void setGPSSpeed(TagContainer metaMap, Double gpsSpeed) {
    Tag t= ExifFormatterFactory.write(gpsSpeed, Tag.IfdType.GPS, Tag.TagID.GPS_SPEED.tagID());
    setTag(metaMap, t);
  }





  /**
   * GPSTrackRef, Value: 'T'
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap Track Ref of the image
   */
  public ExifGpsTrack.GpsTrackRef getGPSTrackRef(TagContainer metaMap) {
    // The reference tells how the angle from getGPSTrack is measured, so both are needed to
    // interpret it.
    return (ExifGpsTrack.GpsTrackRef) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_TRACK_REF));
  }




  /**
   * GPSTrack, Value: '248.3'
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap Track of the image
   */

  public Double getGPSTrack(TagContainer metaMap) {
    // The angle is returned as read, without any range check, and apart from GPS_TRACK_REF.
    return (Double) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_TRACK));
  }



  /**
   * GPSImgDirectionRef
   * Value: 'T'
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap Image direction ref of the image
   */
  public ExifGpsImgDirection.GpsImgDirectionRef getGPSImgDirectionRef(TagContainer metaMap) {
    // This pairs with GPS_IMG_DIRECTION. Like the other reference tags, it is read and written on
    // its own.
    return (ExifGpsImgDirection.GpsImgDirectionRef) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_IMG_DIRECTION_REF));
  }

  public void setGPSImgDirectionRef(TagContainer metaMap, ExifGpsImgDirection.GpsImgDirectionRef gpsImgDirectionRef) {
    Tag t= ExifFormatterFactory.write(gpsImgDirectionRef, Tag.IfdType.GPS, Tag.TagID.GPS_IMG_DIRECTION_REF.tagID());
    setTag(metaMap, t);
  }


  /**
   * GPSImgDirection,
   * Value: '248.3'
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap Image direction of the image
   */

  public Double getGPSImgDirection(TagContainer metaMap) {
    // The value is returned as read. Its reference is in GPS_IMG_DIRECTION_REF.
    return (Double) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_IMG_DIRECTION));
  }

  public void setGPSImgDirection(TagContainer metaMap, Double gpsImgDirection) {
    Tag t= ExifFormatterFactory.write(gpsImgDirection, Tag.IfdType.GPS, Tag.TagID.GPS_IMG_DIRECTION.tagID());
    setTag(metaMap, t);
  }

  /**
   * GPSMapDatum
   * Value: 'WGS-84'
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap Mapdatum of the image
   */

  public ExifGpsMapDatum getGPSMapDatum(TagContainer metaMap) {

    // The null guard and the new ExifGpsMapDatum work as in getGPSVersionID.
    if (null!=ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_MAP_DATUM))) {
      return  new ExifGpsMapDatum((ExifGpsMapDatum)ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_MAP_DATUM)));
    }

    return null;
  }


  public void setGPSMapDatum(TagContainer metaMap, ExifGpsMapDatum gpsMapDatum) {
    Tag t= ExifFormatterFactory.write(gpsMapDatum, Tag.IfdType.GPS, Tag.TagID.GPS_MAP_DATUM.tagID());
    setTag(metaMap, t);
  }


  /**
   * GPSDestLatitudeRef
   * Value: 'N'
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap Latitude Ref of the destination of the image
   */

  public ExifGpsValue.GPSValueRefType getGPSDestLatitudeRef(TagContainer metaMap) {
    // The destination latitude has its own reference tag, distinct from GPS_LATITUDE_REF.
    return (ExifGpsValue.GPSValueRefType)ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_DEST_LATITUDE_REF));
  }

  public void setGPSDestLatitudeRef(TagContainer metaMap, ExifGpsValue.GPSValueRefType gpsDestLatitudeRef) {
    Tag t= ExifFormatterFactory.write(gpsDestLatitudeRef, Tag.IfdType.GPS, Tag.TagID.GPS_DEST_LATITUDE_REF.tagID());
    setTag(metaMap, t);
  }


  /**
   * GPSDestLatitude ,
   * Value: '53.1588'
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap Latitude of the destination of the image
   */

  public Double getGPSDestLatitude(TagContainer metaMap) {

    // This value is not combined with GPS_DEST_LATITUDE_REF.
    return (Double) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_DEST_LATITUDE));

  }

  /**
   * This writes only the destination latitude. Its reference is set by setGPSDestLatitudeRef.
   */
  public void setGPSDestLatitude(TagContainer metaMap, Double gpsDestLatitude) {

    Tag t = ExifFormatterFactory.write(gpsDestLatitude, Tag.IfdType.GPS, Tag.TagID.GPS_DEST_LATITUDE.tagID());
    setTag(metaMap, t);

  }


  /**
   * GPSDestLongitudeRef
   * Value: 'W'
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap Longitude Ref of the destination of the image
   */

  public ExifGpsValue.GPSValueRefType getGPSDestLongitudeRef(TagContainer metaMap) {
    // This is the destination's own E/W reference, separate from GPS_LONGITUDE_REF.
    return (ExifGpsValue.GPSValueRefType)ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_DEST_LONGITUDE_REF));
  }


  public void setGPSDestLongitudeRef(TagContainer metaMap, ExifGpsValue.GPSValueRefType gpsDestLongitudeRef) {
    Tag t= ExifFormatterFactory.write(gpsDestLongitudeRef, Tag.IfdType.GPS, Tag.TagID.GPS_DEST_LONGITUDE_REF.tagID());
    setTag(metaMap, t);
  }


  /**
   * GPSDestLongitude
   * Value: '12.5667'
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap Longitude of the destination  of the image
   */
  public Double getGPSDestLongitude(TagContainer metaMap) {

    // This value is not combined with GPS_DEST_LONGITUDE_REF.
    return (Double) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_DEST_LONGITUDE));

  }

  /**
   * This writes only the destination longitude. Its reference is set by setGPSDestLongitudeRef.
   */
  public void setGPSDestLongitude(TagContainer metaMap, Double gpsDestLongitude) {

    Tag t = ExifFormatterFactory.write(gpsDestLongitude, Tag.IfdType.GPS, Tag.TagID.GPS_DEST_LONGITUDE.tagID());
    setTag(metaMap, t);

  }

  /**
   * GPSDestBearingRef
   * Value: 'T'
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap destination BearingRef of the image
   */

  public ExifGpsDestBearing.GpsDestBearingRef getGPSDestBearingRef(TagContainer metaMap) {
    // This is the reference for GPS_DEST_BEARING, and it is read and written separately from it.
    return (ExifGpsDestBearing.GpsDestBearingRef) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_DEST_BEARING_REF));
  }


  public void setGPSDestBearingRef(TagContainer metaMap, ExifGpsDestBearing.GpsDestBearingRef gpsDestBearingRef) {
    Tag t= ExifFormatterFactory.write(gpsDestBearingRef, Tag.IfdType.GPS, Tag.TagID.GPS_DEST_BEARING_REF.tagID());
    setTag(metaMap, t);
  }




  /**
   * GPSDestBearing
   * Value: 135.6
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap destination Bearing of the image
   */

  public Double getGPSDestBearing(TagContainer metaMap) {
    // The bearing is returned as read, with no range check.
    return (Double) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_DEST_BEARING));
  }

  public void setGPSDestBearing(TagContainer metaMap, Double gpsDestBearing) {
    Tag t= ExifFormatterFactory.write(gpsDestBearing, Tag.IfdType.GPS, Tag.TagID.GPS_DEST_BEARING.tagID());
    setTag(metaMap, t);
  }

  /**
   * GPSDestDistanceRef
   * Value: 'K','M'
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap destination distance ref of the image
   */
  public ExifGpsDestDistance.GpsDestDistanceRef getGPSDestDistanceRef(TagContainer metaMap) {
    // This gives the unit of GPS_DEST_DISTANCE. The distance getter does not apply it.
    return (ExifGpsDestDistance.GpsDestDistanceRef) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_DEST_DISTANCE_REF));
  }

  public void setGPSDestDistanceRef(TagContainer metaMap, ExifGpsDestDistance.GpsDestDistanceRef gpsDestDistanceRef) {
    Tag t= ExifFormatterFactory.write(gpsDestDistanceRef, Tag.IfdType.GPS, Tag.TagID.GPS_DEST_DISTANCE_REF.tagID());
    setTag(metaMap, t);
  }

  /**
   * GPSDestDistance
   * Value: '0.8'
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap destination distance of the image
   */
  public Double getGPSDestDistance(TagContainer metaMap) {
    // The returned number has no unit attached. Read getGPSDestDistanceRef alongside it.
    return (Double) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_DEST_DISTANCE));
  }

  public void setGPSDestDistance(TagContainer metaMap, Double gpsDestDistance) {
    Tag t= ExifFormatterFactory.write(gpsDestDistance, Tag.IfdType.GPS, Tag.TagID.GPS_DEST_DISTANCE.tagID());
    setTag(metaMap, t);
  }

  /**
   * GPSProcessingMethod
   * Value: 'GPS'
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap processing method of the image
   */

  public ExifGpsProcessingMethod getGPSProcessingMethod(TagContainer metaMap) {

    // The null guard is as in getGPSVersionID, and the result is a new ExifGpsProcessingMethod.
    if (null!=ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_PROCESSING_METHOD))) {
      return  new ExifGpsProcessingMethod((ExifGpsProcessingMethod)ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_PROCESSING_METHOD)));
    }

    return null;
  }

  public void setGPSProcessingMethod(TagContainer metaMap, ExifGpsProcessingMethod gpsProcessingMethod) {
    Tag t= ExifFormatterFactory.write(gpsProcessingMethod, Tag.IfdType.GPS, Tag.TagID.GPS_PROCESSING_METHOD.tagID());
    setTag(metaMap, t);
  }

  /**
   * GPSAreaInformation
   * Value: 'Three Rivers'
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap area information  of the image
   */
  public String getGPSAreaInformation(TagContainer metaMap) {
    // The value is returned as text, exactly as the reader gives it.
    return (String) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_AREA_INFORMATION));
  }

  public void setGPSAreaInformation(TagContainer metaMap, String gpsAreaInformation) {
    Tag t= ExifFormatterFactory.write(gpsAreaInformation, Tag.IfdType.GPS, Tag.TagID.GPS_AREA_INFORMATION.tagID());
    setTag(metaMap, t);
  }

  /**
   * GPSDateStamp
   * Value: '2007:02:20'
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap date of the image
   */
  public ExifGpsDateStamp getGPSDateStamp(TagContainer metaMap) {


    // The null guard is as in getGPSVersionID. The time of day for this date is in GPS_TIME_STAMP.
    if (null!=ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_DATE_STAMP))) {
      return  new ExifGpsDateStamp((ExifGpsDateStamp) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_DATE_STAMP)));
    }

    return null;
  }

  public void setGPSDateStamp(TagContainer metaMap, ExifGpsDateStamp gpsDateStamp) {
    Tag t= ExifFormatterFactory.write(gpsDateStamp, Tag.IfdType.GPS, Tag.TagID.GPS_DATE_STAMP.tagID());
    setTag(metaMap, t);
  }
  /**
   * GPSDifferential
   * Value: 'No Correction'
   *
   * @param metaMap the map with all MetaData Tags
   *
   * @return the GPS metaMap Differential of the image
   */
  public ExifGpsDifferential getGPSDifferential(TagContainer metaMap) {

    // The null guard is as in getGPSVersionID, and the result is a new ExifGpsDifferential.
    if (null!=ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_DIFFERENTIAL))) {
      return  new ExifGpsDifferential((ExifGpsDifferential) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.GPS_DIFFERENTIAL)));
    }

    return null;
  }

  public void setGPSDifferential(TagContainer metaMap, ExifGpsDifferential gpsDifferential) {
    Tag t= ExifFormatterFactory.write(gpsDifferential, Tag.IfdType.GPS, Tag.TagID.GPS_DIFFERENTIAL.tagID());
    setTag(metaMap, t);
  }

  /**
   * This delegates to the provider's clone. Declaring Cloneable lets Object.clone, if reached,
   * copy the object instead of throwing CloneNotSupportedException.
   */
  @Override
  protected Object clone() throws CloneNotSupportedException {
    return super.clone();
  }



}
