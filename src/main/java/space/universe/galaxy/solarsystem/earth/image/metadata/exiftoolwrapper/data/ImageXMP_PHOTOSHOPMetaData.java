/*
 * City, country and state in the XMP Photoshop schema. Each setter reads the current value first,
 * then calls setLocationTag for the XMP_DC_SUBJECT and the XMP_LR_SUBJECT keyword lists. Depending
 * on the behaviour, the old value is removed from both lists and the new one added. The target tag
 * is written in both calls with the same value.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag.IfdType;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag.TagID;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.TagContainer;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterFactory;
import space.universe.galaxy.solarsystem.earth.wrapper.behaviour.LocationTagWriteBehaviour;

public class ImageXMP_PHOTOSHOPMetaData extends ImageMetaDataProvider implements Cloneable{
	// Methods /////////////////////////////////////////////////////////////////
	public String getXmpCity(TagContainer exifTags) {
		return (String)ExifFormatterFactory.read(exifTags.tagByID(TagID.XMP_PHOTOSHOP_CITY));
	}

	/**
	 * Example with DEL_CORRESPONDING_KEYWORDS, old city "Bonn" and new city "Köln": both subject
	 * lists lose "Bonn" and gain "Köln", and the city tag holds "Köln".
	 */
	public void setXmpCity(TagContainer exifTags, String city, LocationTagWriteBehaviour locationBehaviour) {
		//Read the old value before the first call replaces it
		String currentCity = getXmpCity(exifTags);
		setLocationTag(exifTags, IfdType.XMP_PHOTOSHOP, Tag.TagID.XMP_PHOTOSHOP_CITY, Tag.TagID.XMP_DC_SUBJECT, city, currentCity, locationBehaviour);
		setLocationTag(exifTags, IfdType.XMP_PHOTOSHOP, Tag.TagID.XMP_PHOTOSHOP_CITY, Tag.TagID.XMP_LR_SUBJECT, city, currentCity, locationBehaviour);
	}
	
	public String getXmpCountry(TagContainer exifTags) {
		return (String)ExifFormatterFactory.read(exifTags.tagByID(TagID.XMP_PHOTOSHOP_COUNTRY));
	}
	
	/**
	 * Same two-call update as the city, with XMP_PHOTOSHOP_COUNTRY as the target tag.
	 */
	public void setXmpCountry(TagContainer exifTags, String country, LocationTagWriteBehaviour locationBehaviour) {
		//Read the old value before the first call replaces it
		String currentCountry = getXmpCountry(exifTags);
		setLocationTag(exifTags, IfdType.XMP_PHOTOSHOP, Tag.TagID.XMP_PHOTOSHOP_COUNTRY, Tag.TagID.XMP_DC_SUBJECT, country, currentCountry, locationBehaviour);
		setLocationTag(exifTags, IfdType.XMP_PHOTOSHOP, Tag.TagID.XMP_PHOTOSHOP_COUNTRY, Tag.TagID.XMP_LR_SUBJECT, country, currentCountry, locationBehaviour);
	}
	
	public String getXmpState(TagContainer exifTags) {
		return (String)ExifFormatterFactory.read(exifTags.tagByID(TagID.XMP_PHOTOSHOP_STATE));
	}
	
	/**
	 * Same two-call update as the city, with XMP_PHOTOSHOP_STATE as the target tag.
	 */
	public void setXmpState(TagContainer exifTags, String state, LocationTagWriteBehaviour locationBehaviour) {
		//Read the old value before the first call replaces it
		String currentState = getXmpState(exifTags);
		setLocationTag(exifTags, IfdType.XMP_PHOTOSHOP, Tag.TagID.XMP_PHOTOSHOP_STATE, Tag.TagID.XMP_DC_SUBJECT, state, currentState, locationBehaviour);
		setLocationTag(exifTags, IfdType.XMP_PHOTOSHOP, Tag.TagID.XMP_PHOTOSHOP_STATE, Tag.TagID.XMP_LR_SUBJECT, state, currentState, locationBehaviour);
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
