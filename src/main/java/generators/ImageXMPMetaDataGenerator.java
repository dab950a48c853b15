/*
 * Runs ImageMetaDataGenerator with its target fixed to XMP.
 */
package generators;

public class ImageXMPMetaDataGenerator extends ImageMetaDataGenerator {

	public static void main(String[] args) throws Exception {
		new ImageXMPMetaDataGenerator().generate();
	}
	
	@Override protected String getTarget() { return "XMP"; }
}
