/*
 * Writes tags into a TagContainer that the caller passes in. setTag replaces the tag of one ID,
 * and setKeywords adds or overwrites repeatable keyword tags, one tag per keyword. setLocationTag
 * writes a location value and, depending on the behaviour, also updates a keyword list with it.
 * The class has no fields, so every method works only on the container it is given, and one
 * instance can serve any number of containers.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

import java.util.List;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag.IfdType;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag.TagID;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.TagContainer;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterFactory;
import space.universe.galaxy.solarsystem.earth.wrapper.behaviour.KeywordTagWriteBehaviour;
import space.universe.galaxy.solarsystem.earth.wrapper.behaviour.LocationTagWriteBehaviour;

public abstract class ImageMetaDataProvider {
	// Methods /////////////////////////////////////////////////////////////////
	protected void setTag(TagContainer exifTags, Tag tag) {
		//Check arguments
		if(null == exifTags) {
			throw new IllegalArgumentException("exifTags == null");
		}
		if(null == tag) {
			throw new IllegalArgumentException("tag == null");
		}
		//Remove target tag if it already exists
		if(true == exifTags.containsTagWithID(tag.getTagID())) {
			exifTags.removeTagByID(tag.getTagID());
		}
		//Add target tag
		exifTags.addTag(tag);
	}
	
	/**
	 * Example with DEL_CORRESPONDING_KEYWORDS, currentValue "Paris" and value "Lyon": the keyword
	 * "Paris" is removed, "Lyon" is added under keywordTagID, and the target tag then holds
	 * "Lyon". An empty value still replaces the target tag but skips keyword handling, so clearing
	 * a location leaves the keywords as they were. value must not be null, because equals is
	 * called on it.
	 */
	public void setLocationTag(TagContainer exifTags, Tag.IfdType ifdType, TagID targetTagID, TagID keywordTagID, String value, String currentValue, LocationTagWriteBehaviour locationBehaviour) {
		String val = value;
		// The tag is built once, because its string value is copied into the keyword list and the
		// tag itself is then stored under the target ID.
		Tag tag = ExifFormatterFactory.write(val, ifdType, targetTagID.tagID());
		if (val.equals("") == false) {
			switch (locationBehaviour) {
			//Replace the old value in the keywords.
			case DEL_CORRESPONDING_KEYWORDS:
				//Remove old value from keywords list
				deleteKeywordTag(exifTags, currentValue, keywordTagID);
				
				// The new value is added after the old one has been deleted, so a value equal to
				// the old one ends up present, not removed.
				createKeywordTag(exifTags, tag, keywordTagID);
				break;
			case ADD_TO_KEYWORDS:
				createKeywordTag(exifTags, tag, keywordTagID);
				break;
			// Any other behaviour changes only the target tag and leaves the keywords untouched.
			default:
				break;
			}
		}
		setTag(exifTags,tag);
	}

	/**
	 * Each keyword is trimmed and formatted under targetTagID before it is stored. OVERWRITE first
	 * removes every existing tag of that ID. ADD appends even when the same value is already
	 * present. ADD_NO_DOUBLE_ENTRIES checks the container before each add, so repeats within the
	 * list are also skipped: with [" a", "a"] both trim to "a" and only the first is stored. A
	 * null behaviour makes the switch throw a NullPointerException.
	 */
	public void setKeywords(TagContainer exifTags, IfdType ifdId, TagID targetTagID, List<String> keywords, KeywordTagWriteBehaviour keywordTagWriteBehaviour) {
		switch(keywordTagWriteBehaviour) {
		case OVERWRITE:
			removeKeywordTags(exifTags, targetTagID);
			for (String keyword : keywords) {
				setKeywordTag(exifTags, ExifFormatterFactory.write(keyword.trim(), ifdId, targetTagID.tagID()), targetTagID, false);
			}
			break;
		case ADD:
			for (String keyword : keywords) {
				setKeywordTag(exifTags, ExifFormatterFactory.write(keyword.trim(), ifdId, targetTagID.tagID()), targetTagID, false);
			}
			break;
		case ADD_NO_DOUBLE_ENTRIES:
			for (String keyword : keywords) {
				setKeywordTag(exifTags, ExifFormatterFactory.write(keyword.trim(), ifdId, targetTagID.tagID()), targetTagID, true);
			}
			break;
		}
	}
	
	/**
	 * Ensures that a keyword value appears once under targetID. Any tag that already has that ID
	 * and value is removed, and then a fresh tag is added. An empty string value is not added, so
	 * in that case the call only removes.
	 */
	protected void createKeywordTag(TagContainer exifTags, Tag tag, TagID targetID) {
		//Check arguments
		if(null == exifTags) {
			throw new IllegalArgumentException("exifTags == null");
		}
		if(null == tag) {
			throw new IllegalArgumentException("tag == null");
		}
		if(null == targetID) {
			throw new IllegalArgumentException("targetID == null");
		}
		//Remove target tag if it already exists
		if(true == exifTags.containsTagWithIDAndValue(targetID, tag.stringValue())) {
			exifTags.removeTagByIDAndValue(targetID, tag.stringValue());
		}
		//Add target tag with new value
		if (!"".equals(tag.stringValue())) {
			// The tag is re-created under targetID with the same raw value, string value and byte
			// order. The incoming tag carries the location tag ID, not the keyword ID.
			exifTags.addTag(new Tag(targetID, tag.rawValue(), tag.stringValue(), tag.byteOrder()));
		}
	}

	/**
	 * A null value returns before the argument checks, because a location getter yields null when
	 * there was no old value to remove from the keywords.
	 */
	protected void deleteKeywordTag(TagContainer exifTags, String value, TagID targetID) {
		if (null == value) {
			return;
		}
		//Check arguments
		if(null == exifTags) {
			throw new IllegalArgumentException("exifTags == null");
		}
		if(null == targetID) {
			throw new IllegalArgumentException("targetID == null");
		}
		if(true == exifTags.containsTagWithIDAndValue(targetID, value)) {
			exifTags.removeTagByIDAndValue(targetID, value);
		}
	}
	
	/**
	 * When noDoubleEntries is true, the tag is added only if no tag with the same ID and string
	 * value exists. Otherwise it is always added.
	 */
	protected void setKeywordTag(TagContainer exifTags, Tag iptcKeywordTag, TagID targetID, boolean noDoubleEntries) {
		//Check arguments
		if(null == exifTags) {
			throw new IllegalArgumentException("exifTags == null");
		}
		if(null == iptcKeywordTag) {
			throw new IllegalArgumentException("iptcKeywordTag == null");
		}
		if(null == targetID) {
			throw new IllegalArgumentException("targetID == null");
		}
		//Add new keyword only if it does not already exist
		if(true == noDoubleEntries) {
			if(false == exifTags.containsTagWithIDAndValue(targetID, iptcKeywordTag.stringValue())) {
				exifTags.addTag(iptcKeywordTag);
			}
		}
		else {
			exifTags.addTag(iptcKeywordTag);
		}
	}
	
	/**
	 * Keeps removing until containsTagWithID reports none left, so every tag of this ID is gone,
	 * however many there were. It has no null checks, unlike the other helpers.
	 */
	protected void removeKeywordTags(TagContainer exifTags, TagID targetID) {
		while(exifTags.containsTagWithID(targetID)) {
			exifTags.removeTagByID(targetID);
		}
	}
}
