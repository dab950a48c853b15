package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

import java.util.List;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data.ImageMetaData.KeywordWriteBehaviour;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data.ImageMetaData.LocationWriteBehaviour;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag.IfdType;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag.TagID;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.TagContainer;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterFactory;

/**
 * Shared write helpers. They keep no state and change only the TagContainer passed in.
 */
public abstract class ImageMetaDataProvider {

	/* set (overwrite) singular Exif tag */
	protected void setTag(TagContainer exifTags, Tag tag) {

		if (null == exifTags) {
			throw new IllegalArgumentException("exifTags == null");
		}

		if (null == tag) {
			throw new IllegalArgumentException("tag == null");
		}

		// check whether we have to delete a tag
		if (true == exifTags.containsTagWithID(tag.getTagID())) {
			// An existing tag with the same ID is removed before adding, so the new value replaces
			// it rather than joining it.
			exifTags.removeTagByID(tag.getTagID());
		}

		// write tag
		exifTags.addTag(tag);
	}

	/* set (overwrite) location tag according to the write behaviour */
	public void setLocationTag(TagContainer exifTags, IfdType tagType, TagID targetID, TagID keywords, String value,
			String oldValue, LocationWriteBehaviour behaviour) {
		Tag lTag = ExifFormatterFactory.write(value, tagType, targetID.tagID());

		// value must not be null. An empty string skips the keyword steps but is still written
		// below, so the field is replaced by an empty value.
		if (false == value.equals("")) {
			switch (behaviour) {
			case DEL_CORRESPONDING_KEYWORDS: // delete corresponding keyword entries and add new ones
				// oldValue has to be the field's value before this call. Callers read it through
				// their getter before passing it in.
				deleteKeywordTag(exifTags, oldValue, keywords);
				createKeywordTag(exifTags, lTag, keywords);
				break;
			case ADD_TO_KEYWORDS: // do not delete corresponding keywords, simply add new ones
				createKeywordTag(exifTags, lTag, keywords);
				break;
			default:
				break;
			}
		}
		setTag(exifTags, lTag);
	}

	/* set keyword tags according to the write behaviour */
	public void setKeywords(TagContainer exifTags, IfdType tagType, TagID targetID, List<String> keywords,
			KeywordWriteBehaviour behaviour) {
		// behaviour, keywords and every entry must be non-null. Entries are trimmed, so " Paris "
		// and "Paris" count as duplicates.
		switch (behaviour) {
		case OVERWRITE: // remove all existing entries, add new entries
			// Passing true still drops repeats within the new list: [a, a, b] writes a and b.
			removeKeywordTags(exifTags, targetID);
			for (String keyword : keywords) {
				setKeywordTag(exifTags, ExifFormatterFactory.write(keyword.trim(), tagType, targetID.tagID()), targetID,
						true);
			}
			break;
		case ADD: // add (may create double entries)
			for (String keyword : keywords) {
				// With false, repeated ADD calls with the same words pile up entries.
				setKeywordTag(exifTags, ExifFormatterFactory.write(keyword.trim(), tagType, targetID.tagID()), targetID,
						false);
			}
			break;
		case ADD_NO_DOUBLE_ENTRIES: // add (do not create double entries)
			for (String keyword : keywords) {
				setKeywordTag(exifTags, ExifFormatterFactory.write(keyword.trim(), tagType, targetID.tagID()), targetID,
						true);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Adds a keyword tag. If a keyword metadata field with the same tag ID and value already exists, it is removed
	 * first. Empty values are not added.
	 * 
	 * @param exifTags
	 * @param iptcTag
	 * @param targetID
	 */
	protected void createKeywordTag(TagContainer exifTags, Tag iptcTag, TagID targetID) {
		if (null == exifTags) {
			throw new IllegalArgumentException("exifTags == null");
		}

		if (null == iptcTag) {
			throw new IllegalArgumentException("tag == null");
		}

		if (null == targetID) {
			throw new IllegalArgumentException("targetID == null");
		}

		// A matching entry is removed before adding, so the value is not doubled.
		if (true == exifTags.containsTagWithIDAndValue(targetID, iptcTag.stringValue())) {
			exifTags.removeTagByIDAndValue(targetID, iptcTag.stringValue());
		}
		if (!"".equals(iptcTag.stringValue())) {
			// The new entry takes the keyword ID but copies the location tag's values, so the
			// location text becomes a keyword.
			exifTags.addTag(new Tag(targetID, iptcTag.rawValue(), iptcTag.stringValue(), iptcTag.byteOrder()));
		}
	}

	/**
	 * Deletes keyword tags with a specified tag ID and value.
	 * 
	 * @param exifTags
	 * @param iptcValue
	 * @param targetID
	 */
	protected void deleteKeywordTag(TagContainer exifTags, String iptcValue, TagID targetID) {
		// This runs before the argument checks, so an absent old value returns without touching or
		// validating the container.
		if (null == iptcValue) {
			return;
		}

		if (null == exifTags) {
			throw new IllegalArgumentException("exifTags == null");
		}

		if (null == targetID) {
			throw new IllegalArgumentException("targetID == null");
		}

		if (true == exifTags.containsTagWithIDAndValue(targetID, iptcValue)) {
			exifTags.removeTagByIDAndValue(targetID, iptcValue);
		}
	}

	/* adds a keyword tag, optionally skipping double entries */
	protected void setKeywordTag(TagContainer exifTags, Tag keywordTag, TagID targetID, boolean avoidDoubleEntries) {

		if (null == exifTags) {
			throw new IllegalArgumentException("exifTags == null");
		}

		if (null == keywordTag) {
			throw new IllegalArgumentException("iptcKeywordTag == null");
		}

		if (null == targetID) {
			throw new IllegalArgumentException("targetID == null");
		}

		// check if double entries are to be avoided
		if (true == avoidDoubleEntries) {
			// check for double entries
			if (false == exifTags.containsTagWithIDAndValue(targetID, keywordTag.stringValue())) {
				exifTags.addTag(keywordTag);
			}
		} else {
			exifTags.addTag(keywordTag);
		}
	}

	/* removes all keyword tags with the given ID from the container */
	protected void removeKeywordTags(TagContainer exifTags, TagID targetID) {
		// Loops until none remain, so every entry with this ID is cleared however many exist.
		while (true == exifTags.containsTagWithID(targetID)) {
			exifTags.removeTagByID(targetID);
		}
	}
}
