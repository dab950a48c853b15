package space.universe.galaxy.solarsystem.earth.commons.utils.filters;

import java.io.File;
import java.io.FileFilter;

/**
 * The class DefaultFileFilter
 * 
 */
public class DefaultFileFilter implements FileFilter {

    /*
     * (non-Javadoc)
     * @see java.io.FileFilter#accept(java.io.File)
     */
    @Override
    public boolean accept(File file) {
        // Only existing regular files pass. Directories and paths that don't exist give false.
        if (file.isFile()) {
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
        // Each call builds a new filter, since the filter keeps no state.
        return new DefaultFileFilter().accept(file);
    }

}
