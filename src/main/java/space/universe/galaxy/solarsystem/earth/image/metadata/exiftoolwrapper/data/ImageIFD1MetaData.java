/*
 * Read-only accessors for IFD1 tags. Each one fetches a tag by its TagID from the given
 * TagContainer, decodes it with ExifFormatterFactory.read and casts it to its return type. The
 * class has no state of its own.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.TagContainer;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterFactory;

public class ImageIFD1MetaData extends ImageMetaDataProvider implements Cloneable {

  // IFD1 Tags
  public String getIfd1Orientation(TagContainer metaMap){
    // A decoded value of another type throws ClassCastException here, while null is returned
    // unchanged.
    return (String) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.IFD1_ORIENTATION));
  }

  /**
   * The result is cast to Integer, so this tag's formatter must return Integer.
   */
  public Integer getIfd1XResolution(TagContainer metaMap){
    return (Integer) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.IFD1_X_RESOLUTION));
  }


  public Integer getIfd1YResolution(TagContainer metaMap){
    return (Integer) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.IFD1_Y_RESOLUTION));
  }


  public String getIfd1ResolutionUnit(TagContainer metaMap){
    return (String) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.IFD1_RESOLUTION_UNIT));
  }

  @Override
  protected Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
