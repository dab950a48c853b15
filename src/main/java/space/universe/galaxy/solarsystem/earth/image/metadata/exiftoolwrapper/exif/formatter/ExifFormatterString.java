/*
 * Lets one string-formatting class serve any tag ID chosen at construction.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;

/**
 * General Formatter for Exif-Tag values that should be interpreted as String values.
 * 
 */
public class ExifFormatterString extends ExifAbstractFormatterString {

	private final Tag.TagID tagID;
	
	public ExifFormatterString(Tag.TagID tagID) {
		super();
		this.tagID = tagID;
	}

	@Override
	protected Tag.TagID getTagID() {
		return this.tagID;
	}

	@Override
	protected Map<Object, String> getTranslationMap() {
		// The translation map comes from that tag ID, so each instance translates with its own
		// tag's table.
		return getTagID().getTagValueTranslationMap();
	}
}
