package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

/**
 * Liste von Tags für ADOBE
 */
public class ImageADOBEMetaData extends ImageMetaDataProvider implements Cloneable
{

    /**
     * Kopiert das aktuelle Objekt
     *
     * @return Object
     * @throws CloneNotSupportedException Exception
     */
    @Override
    protected Object clone() throws CloneNotSupportedException
    {
        // Shallow copy through the superclass chain; this class declares no fields of its own.
        return super.clone();
    }

}
