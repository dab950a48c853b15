/*
 * Reads and writes three XMP date tags (create, metadata and modify) on a caller-supplied
 * TagContainer. Each getter looks the tag up by its TagID and converts it through
 * ExifFormatterFactory.read. Each setter encodes the Date with ExifFormatterFactory.write under
 * the XMP_XMP directory and hands the result to the inherited setTag. The class declares no
 * fields, so all values live in the container.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

import java.util.Date;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.TagContainer;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterFactory;

/**
 * Metadata class for XMP:XMP namespace.
 */
public class ImageXMP_XMPMetaData extends ImageMetaDataProvider implements Cloneable {

  /**
   * XMP-XMP:CreateDate
   */
  public Date getXmpCreateDate(TagContainer container) {
    // The cast throws ClassCastException if read yields a non-Date object, while a null result
    // passes through unchanged.
    return (Date) ExifFormatterFactory.read(container.tagByID(Tag.TagID.XMP_XMP_CREATE_DATE));
  }

  /**
   * XMP-XMP:CreateDate
   */
  public void setXmpCreateDate(TagContainer container, Date xmpCreateDate) {
    // The IfdType and tagID here must match the TagID the getter reads, or the value will not read
    // back.
    setTag(container, ExifFormatterFactory.write(xmpCreateDate, Tag.IfdType.XMP_XMP, Tag.TagID.XMP_XMP_CREATE_DATE.tagID()));
  }

  /**
   * XMP-XMP:MetadataDate
   */
  public Date getXmpMetadataDate(TagContainer container) {
    return (Date) ExifFormatterFactory.read(container.tagByID(Tag.TagID.XMP_XMP_METADATA_DATE));
  }

  /**
   * XMP-XMP:MetadataDate
   */
  public void setXmpMetadataDate(TagContainer container, Date xmpMetadataDate) {
    setTag(container, ExifFormatterFactory.write(xmpMetadataDate, Tag.IfdType.XMP_XMP, Tag.TagID.XMP_XMP_METADATA_DATE.tagID()));
  }

  /**
   * XMP-XMP:ModifyDate
   */
  public Date getXmpModifyDate(TagContainer container) {
    return (Date) ExifFormatterFactory.read(container.tagByID(Tag.TagID.XMP_XMP_MODIFY_DATE));
  }

  /**
   * XMP-XMP:ModifyDate
   */
  public void setXmpModifyDate(TagContainer container, Date xmpModifyDate) {
    setTag(container, ExifFormatterFactory.write(xmpModifyDate, Tag.IfdType.XMP_XMP, Tag.TagID.XMP_XMP_MODIFY_DATE.tagID()));
  }

  /**
   * The class declares no fields, so this clone adds nothing to copy beyond the superclass clone.
   */
  @Override
  protected Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
