/*
 * Adds nothing to ImageMetaDataProvider except a clone override that delegates to the superclass.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

public class ImageMAKER_NOTEMetaData extends ImageMetaDataProvider implements Cloneable {

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
