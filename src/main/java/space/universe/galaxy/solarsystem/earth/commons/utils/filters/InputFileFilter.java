package space.universe.galaxy.solarsystem.earth.commons.utils.filters;

import java.io.File;
import java.io.FileFilter;

/**
 * The class InputFileFilter
 * 
 */
public class InputFileFilter implements FileFilter {
    /**
     * Filert, ob es sich um eine Input Datei handelt
     * 
     * @param file
     *            Zu testende, entfernt liegende java.io.File Objekt
     * @return wahr, wenn die Datei das Suffix ".in" besitzt
     */
    @Override
    public boolean accept(File file) {
        // Case-insensitive suffix check, so "RUN.IN" passes. Whether the path is a file or a
        // directory is not checked.
        if (file.getName().toLowerCase().endsWith(".in")) { //$NON-NLS-1$
            return true;
        }

        return false;
    }
}
