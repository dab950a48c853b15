/*
 * Adds no tag accessors of its own and only overrides clone, delegating to the superclass.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

public class ImageICC_PROFILEMetaData extends ImageMetaDataProvider implements Cloneable {

  @Override
  protected Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

}
