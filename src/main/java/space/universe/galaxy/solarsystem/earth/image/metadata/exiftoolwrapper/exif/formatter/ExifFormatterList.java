package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter;

import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;

/**
 * Reads tag with type list of <code>T</code>.
 *
 * @param <T>
 *            element type of the resulting list
 */
public abstract class ExifFormatterList<T extends Object> extends ExifFormatter {

	/**
	 * Narrows read to a typed list. Subclasses still supply readMultiple and write.
	 */
	@Override
	public abstract List<T> read(Tag exifTag);

	@Override
	protected abstract Map<Object, String> getTranslationMap();

	@Override
	protected abstract Tag.TagID getTagID();
}
