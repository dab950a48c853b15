/*
 * Reads the camera make from XMP TIFF data by casting the result of ExifFormatterFactory.read to
 * String.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.TagContainer;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterFactory;

public class ImageXMP_TIFFMetaData extends ImageMetaDataProvider implements Cloneable{
	// Methods /////////////////////////////////////////////////////////////////
	public String getXmpMake(TagContainer exifTags) {
		// Returns null when read yields null, and throws a ClassCastException if it yields a
		// non-string.
		return (String)ExifFormatterFactory.read(exifTags.tagByID(Tag.TagID.XMP_TIFF_MAKE));
	}	
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
