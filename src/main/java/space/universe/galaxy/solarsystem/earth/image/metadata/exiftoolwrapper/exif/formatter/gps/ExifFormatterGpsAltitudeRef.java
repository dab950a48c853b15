/*
 * Converts the GPS altitude reference tag between its integer text and an ExifGpsAltitudeRef. read
 * checks the tag ID against GPS_ALTITUDE_REF and parses the trimmed text as an int. write stores
 * the ref's text under the same ID, and the translation map is whatever that tag ID supplies.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsAltitudeRef;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatter;

public class ExifFormatterGpsAltitudeRef extends ExifFormatter {

	public static final ExifFormatterGpsAltitudeRef INSTANCE = new ExifFormatterGpsAltitudeRef();
	
	protected ExifFormatterGpsAltitudeRef() {
		super();
	}

	@Override
	public ExifGpsAltitudeRef read(final Tag exifTag) {
		if (exifTag == null) {
			throw new NullPointerException("exifTag == null");
		}
		Assert.exifTagId(exifTag, getTagID());
		// Only whole-number text parses: " 1 " becomes 1 after trimming, while "1.0" or an empty
		// value throws NumberFormatException.
		return new ExifGpsAltitudeRef(Integer.parseInt(exifTag.stringValue().trim()));
	}

	@Override
	public Tag write(Object obj) {
		if (obj == null) {
			throw new NullPointerException("obj == null");
		}
		// Stores the ref's toString() while read parses an integer, so a round trip works only if
		// toString yields that number as text.
		String data=((ExifGpsAltitudeRef)obj).toString();
		// The same string supplies both the raw bytes and the text value of the new tag.
		return new Tag(getTagID(), data.getBytes(), data, ByteOrder.LITTLE_ENDIAN);
	}

	@Override
	protected Map<Object, String> getTranslationMap() {
		return getTagID().getTagValueTranslationMap();
	}

	@Override
	protected Tag.TagID getTagID() {
		return Tag.TagID.GPS_ALTITUDE_REF;
	}

	@Override
	public List<Object> readMultiple(List<Tag> exifTag) {
		return null;
	}
}
