package space.universe.galaxy.solarsystem.earth.commons.utils.system;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.utils.FileUtils;

/**
 * SystemAppConfigHelper
 *
 */
public class SystemAppConfigHelper {

    private static final CommonLogger logger = CommonLogger.getLogger(SystemAppConfigHelper.class.getName());

    /**
     * Stores the file to the application folder path
     *
     * @param applicationName name of application folder
     * @param sourceFile file to be copied to the application folder path
     * @param overwrite true if file should be overwritten
     * @return target file on success or null on failure
     */
    public static File storeFileToAppConfigPath(final String applicationName, final File sourceFile, final boolean overwrite) {
        // Uses the source file's own name as the target name; sourceFile must not be null, because
        // getName is called before anything else.
        return SystemAppConfigHelper.storeFileToAppConfigPath(applicationName, sourceFile, sourceFile.getName(), overwrite);
    }

    /**
     * Stores the file to the application folder path
     *
     * @param applicationName name of application folder
     * @param sourceFile file to be copied to the application folder path
     * @param targetFileName file targetFileName in application folder
     * @param overwrite true if file should be overwritten
     * @return target file on success or null on failure
     */
    public static File storeFileToAppConfigPath(final String applicationName, final File sourceFile, final String targetFileName, final boolean overwrite) {
        File targetFile = null;

        final String applicationConfigFileTargetFolder = SystemPropertiesProvider.getApplicationConfigFileTargetFolder(applicationName);
        if (null == applicationConfigFileTargetFolder) {
            return null;
        }
        // The name is appended with no separator in between. The result only lands inside the
        // folder when the returned folder string ends with a separator.
        targetFile = new File(applicationConfigFileTargetFolder + targetFileName);

        //copy file to the application data path
        logger.info("Adding license file to configuration path");
        boolean success = false;
        // Only IOException and IllegalArgumentException from the copy become a null return. Any
        // other runtime exception propagates to the caller.
        try {
            FileUtils.copyFile(sourceFile, targetFile, overwrite);
            success = true;
        } catch (final IOException e) {
            logger.severe("Failed to add license file to configuration path (" + e.getMessage() + ")");
            e.printStackTrace();
            success = false;
        } catch (final IllegalArgumentException e) {
            logger.severe("Failed to add license file to configuration path (" + e.getMessage() + ")");
            success = false;
        }

        // Callers can tell success from failure only by checking for null.
        if (success) {
            return targetFile;
        }
        else {
            return null;
        }
    }

    /**
     * Returns all files from the given application config file path
     *
     * @param applicationName The name of the application
     * @return files
     */
    public static List<File> getAppConfigPathFiles(final String applicationName) {
        // A null filter lists every entry, including subdirectories.
        return SystemAppConfigHelper.getAppConfigPathFiles(applicationName, null);
    }

    /**
     * Returns all files from the given application config file path
     *
     * @param applicationName The name of the application
     * @return files
     */
    public static List<File> getAppConfigPathFiles(final String applicationName, final FileFilter fileFilter) {
        final String applicationConfigFileTargetFolder = SystemPropertiesProvider.getApplicationConfigFileTargetFolder(applicationName);
        if (null == applicationConfigFileTargetFolder) {
            return null;
        }
        final File appConfigPath = new File(applicationConfigFileTargetFolder);
        // Returns null, not an empty list, when the folder is missing, is not a directory, or
        // cannot be listed. An existing empty folder gives an empty list.
        if ((null != appConfigPath) && (true == appConfigPath.exists()) && (true == appConfigPath.isDirectory())) {
            File[] files;
            if (null != fileFilter) {
                files = appConfigPath.listFiles(fileFilter);
            }
            else {
                files = appConfigPath.listFiles();
            }
            if (null != files) {
                // Copies the array into a new mutable list in listing order. The order from
                // listFiles is not guaranteed.
                final List<File> fileList = new ArrayList<File>();
                for (final File file : files) {
                    fileList.add(file);
                }
                return fileList;
            }
        }

        return null;
    }
}
