/*
 * Location fields of the IPTC core schema stored in XMP. Each setter first reads the old value,
 * then calls setLocationTag twice with it: once with XMP_DC_SUBJECT and once with XMP_LR_SUBJECT
 * as the keyword target. Depending on the behaviour, the old value is dropped from and the new one
 * added to both keyword lists. The target tag is written by both calls, and the second write
 * stores the same value again.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag.IfdType;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag.TagID;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.TagContainer;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterFactory;
import space.universe.galaxy.solarsystem.earth.wrapper.behaviour.LocationTagWriteBehaviour;

public class ImageXMP_IPTCCOREMetaData extends ImageMetaDataProvider implements Cloneable{
	// Methods /////////////////////////////////////////////////////////////////
	public String getXmpCountryCode(TagContainer exifTags) {
		return (String)ExifFormatterFactory.read(exifTags.tagByID(TagID.XMP_IPTC_COUNTRY_CODE));
	}
	
	/**
	 * Both calls must receive the same old value. By the second call the target tag already holds
	 * the new value, so a fresh read would remove the wrong keyword.
	 */
	public void setXmpCountryCode(TagContainer exifTags, String countryCode, LocationTagWriteBehaviour locationBehaviour) {
		//Read the old value before the first call replaces it
		String currentCountryCode = getXmpCountryCode(exifTags);
		setLocationTag(exifTags, IfdType.XMP_IPTCCORE, Tag.TagID.XMP_IPTC_COUNTRY_CODE, Tag.TagID.XMP_DC_SUBJECT, countryCode, currentCountryCode, locationBehaviour);
		setLocationTag(exifTags, IfdType.XMP_IPTCCORE, Tag.TagID.XMP_IPTC_COUNTRY_CODE, Tag.TagID.XMP_LR_SUBJECT, countryCode, currentCountryCode, locationBehaviour);
	}
	
	public String getXmpLocation(TagContainer exifTags) {
		return (String)ExifFormatterFactory.read(exifTags.tagByID(TagID.XMP_IPTC_LOCATION));
	}

	/**
	 * Same two-step update as the country code, with XMP_IPTC_LOCATION as the target tag.
	 */
	public void setXmpLocation(TagContainer exifTags, String location, LocationTagWriteBehaviour locationBehaviour) {
		//Read the old value before the first call replaces it
		String currentLocation = getXmpLocation(exifTags);
		setLocationTag(exifTags, IfdType.XMP_IPTCCORE, Tag.TagID.XMP_IPTC_LOCATION, Tag.TagID.XMP_DC_SUBJECT, location, currentLocation, locationBehaviour);
		setLocationTag(exifTags, IfdType.XMP_IPTCCORE, Tag.TagID.XMP_IPTC_LOCATION, Tag.TagID.XMP_LR_SUBJECT, location, currentLocation, locationBehaviour);
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
