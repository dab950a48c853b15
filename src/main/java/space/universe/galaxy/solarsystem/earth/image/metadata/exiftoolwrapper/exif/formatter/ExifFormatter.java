package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter;

import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;

/**
 * Converts between a Tag and a Java value. In the subclasses shown, read checks the tag against
 * getTagID and write builds a tag with that ID, so each instance handles a single tag.
 */
public abstract class ExifFormatter {

	/**
	 * Reads an Object from the given tag.
	 *
	 *
	 * @param tag
	 *            tag
	 *
	 * @return Object
	 */
	public abstract Object read(Tag tag);

	/**
	 * Reads objects from the given tags.
	 *
	 * @param tags
	 *            list of tags
	 *
	 * @return a list of objects
	 */
	public abstract List<Object> readMultiple(List<Tag> tags);

	/**
	 * Gets the map that translates raw values to string representations.
	 *
	 * @return Map or null if no translation map exists
	 */
	protected abstract Map<Object, String> getTranslationMap();

	/**
	 * Gets the tag ID for this formatter.
	 *
	 * @return tag ID
	 */
	protected abstract Tag.TagID getTagID();

	/**
	 * Writes the given object into a tag.
	 *
	 * @param obj
	 *            value to write
	 * @return tag holding the value
	 */
	public abstract Tag write(Object obj);
}
