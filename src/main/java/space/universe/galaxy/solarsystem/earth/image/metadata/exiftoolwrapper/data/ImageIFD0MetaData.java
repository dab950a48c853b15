/*
 * Read-only accessors for IFD0 tags. Each one looks up a tag by its TagID in the given
 * TagContainer, passes it to ExifFormatterFactory.read and casts the result to its return type.
 * The class declares no fields, so one instance can serve any number of containers.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

import java.util.Date;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.TagContainer;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterFactory;

public class ImageIFD0MetaData extends ImageMetaDataProvider implements Cloneable {

  // IFD0 Tags
  public String getIfd0Make(TagContainer metaMap){
    // If read returns an object of another type, the cast throws ClassCastException; a null result
    // passes through the cast as null.
    return (String) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.IFD0_MAKE));

  }


  public String getIfd0Model(TagContainer metaMap){
    return (String) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.IFD0_MODEL));
  }


  /**
   * Orientation is handed back as whatever String the formatter produces, not as a number.
   */
  public String getIfd0Orientation(TagContainer metaMap){
   return (String) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.IFD0_ORIENTATION));
  }

  /**
   * The resolution is cast to Integer, so the formatter must yield an Integer for this tag.
   */
  public Integer getIfd0XResolution(TagContainer metaMap){
    return (Integer) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.IFD0_X_RESOLUTION));
  }


  public Integer getIfd0YResolution(TagContainer metaMap){
    return (Integer) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.IFD0_Y_RESOLUTION));
  }


  public String getIfd0ResolutionUnit(TagContainer metaMap){
    return (String) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.IFD0_RESOLUTION_UNIT));

  }

  public String getIfd0Software(TagContainer metaMap){
    return (String) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.IFD0_SOFTWARE));
  }


  /**
   * The formatter must already have turned the tag text into a java.util.Date.
   */
  public Date getIfd0ModifyDate(TagContainer metaMap){
    return (Date) ExifFormatterFactory.read(metaMap.tagByID(Tag.TagID.IFD0_MODIFY_DATE));
  }

  /**
   * This class declares no fields of its own, so the clone copies only what the superclass holds.
   */
  @Override
  protected Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
