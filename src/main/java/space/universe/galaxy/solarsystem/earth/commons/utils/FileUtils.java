package space.universe.galaxy.solarsystem.earth.commons.utils;

import com.sun.jna.platform.mac.MacFileUtils;
import com.sun.jna.platform.win32.W32FileUtils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.utils.filters.DefaultFileFilter;
import space.universe.galaxy.solarsystem.earth.commons.utils.filters.DirectoryFilter;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx.MacOSXHelper;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.win32.Win32Helper;

public class FileUtils {

	@SuppressWarnings("unused")
	private static final CommonLogger logger = CommonLogger.getLogger(FileUtils.class.getName());

	public static void copyFile(File src, File dst) throws IOException {
		copyFile(src, dst, false);
	}

	/**
	 * Copies a file to a target location by using nio filechannel
	 * 
	 * @param src
	 *            File to copy (file must exist)
	 * @param dst
	 *            target location
	 * @param overwrite
	 *            if file should be overwritten if already exists
	 * @throws IOException
	 */
	public static void copyFile(File src, File dst, boolean overwrite) throws IOException {

		FileChannel inputChannel = null;
		FileChannel outputChannel = null;

		if (false == overwrite) {
			if (dst.exists()) {
				throw (new IOException("Target File already exists"));
			}
		}

		// check if directory exists
		File dirTarget = dst.getAbsoluteFile().getParentFile();
		if (false == dirTarget.exists()) {
			dirTarget.mkdirs();
		}

		try {
			inputChannel = new FileInputStream(src).getChannel();
			outputChannel = new FileOutputStream(dst).getChannel();

			// transfer in chunks of at most 64Mb - 32Kb
			int maxCount = (64 * 1024 * 1024) - (32 * 1024);
			long size = inputChannel.size();
			long position = 0;
			while (position < size) {
				position += inputChannel.transferTo(position, maxCount, outputChannel);
			}
		} catch (IOException e) {
			throw (e);
		} finally {
			if (inputChannel != null) {
				inputChannel.close();
			}
			if (outputChannel != null) {
				outputChannel.close();
			}
		}
	}

	/**
	 * Gets Path only from path given by File object
	 * 
	 * @param f
	 *            File to get path
	 * @return path as string or NULL if no path found
	 */
	public static String getPathOnly(File f) {
		return getPathOnly(f.getPath());
	}

	/**
	 * Gets path only from a path as string
	 * 
	 * @param filename
	 *            as string
	 * @return path as string or NULL if no path found
	 */
	public static String getPathOnly(String filename) {
		String pathonly;
		Matcher matcher = Pattern.compile("^(.*)" + SystemUtils.FILE_SEPARATOR + "([^" + SystemUtils.FILE_SEPARATOR + "]*)$").matcher(filename);
		while (matcher.find()) {
			pathonly = matcher.group(1);
			return (pathonly + SystemUtils.FILE_SEPARATOR);
		}
		return null;
	}

	/**
	 * Gets only the filename part without path as string from given File
	 * 
	 * @param f
	 *            File to get filename
	 * @return filename as string or NULL if no filename found
	 */
	public static String getFileOnly(File f) {
		return getFileOnly(f.getPath());
	}

	/**
	 * Gets only the filename part without path as string from given filename by
	 * using regex
	 * 
	 * @param filename
	 *            to get only file from
	 * @return filename as string or NULL if no filename found
	 */
	public static String getFileOnly(String filename) {

		Matcher matcher;

		// check if path given
		if (filename.contains(SystemUtils.FILE_SEPARATOR)) {
			matcher = Pattern.compile("^(.*)" + SystemUtils.FILE_SEPARATOR + "([^" + SystemUtils.FILE_SEPARATOR + "]*)$").matcher(filename);
			while (matcher.find()) {
				return matcher.group(2);
			}
		} else {
			// no path, we can assume that we already have filename only
			return filename;
		}
		return null;
	}

	/**
	 * The path is dropped first, so the result is the bare name. Example: "dir/b.txt" gives "b".
	 */
	public static String stripFileExtension(String filename) {
		filename = getFileOnly(filename);
		// remove extension from filename
		String ext = getFileExtension(filename);
		return filename.replace("." + ext, "");
	}

	/**
	 * Gets file extension from given file
	 * 
	 * @param f
	 *            to get file extension from
	 * @return file extension as string or an empty string if no extension found
	 */
	public static String getFileExtension(File f) {
		return (getFileExtension(f.getPath()));
	}

