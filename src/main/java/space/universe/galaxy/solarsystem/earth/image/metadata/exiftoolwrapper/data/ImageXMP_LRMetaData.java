/*
 * Reads and writes the repeatable XMP_LR_SUBJECT hierarchical keyword tags. The getter collects
 * every tag of that ID through readMultiple into a new list. The setter passes the list to the
 * inherited setKeywords, which applies the chosen write behaviour.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

import java.util.ArrayList;
import java.util.List;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag.IfdType;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag.TagID;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.TagContainer;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterFactory;
import space.universe.galaxy.solarsystem.earth.wrapper.behaviour.KeywordTagWriteBehaviour;

public class ImageXMP_LRMetaData extends ImageMetaDataProvider implements Cloneable{
	// Methods /////////////////////////////////////////////////////////////////
	public List<String> getXmpHierarchicalSubject(TagContainer exifTags) {
		// Unchecked cast: the elements are assumed to be strings, and a mismatch surfaces as a
		// ClassCastException in the loop.
		List<String> subjects = (List<String>) (List<?>) ExifFormatterFactory.readMultiple(exifTags.tagsById(TagID.XMP_LR_SUBJECT));
		List<String> returnValues = new ArrayList<String>();
		// A null result from readMultiple becomes an empty list.
		if (null != subjects) {
			for (String subject : subjects) {
				returnValues.add(subject);
			}
		}
		return returnValues;
	}
	
	public void setXmpHierarchicalSubject(TagContainer exifTags, List<String> values, KeywordTagWriteBehaviour keywordTagWriteBehaviour) {
		// These tags are the second keyword target that the location setters update alongside
		// XMP_DC_SUBJECT.
		setKeywords(exifTags, IfdType.XMP_LR, Tag.TagID.XMP_LR_SUBJECT, values, keywordTagWriteBehaviour);
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
