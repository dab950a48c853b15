/*
 * Reads and writes XMP fields in a TagContainer passed into every call: GPS date, time and
 * version, camera make, create date, location names and the XMP_DC_SUBJECT keyword list. Getters
 * look a tag up by ID, convert it with ExifFormatterFactory.read and cast the result to the
 * expected type. Setters build a tag with ExifFormatterFactory.write and hand it to the inherited
 * setTag, setLocationTag or setKeywords, which replace any tag with the same ID. The location
 * setters also keep the subject keywords in step with the location written.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data.ImageMetaData.KeywordWriteBehaviour;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data.ImageMetaData.LocationWriteBehaviour;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag.IfdType;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag.TagID;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.TagContainer;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsVersion;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterFactory;

public final class ImageXMPMetaData extends ImageGPSMetaData {

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public Date getXmpGPSDateTime(TagContainer exifTags) {
		// If read returns something other than a Date for this ID, the cast throws
		// ClassCastException. A null container throws NullPointerException at the lookup.
		return (Date) ExifFormatterFactory.read(exifTags.xmpTagById(TagID.XMP_GPS_DATE_TIME.tagID()));
	}

	public void setXmpGPSDateTime(TagContainer exifTags, Date XmpGPSDateTime) {
		// This is a plain overwrite with no keyword handling. setTag throws
		// IllegalArgumentException when the container or the formatted tag is null.
		Tag tag = ExifFormatterFactory.write(XmpGPSDateTime, IfdType.XMP_EXIF, TagID.XMP_GPS_DATE_TIME.tagID());
		setTag(exifTags, tag);
	}

	public ExifGpsVersion getXmpGPSVersionID(TagContainer exifTags) {
		return (ExifGpsVersion) ExifFormatterFactory.read(exifTags.xmpTagById(TagID.XMP_GPS_VERSION_ID.tagID()));
	}

	public void setXmpGPSVersionID(TagContainer exifTags, ExifGpsVersion gpsVersion) {
		Tag tag = ExifFormatterFactory.write(gpsVersion, IfdType.XMP_EXIF, TagID.XMP_GPS_VERSION_ID.tagID());
		setTag(exifTags, tag);
	}

	public String getXmpCountryCode(TagContainer exifTags) {
		return (String) ExifFormatterFactory.read(exifTags.xmpTagById(TagID.XMP_IPTC_COUNTRY_CODE.tagID()));
	}

	public void setXmpCountryCode(TagContainer exifTags, String xmpCountryCode, LocationWriteBehaviour behaviour) {
		// The old value is read as an argument before setLocationTag writes, so
		// DEL_CORRESPONDING_KEYWORDS can remove the keyword that matches the previous code. For
		// example, with old "DE" and new "FR", subject keyword "DE" is removed, "FR" is added and
		// then the code tag is replaced. An empty new value skips the keyword changes but still
		// writes the tag.
		setLocationTag(exifTags, IfdType.XMP_IPTCCORE, TagID.XMP_IPTC_COUNTRY_CODE, TagID.XMP_DC_SUBJECT,
				xmpCountryCode, getXmpCountryCode(exifTags), behaviour);
	}

	public String getXmpLocation(TagContainer exifTags) {
		return (String) ExifFormatterFactory.read(exifTags.xmpTagById(TagID.XMP_IPTC_LOCATION.tagID()));
	}

	public void setXmpLocation(TagContainer exifTags, String xmpLocation, LocationWriteBehaviour behaviour) {
		// The location is written in the IPTC-core group, but its keyword goes to the
		// XMP_DC_SUBJECT list, the same list that city, country and state feed.
		setLocationTag(exifTags, IfdType.XMP_IPTCCORE, TagID.XMP_IPTC_LOCATION, TagID.XMP_DC_SUBJECT, xmpLocation,
				getXmpLocation(exifTags), behaviour);
	}

	public List<String> getXmpKeywords(TagContainer exifTags) {
		// readMultiple can return null when no subject tags exist, so the null check below turns
		// that case into an empty list. Callers never get null back.
		List<?> xmpSubjectTags = ExifFormatterFactory.readMultiple(exifTags.xmpTagsById(TagID.XMP_DC_SUBJECT.tagID()));
		List<String> xmpSubject = new ArrayList<>();

		// ExifFormatterFactory.readMultiple may return null if no keywords are stored in the images meta data
		if (null != xmpSubjectTags) {
			for (Object keyword : xmpSubjectTags) {
				// Each entry is converted with toString, whatever type the formatter produced.
				xmpSubject.add(keyword.toString());
			}
		}
		return xmpSubject;
	}

	/**
	 * <p>Writes the keywords from {@code xmpSubject} to the {@code TagContainer}.</p>
	 *
	 * @param exifTags
	 *            The container of tags.
	 * @param xmpSubject
	 *            List of keywords to write.
	 * @param behaviour
	 *            Behaviour of write process.
	 */
	public void setXmpKeywords(TagContainer exifTags, List<String> xmpSubject, KeywordWriteBehaviour behaviour) {
		// Each keyword is trimmed before writing. For example, with existing subjects ["Alps"] and
		// ADD_NO_DOUBLE_ENTRIES, the input [" Alps", "Snow"] trims to "Alps", which is already
		// present and skipped, so only "Snow" is added. ADD would add both, and OVERWRITE first
		// removes every subject tag.
		setKeywords(exifTags, IfdType.XMP_DC, TagID.XMP_DC_SUBJECT, xmpSubject, behaviour);
	}

	public String getXmpCity(TagContainer exifTags) {
		return (String) ExifFormatterFactory.read(exifTags.xmpTagById(TagID.XMP_PHOTOSHOP_CITY.tagID()));
	}

	public void setXmpCity(TagContainer exifTags, String xmpCity, LocationWriteBehaviour behaviour) {
		// City is written in the Photoshop group, while createKeywordTag rebuilds its keyword as a
		// new tag under XMP_DC_SUBJECT with the same raw and string value.
		setLocationTag(exifTags, IfdType.XMP_PHOTOSHOP, TagID.XMP_PHOTOSHOP_CITY, TagID.XMP_DC_SUBJECT, xmpCity,
				getXmpCity(exifTags), behaviour);
	}

	public String getXmpCountry(TagContainer exifTags) {
		return (String) ExifFormatterFactory.read(exifTags.xmpTagById(TagID.XMP_PHOTOSHOP_COUNTRY.tagID()));
	}

	public void setXmpCountry(TagContainer exifTags, String xmpCountry, LocationWriteBehaviour behaviour) {
		setLocationTag(exifTags, IfdType.XMP_PHOTOSHOP, TagID.XMP_PHOTOSHOP_COUNTRY, TagID.XMP_DC_SUBJECT, xmpCountry,
				getXmpCountry(exifTags), behaviour);
	}

	public String getXmpState(TagContainer exifTags) {
		return (String) ExifFormatterFactory.read(exifTags.xmpTagById(TagID.XMP_PHOTOSHOP_STATE.tagID()));
	}

	public void setXmpState(TagContainer exifTags, String xmpState, LocationWriteBehaviour behaviour) {
		// The old-value read happens in the same order as in the other location setters. With
		// ADD_TO_KEYWORDS, the previous state stays in the subject list next to the new one.
		setLocationTag(exifTags, IfdType.XMP_PHOTOSHOP, TagID.XMP_PHOTOSHOP_STATE, TagID.XMP_DC_SUBJECT, xmpState,
				getXmpState(exifTags), behaviour);
	}

	public String getXmpMake(TagContainer exifTags) {
		return (String) ExifFormatterFactory.read(exifTags.xmpTagById(TagID.XMP_TIFF_MAKE.tagID()));
	}

	public void setXmpMake(TagContainer exifTags, String xmpMake) {
		// Unlike the location fields, make is not mirrored into the keyword list.
		Tag tag = ExifFormatterFactory.write(xmpMake, IfdType.XMP_TIFF, TagID.XMP_TIFF_MAKE.tagID());
		setTag(exifTags, tag);
	}

	public Date getXmpCreateDate(TagContainer exifTags) {
		return (Date) ExifFormatterFactory.read(exifTags.xmpTagById(TagID.XMP_XMP_CREATE_DATE.tagID()));
	}

	public void setXmpCreateDate(TagContainer exifTags, Date createDate) {
		// The create date is written under XMP_XMP, separate from the XMP_EXIF group used for the
		// GPS date and time above.
		Tag tag = ExifFormatterFactory.write(createDate, IfdType.XMP_XMP, TagID.XMP_XMP_CREATE_DATE.tagID());
		setTag(exifTags, tag);
	}

}