	/**
	 * Gets file extension from given filename (full) by using regex
	 * 
	 * @param filename
	 *            to get file extension from
	 * @return file extension as string or an empty string if no extension found
	 */
	public static String getFileExtension(String filename) {

		Matcher matcher;

		matcher = Pattern.compile("^(.*)[\\.]{1}([^\\.]*)$").matcher(new File(filename).getName());

		while (matcher.find()) {
			return matcher.group(2);
		}
		return "";
	}

	/**
	 * exchanges the old extension with the new extension in a file path or just
	 * a file name
	 * 
	 * @param file
	 * @param newExtension
	 * @return
	 */
	public static String exchangeFileExtension(File file, String newExtension) {
		return exchangeFileExtension(file.getPath(), newExtension);
	}

	/**
	 * The old extension at the end of the file name is replaced, or the new one is appended if
	 * there is none. Example: ("a/b.txt", "csv") gives "a/b.csv".
	 */
	public static String exchangeFileExtension(String path, String newExtension) {
		String oldExtension = getFileExtension(path);
		String pathOnly = getPathOnly(path);
		String fileOnly = getFileOnly(path);
		String baseName = fileOnly.lastIndexOf('.') < 0 ? fileOnly : fileOnly.substring(0, fileOnly.length() - oldExtension.length() - 1);
		return (pathOnly == null ? "" : pathOnly) + baseName + "." + newExtension;
	}

	/**
	 * Adds a string to the filename but preserves file extension
	 * 
	 * @param file
	 *            in which a string should be added
	 * @param stringToAdd
	 *            string to add before the extension
	 * @return file as string or NULL if no file found
	 */
	public static String addStringToFileNameEnd(File file, String stringToAdd) {
		String pathonly;
		String fileonly;
		String fileextension;
		Matcher matcher = Pattern.compile("^(.*)" + SystemUtils.FILE_SEPARATOR + "([^" + SystemUtils.FILE_SEPARATOR + "]*)$").matcher(file.getPath());
		while (matcher.find()) {
			pathonly = matcher.group(1);
			fileonly = matcher.group(2);
			Matcher matcher2 = Pattern.compile("^(.*)[\\.]{1}([^\\.]*)$").matcher(fileonly);
			while (matcher2.find()) {
				String filenameWithoutExtension = matcher2.group(1);
				fileextension = matcher2.group(2);
				return (pathonly + SystemUtils.FILE_SEPARATOR + filenameWithoutExtension + stringToAdd + "." + fileextension);
			}
		}
		return null;
	}

