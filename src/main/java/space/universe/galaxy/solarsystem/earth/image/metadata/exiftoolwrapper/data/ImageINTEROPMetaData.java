/*
 * Adds nothing to ImageMetaDataProvider beyond Cloneable and a clone delegating to the superclass.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

public class ImageINTEROPMetaData extends ImageMetaDataProvider implements Cloneable {

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
