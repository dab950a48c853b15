package space.universe.galaxy.solarsystem.earth.commons.utils.filters;

import java.io.File;
import java.io.FileFilter;

/**
 * The class GpsTrackFileFilter
 * 
 */
public class GpsTrackFileFilter implements FileFilter {

    /*
     * (non-Javadoc)
     * @see java.io.FileFilter#accept(java.io.File)
     */
    @Override
    public boolean accept(File file) {
        // Case-insensitive suffix match, so "TRACK.GPX" passes. isFile is not checked, so a
        // directory named "x.gpx" passes too.
        if (file.getName().toLowerCase().endsWith(".gpx")) { //$NON-NLS-1$
            return true;
        }
        return false;
    }

    /**
     *  Check if a file is of this type.
     *  
     * @param file
     * @return true if it matches this check
     */
    static public boolean check(File file) {
        return new GpsTrackFileFilter().accept(file);
    }
}