	/**
	 * tries to move a file to the trash. dependend on the OS the appropriate
	 * function is used
	 * 
	 * @param file
	 * @return
	 */
	public static boolean trashFile(File file) {
		boolean ok = false;
		if (MacOSXHelper.MAC_OS_X) {

			MacFileUtils mfu = (MacFileUtils) MacFileUtils.getInstance();
			try {
				mfu.moveToTrash(new File[] { file });
				ok = true;
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else if (Win32Helper.WIN32) {

			W32FileUtils wfu = (W32FileUtils) W32FileUtils.getInstance();
			try {
				wfu.moveToTrash(new File[] { file });
				ok = true;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return ok;
	}

	public static boolean deleteFile(File file) {
		return file.delete();
	}

	public static boolean deleteFile(String path) {
		return (new File(path)).delete();
	}

	/**
	 * copyFile runs with overwrite off, so two backups of one file within the same second throw
	 * IOException.
	 */
	public static File createBackupCopy(File file) throws IOException {
		return createBackupCopy(file, file.getAbsolutePath() + ".backup_" + DateUtils.currentDateTime());
	}

	public static File createBackupCopy(File file, String backupFileName) throws IOException {
		File backupFile = new File(backupFileName);
		FileUtils.copyFile(file, backupFile, false);
		return backupFile;
	}

	public static boolean checkFileType(File f, FileFilter desiredFilter) {

		if (desiredFilter.accept(f)) {
			return true;
		}
		return false;
	}

	public static void addFilesToExistingZip(File zip, String basePathInZip, File file) throws IOException, RuntimeException {
		addFilesToExistingZip(zip, basePathInZip, file, false);
	}

	public static void addFilesToExistingZip(File zip, String basePathInZip, File file, boolean replaceExistingFile) throws IOException, RuntimeException {
		List<File> files = new ArrayList<File>();
		files.add(file);
		addFilesToExistingZip(zip, basePathInZip, files, replaceExistingFile);
	}

	public static void addFilesToExistingZip(File zip, String basePathInZip, List<File> files) throws IOException, RuntimeException {
		addFilesToExistingZip(zip, basePathInZip, files, false);
	}

	/**
	 * Rebuilds the archive. The original is moved to a temp name, then a new zip is written at the
	 * original path from the kept old entries plus the given files.
	 */
	public static void addFilesToExistingZip(File zip, String basePathInZip, List<File> files, boolean replaceExistingFile)
			throws IOException, RuntimeException, IllegalArgumentException {

		if (false == zip.exists()) {
			throw new IllegalArgumentException("Given zip file does not exist");
		}
		if (true == zip.isDirectory()) {
			throw new IllegalArgumentException("Given zip file is directory!");
		}
		if (files.size() <= 0) {
			throw new IllegalArgumentException("No Files specified");
		} else {
			// check if all files exist
			for (File f : files) {
				if (false == f.exists() || false == f.isFile()) {
					throw new IllegalArgumentException("File does not exist");
				}
			}
		}

		// createTempFile only reserves a unique name. The file is deleted so renameTo can move the
		// zip onto that name.
		File tempFile = File.createTempFile(zip.getName(), null);

		// delete the temp file so the zip file can be renamed to it
		tempFile.delete();

		// Rename the zip file to the temp file name
		if (zip.renameTo(tempFile)) {

			// build base path for saving files
			String basePath = basePathInZip.trim();
			if (basePath.startsWith(SystemUtils.FILE_SEPARATOR)) {
				basePath = basePath.substring(SystemUtils.FILE_SEPARATOR.length(), basePath.length());
			}
			if (basePath.endsWith(SystemUtils.FILE_SEPARATOR)) {
				basePath = basePath.substring(0, basePath.length() - SystemUtils.FILE_SEPARATOR.length());
			}

			byte[] buf = new byte[1024];

			boolean skipEntry = false;

			// loop through existing files in zip
			ZipInputStream zin = null;
			ZipOutputStream out = null;
			try {
			zin = new ZipInputStream(new FileInputStream(tempFile));
			out = new ZipOutputStream(new FileOutputStream(zip));
			ZipEntry entry = zin.getNextEntry();
			while (entry != null) {
				String name = entry.getName();

				// skip files with same name and path in zip
				// all other files should be copied

				skipEntry = false;
				// Directory entries are always copied. Copied entries get a new ZipEntry that
				// carries only the name.
				if (false == entry.isDirectory()) {
					// only check files itself (not directories)
					for (File file : files) {
						if (zipEntryName(basePath, file).equals(name)) {
							// replaceExistingFile drops the old entry so the new file is written
							// instead. Otherwise the old entry stays and the file is removed from
							// the caller's list. That list is mutated.
							if (true == replaceExistingFile) {
								// skip it, we want to replace it with a new
								// file of name zip entry
								skipEntry = true;
								break;
							} else {
								// leave existing file and remove it from files
								// to add
								files.remove(file);
								// The break right after remove ends the for-each before its
								// iterator advances again, avoiding a
								// ConcurrentModificationException.
								break;
							}
						}
					}
				}

				// copy old entry
				if (false == skipEntry) {
					out.putNextEntry(new ZipEntry(name));
					// Transfer bytes from the zip file to the output file
					int len;
					while ((len = zin.read(buf)) > 0) {
						out.write(buf, 0, len);
					}
				}

				// get next entry
				entry = zin.getNextEntry();
			}

			// Close the streams
			zin.close();

			// add new files
			for (File file : files) {
				InputStream in = new FileInputStream(file);
				try {

				// Transfer bytes from the file to the ZIP file
				int len;
				out.putNextEntry(new ZipEntry(zipEntryName(basePath, file)));
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}

				// Complete the entry
				out.closeEntry();
				} finally {
				in.close();
				}
			}

			// Complete the ZIP file
			out.close();
			} catch (IOException e) {
				closeQuietly(zin);
				closeQuietly(out);
				zip.delete();
				tempFile.renameTo(zip);
				throw e;
			}
			tempFile.delete();
		} else {
			// The rename failed, so the original zip is left untouched.
			throw new RuntimeException("could not create temp file " + tempFile.getAbsolutePath());
		}
	}

	/**
	 * Closes the stream, if any, and ignores a failure to close it.
	 */
	public static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException ignored) {
			}
		}
	}

