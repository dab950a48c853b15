/*
 * Exposes only the ExifTool version tag of a TagContainer passed in per call, decoding it through
 * ExifFormatterFactory.read and returning a newly constructed ExifToolVersion, or null when
 * nothing is decoded.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag.TagID;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.TagContainer;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolVersion;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterFactory;

/**
 * Liste von Tags für ExifTool
 */
public class ImageEXIFTOOLMetaData extends ImageMetaDataProvider implements Cloneable
{


    public ExifToolVersion getExifToolVersion(TagContainer container)
    {
        // read runs twice, first as a null test, so the constructor is reached only with a decoded
        // value.
        if (null != ExifFormatterFactory.read(container.tagByID(TagID.EXIFTOOL_VERSION)))
        {
            return new ExifToolVersion((ExifToolVersion) ExifFormatterFactory.read(container.tagByID(TagID.EXIFTOOL_VERSION)));
        }
        return null;
    }


    /**
     * Kopiert das aktuelle Objekt
     *
     * @return Object
     * @throws CloneNotSupportedException Exception
     */
    @Override
    protected Object clone() throws CloneNotSupportedException
    {
        // Delegates to the superclass; no fields are added here.
        return super.clone();
    }


}
