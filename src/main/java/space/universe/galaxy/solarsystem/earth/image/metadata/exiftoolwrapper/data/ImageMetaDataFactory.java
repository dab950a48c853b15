package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

import java.io.File;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.ExifToolHandler;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.TagContainer;

/**
 * Builds the metadata of an image file from all the tags ExifTool reads from it.
 */
public class ImageMetaDataFactory {

	/**
	 * @param exifToolBinary the ExifTool to run, null for the local installation
	 * @return the metadata, or null when ExifTool could not read the file
	 */
	public static ImageMetaData getExif(File exifToolBinary, File imageFile) {
		TagContainer tags = ExifToolHandler.readAllTagsFromFile(exifToolBinary, imageFile);
		if (null == tags) {
			return null;
		}
		return new ImageMetaData(imageFile, tags);
	}
}
