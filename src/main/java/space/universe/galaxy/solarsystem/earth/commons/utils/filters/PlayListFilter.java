/*
 * Accepts any file or directory whose name ends in ".m3u", compared after lowercasing, so
 * "List.M3U" passes too.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils.filters;

import java.io.File;
import java.io.FileFilter;

class PlayListFilter implements FileFilter {

    /*
     * (non-Javadoc)
     * @see java.io.FileFilter#accept(java.io.File)
     */
    @Override
    public boolean accept(File file) {
        if (file.getName().toLowerCase().endsWith(".m3u")) { //$NON-NLS-1$
            return true;
        }

        return false;
    }
}
