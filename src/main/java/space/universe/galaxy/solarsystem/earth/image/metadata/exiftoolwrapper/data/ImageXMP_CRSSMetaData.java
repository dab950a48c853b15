/*
 * Adds nothing to the inherited tag helpers and makes the class cloneable through a shallow
 * Object.clone.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

public class ImageXMP_CRSSMetaData extends ImageMetaDataProvider implements Cloneable{
	// Methods /////////////////////////////////////////////////////////////////
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
