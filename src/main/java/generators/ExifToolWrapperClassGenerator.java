/*
 * Runs every generator in turn: the main metadata class, the image interface, one tag container
 * class for each IFD type except UNDEFINED, and finally the generated test class. Each generate
 * call writes its own file.
 */
package generators;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;

public class ExifToolWrapperClassGenerator {

	public static void main(String[] args) {

		System.out.println("ExifToolWrapperClassGenerator - started");

		// Main Class
		new ImageMetaDataClassFileGenerator().generate();

		// Image Interface
		new ImageMetadataInterfaceGenerator().generate();
	
		// Container Classes
		for(Tag.IfdType ifdType: Tag.IfdType.EXIF.getDeclaringClass().getEnumConstants()) {

			if(false == ifdType.equals(Tag.IfdType.UNDEFINED)) {
				
				new ImageMetaDataTagClassFileGenerator(ifdType.getTypeName()).generate();
			}
		}
		
		// Main Test Class
		new ExifToolWrapperTestClassFileGenerator().generate();
		
		System.out.println("ExifToolWrapperClassGenerator - finished");
	}
}
