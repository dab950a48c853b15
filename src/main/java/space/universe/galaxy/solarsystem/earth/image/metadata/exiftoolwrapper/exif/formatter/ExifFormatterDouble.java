/*
 * Concrete Double formatter bound to a tag ID given at construction; the parent's read checks tags
 * against that ID, and its write stamps that ID on new tags.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;

public class ExifFormatterDouble extends ExifAbstractFormatterDouble {
	private final Tag.TagID tagID;

	public ExifFormatterDouble(Tag.TagID tagID) {
		super();
		this.tagID = tagID;
	}

	@Override
	protected Tag.TagID getTagID() {
		return tagID;
	}

}
