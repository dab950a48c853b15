/*
 * Typed getters and setters for EXIF date and GPS values that are stored in XMP. Each getter looks
 * up the single tag of its ID with tagByID and converts it with ExifFormatterFactory.read. Date
 * values are cast directly, and the other types are wrapped in a new instance through their copy
 * constructor. Each setter formats its value with ExifFormatterFactory.write under
 * IfdType.XMP_EXIF and stores it through the inherited setTag, so a previous tag of that ID is
 * replaced.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

import java.util.Date;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag.TagID;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.TagContainer;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsAltitude;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsAltitudeRef;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsMapDatum;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsVersion;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.xmp.XMPExifExifVersion;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.xmp.XMPGpsValue;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterFactory;

public class ImageXMP_EXIFMetaData extends ImageMetaDataProvider implements Cloneable{
	// Methods /////////////////////////////////////////////////////////////////
	public XMPExifExifVersion getXmpExifVersion(TagContainer exifTags) {
		// read is called twice, once for the null check and once for the value. It returns null
		// when nothing could be read, and then the method returns null instead of constructing a
		// copy.
		if (null != ExifFormatterFactory.read(exifTags.tagByID(TagID.XMP_EXIF_EXIF_VERSION))) {
			return new XMPExifExifVersion((XMPExifExifVersion)(ExifFormatterFactory.read(exifTags.tagByID(TagID.XMP_EXIF_EXIF_VERSION))));
		}
		return null;
	}
	
	public Date getXmpDateTimeOriginal(TagContainer exifTags) {
		// The read result is cast straight to Date, so a null result passes through as null, and
		// any other type throws a ClassCastException.
		return (Date)ExifFormatterFactory.read(exifTags.tagByID(TagID.XMP_EXIF_DATETIMEORIGINAL));
	}
	
	public void setXmpDateTimeOriginal(TagContainer exifTags, Date date) {
		// The date is formatted under the XMP_EXIF IFD and replaces any existing original-date tag
		// through setTag.
		setTag(exifTags, ExifFormatterFactory.write(date, Tag.IfdType.XMP_EXIF, Tag.TagID.XMP_EXIF_DATETIMEORIGINAL.tagID()));
	}
	
	public Date getXmpDateTimeDigitized(TagContainer exifTags) {
		return (Date)ExifFormatterFactory.read(exifTags.tagByID(TagID.XMP_EXIF_DATETIMEDIGITIZED));
	}
	
	public void setXmpDateTimeDigitized(TagContainer exifTags, Date date) {
		// Like the original date, this replaces any existing digitized-date tag of the same ID.
		setTag(exifTags, ExifFormatterFactory.write(date, Tag.IfdType.XMP_EXIF, Tag.TagID.XMP_EXIF_DATETIMEDIGITIZED.tagID()));
	}
	
	public Date getXmpSubSecTime(TagContainer exifTags) {
		// Sub-second values are also cast to Date, so these three getters only work if the
		// formatter returns a Date for these IDs.
		return (Date)ExifFormatterFactory.read(exifTags.tagByID(TagID.XMP_EXIF_SUBSECTIME));
	}
	
	public Date getXmpSubSecTimeOriginal(TagContainer exifTags) {
		return (Date)ExifFormatterFactory.read(exifTags.tagByID(TagID.XMP_EXIF_SUBSECTIMEORIGINAL));
	}
	
	public Date getXmpSubSecTimeDigitized(TagContainer exifTags) {
		return (Date)ExifFormatterFactory.read(exifTags.tagByID(TagID.XMP_EXIF_SUBSECTIMEDIGITIZED));
	}
	
	public ExifGpsVersion getXmpGPSVersionID(TagContainer exifTags) {
		// Same pattern as the version getter: null unless read yields a value, which is then
		// passed to the ExifGpsVersion constructor.
		if (null != ExifFormatterFactory.read(exifTags.tagByID(TagID.XMP_GPS_VERSION_ID))) {
			return new ExifGpsVersion((ExifGpsVersion)(ExifFormatterFactory.read(exifTags.tagByID(TagID.XMP_GPS_VERSION_ID))));
		}
		return null;
	}
	
	public ExifGpsMapDatum getXmpGPSMapDatum(TagContainer exifTags) {
		if (null != ExifFormatterFactory.read(exifTags.tagByID(TagID.XMP_GPS_MAP_DATUM))) {
			return new ExifGpsMapDatum((ExifGpsMapDatum)ExifFormatterFactory.read(exifTags.tagByID(TagID.XMP_GPS_MAP_DATUM)));
		}
		return null;
	}
	
	public Date getXmpGPSDateTime(TagContainer exifTags) {
		return (Date)ExifFormatterFactory.read(exifTags.tagByID(TagID.XMP_GPS_DATE_TIME));
	}
	
	public ExifGpsAltitudeRef getXmpGPSAltitudeRef(TagContainer exifTags) {
		if (null != ExifFormatterFactory.read(exifTags.tagByID(TagID.XMP_GPS_ALTITUDE_REF))) {
			return new ExifGpsAltitudeRef((ExifGpsAltitudeRef)ExifFormatterFactory.read(exifTags.tagByID(TagID.XMP_GPS_ALTITUDE_REF)));
		}
		return null;
	}
	
	public void setXmpGPSAltitudeRef(TagContainer exifTags, ExifGpsAltitudeRef altitudeRef) {
		// The GPS setters write under IfdType.XMP_EXIF as well, even though their tag IDs are GPS
		// ones.
		setTag(exifTags, ExifFormatterFactory.write(altitudeRef, Tag.IfdType.XMP_EXIF, Tag.TagID.XMP_GPS_ALTITUDE_REF.tagID()));
	}
	
	public ExifGpsAltitude getXmpGPSAltitude(TagContainer exifTags) {
		if (null != ExifFormatterFactory.read(exifTags.tagByID(TagID.XMP_GPS_ALTITUDE))) {
			return new ExifGpsAltitude((ExifGpsAltitude)ExifFormatterFactory.read(exifTags.tagByID(TagID.XMP_GPS_ALTITUDE)));
		}
		return null;
	}
	
	public void setXmpGPSAltitude(TagContainer exifTags, ExifGpsAltitude altitude) {
		// Replaces the altitude tag. The altitude reference is a separate tag and is written by
		// its own setter.
		setTag(exifTags, ExifFormatterFactory.write(altitude, Tag.IfdType.XMP_EXIF, Tag.TagID.XMP_GPS_ALTITUDE.tagID()));
	}
	
	public XMPGpsValue getXmpGPSLatitude(TagContainer exifTags) {
		if (null != ExifFormatterFactory.read(exifTags.tagByID(TagID.XMP_GPS_LATITUDE))) {
			return new XMPGpsValue((XMPGpsValue)ExifFormatterFactory.read(exifTags.tagByID(TagID.XMP_GPS_LATITUDE)));
		}
		return null;
	}
	
	public void setXmpGPSLatitude(TagContainer exifTags, XMPGpsValue latitude) {
		// Latitude and longitude use XMPGpsValue, the type that the matching getters expect back
		// from the formatter.
		setTag(exifTags, ExifFormatterFactory.write(latitude, Tag.IfdType.XMP_EXIF, Tag.TagID.XMP_GPS_LATITUDE.tagID()));
	}
	
	public XMPGpsValue getXmpGPSLongitude(TagContainer exifTags) {
		if (null != ExifFormatterFactory.read(exifTags.tagByID(TagID.XMP_GPS_LONGITUDE))) {
			return new XMPGpsValue((XMPGpsValue)ExifFormatterFactory.read(exifTags.tagByID(TagID.XMP_GPS_LONGITUDE)));
		}
		return null;
	}
	
	public void setXmpGPSLongitude(TagContainer exifTags, XMPGpsValue longitude) {
		setTag(exifTags, ExifFormatterFactory.write(longitude, Tag.IfdType.XMP_EXIF, Tag.TagID.XMP_GPS_LONGITUDE.tagID()));
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
