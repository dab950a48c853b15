package space.universe.galaxy.solarsystem.earth.commons.utils.filters;

import java.io.File;
import java.io.FileFilter;

/**
 * FileFilter, wird genutzt, um Verzeichnisse zu filtern via java.io.File.
 */
public class DirectoryFilter implements FileFilter {
    /**
     * Laesst nur Verzeichnisse durch
     * 
     * @param file
     *            Zu testendes, entfernt liegendes java.io.File Objekt
     * @return wahr, wenn das Objekt ein Verzeichnis ist
     */
    @Override
    public boolean accept(File file) {
        // Only existing directories pass. A path that does not exist gives false.
        if (file.isDirectory()) {
            return true;
        }

        return false;
    }
}
