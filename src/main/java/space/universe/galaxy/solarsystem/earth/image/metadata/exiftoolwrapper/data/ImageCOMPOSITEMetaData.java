package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

public class ImageCOMPOSITEMetaData extends ImageMetaDataProvider implements Cloneable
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
        // Shallow copy through the superclass; no fields are declared in this class.
        return super.clone();
    }
}