	private static String zipEntryName(String basePath, File file) {
		String prefix = basePath.isEmpty() ? "" : basePath.replace(SystemUtils.FILE_SEPARATOR, "/") + "/";
		return prefix + file.getName();
	}

	/**
	 * gets all files in the folder given
	 * 
	 * @param rootDirectory
	 * @param desiredFilter
	 *            FileFilter to filter files to list. use null to let
	 *            DefaultFileFilter decide
	 * @param includeSubDirectories
	 *            list also files in subdirectories
	 * @return
	 */
	public static List<File> getFiles(File rootDirectory, FileFilter desiredFilter, boolean includeSubDirectories) {

		List<File> files = new ArrayList<File>();

		if (rootDirectory.isDirectory()) {

			File[] myFiles = null;

			if(null != desiredFilter) {
				myFiles = rootDirectory.listFiles(desiredFilter);	
			} else {
				myFiles = rootDirectory.listFiles(new DefaultFileFilter());				
			}
			for (File f : myFiles) {
				files.add(f);
			}

			// add directories
			myFiles = rootDirectory.listFiles(new DirectoryFilter());
			for (File f : myFiles) {

				if (f.isDirectory()) {
					if (true == includeSubDirectories) {

						List<File> subfiles = getFiles(f, desiredFilter, includeSubDirectories);
						for (File sf : subfiles) {
							files.add(sf);
						}
					}
				}
			}

		} else if(rootDirectory.isFile()) {
			
			if( null != desiredFilter) {
				// filter for files if desired
				if (true == desiredFilter.accept(rootDirectory)) {
					files.add(rootDirectory);
				}				
			} else {
				
				if(true == DefaultFileFilter.check(rootDirectory)) {
					files.add(rootDirectory);					
				}	
			}
		}

		return files;
	}

	/**
	 * gets all files of the given files and folders
	 * 
	 * @param rootDirectories files and folders to list
	 * @param desiredFilter see {@link #getFiles(File, FileFilter, boolean)}
	 * @param includeSubDirectories list also files in subdirectories
	 * @return the files of all given entries, in their order
	 */
	public static List<File> getFiles(List<File> rootDirectories, FileFilter desiredFilter, boolean includeSubDirectories) {
		List<File> files = new ArrayList<File>();
		for (File root : rootDirectories) {
			files.addAll(getFiles(root, desiredFilter, includeSubDirectories));
		}
		return files;
	}

	/**
	 * @param file a file or folder
	 * @return the folder that holds it
	 */
	public static File getContainingDirectory(File file) {
		return file.getAbsoluteFile().getParentFile();
	}

	/**
	 * Extracts one entry of a zip file. The entry dirInZip + fileName is written below targetDir
	 * under the same path, so the entry's folders are recreated there.
	 * 
	 * @throws FileNotFoundException if the zip or the entry does not exist
	 */
	public static void extractFileFromExistingZip(File zip, String dirInZip, String fileName, String targetDir) throws IOException {
		String entryName = dirInZip + fileName;
		ZipInputStream zin = new ZipInputStream(new FileInputStream(zip));
		try {
			for (ZipEntry entry = zin.getNextEntry(); null != entry; entry = zin.getNextEntry()) {
				if (entry.getName().equals(entryName)) {
					File target = new File(targetDir, entryName);
					target.getParentFile().mkdirs();
					FileOutputStream out = new FileOutputStream(target);
					try {
						zin.transferTo(out);
					} finally {
						out.close();
					}
					return;
				}
			}
		} finally {
			zin.close();
		}
		throw new FileNotFoundException(entryName + " not found in " + zip);
	}

	/**
	 * Reads an entire file and returns it as a string
	 * 
	 * @param filename
	 * @return
	 * @throws java.io.IOException
	 */
	public static String readFileAsString(String filename) throws java.io.IOException {
		return readFileAsString(new File(filename));
	}

	/**
	 * Reads an entire file and returns it as a string
	 * 
	 * @param file
	 * @return
	 * @throws java.io.IOException
	 */
	public static String readFileAsString(File file) throws java.io.IOException {
		// The buffer size comes from file.length() cast to int. The bytes are decoded with the
		// platform default charset.
		byte[] buffer = new byte[(int) file.length()];
		BufferedInputStream f = null;
		try {
			f = new BufferedInputStream(new FileInputStream(file));
			f.read(buffer);
		} finally {
			if (f != null) {
				try {
					f.close();
				} catch (IOException ignored) {
				}
			}
		}
		return new String(buffer);
	}

}
