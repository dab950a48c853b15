package space.universe.galaxy.solarsystem.earth.geotagging.exiftool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventFramework;
import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventListener;
import space.universe.galaxy.solarsystem.earth.commons.gps.GPSLocationInfo;
import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.utils.FileUtils;
import space.universe.galaxy.solarsystem.earth.geotagging.GeoTaggerSettings;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.ExifToolImageFileFilter;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.ExifToolWrapper;

/**
 * Package object which contains a set of information necessary to run the
 * requested execution of the {@link ExifToolWrapper} against the contained
 * files.
 */
public abstract class ExifToolWorkerWorkPackage implements Cloneable {
	/**
	 * Each subclass declares its own logger, so messages from these base-class methods are logged
	 * under this class name.
	 */
	private static final CommonLogger logger = CommonLogger.getLogger(ExifToolWorkerWorkPackage.class.getName());

	/**
	 * Stays null until a constructor or setter assigns it. getImageFiles() treats null as an empty
	 * target.
	 */
	private List<File> target = null;

	/**
	 * Settings
	 */
	protected GeoTaggerSettings settings;

	/**
	 * Current GPS location info
	 */
	protected GPSLocationInfo curLocInfo = new GPSLocationInfo();

	/**
	 * Keywords which might be set
	 */
	protected List<String> keywords;

	/**
	 * Execution result
	 */
	protected boolean result = false;

	/**
	 * Cause (exception)
	 */
	protected Exception errorCause = null;

	/**
	 * Event framework
	 */
	protected EventFramework<EventListener, Class<?>> eventFramework = EventFramework.getInstance();

	/**
	 * Constructor
	 * 
	 * @param target
	 *            The target files
	 * @param settings
	 *            GeoTaggerSettings
	 * @param curLocInfo
	 *            Current location info
	 * @param keywords
	 *            Keywords
	 */
	public ExifToolWorkerWorkPackage(List<File> target, GeoTaggerSettings settings, GPSLocationInfo curLocInfo, List<String> keywords) {
		// The caller's list is kept as is, not copied, so later changes to it show up in this
		// package.
		this.target = target;
		this.settings = settings;
		this.curLocInfo = curLocInfo;
		this.keywords = keywords;
	}

	/**
	 * Constructor
	 * 
	 * @param target
	 *            The target file
	 * @param settings
	 *            GeoTaggerSettings
	 * @param curLocInfo
	 *            Current location info
	 * @param keywords
	 *            Keywords
	 */
	public ExifToolWorkerWorkPackage(File target, GeoTaggerSettings settings, GPSLocationInfo curLocInfo, List<String> keywords) {
		// A single file is wrapped in a new one-element list, so the rest of the class only ever
		// handles lists.
		this.target = new ArrayList<File>();
		this.target.add(target);
		this.settings = settings;
		this.curLocInfo = curLocInfo;
		this.keywords = keywords;
	}

	/**
	 * Protected constructor
	 */
	protected ExifToolWorkerWorkPackage() {

	}

	/**
	 * Set the target file(s) for this instance
	 * 
	 * @param target
	 *            A {@link List} of target {@link File}s
	 */
	public void setTargetFiles(List<File> target) {
		this.target = target;
	}

	/**
	 * Set the target file for this instance
	 * 
	 * @param target
	 *            The target {@link File}
	 */
	public void setTargetFile(File target) {
		this.target = new ArrayList<File>();
		this.target.add(target);
	}

	/**
	 * Get the target {@link File}s
	 * 
	 * This is a {@link List} because it is possible that a target is to be
	 * handled recursively
	 * 
	 * @return
	 */
	public List<File> getTargetFiles() {
		return target;
	}

	/**
	 * Get the target {@link File} (first element)
	 * 
	 * @return the target {@link File}
	 */
	public File getTargetFile() {
		// Only the first entry is returned. Any list size other than one is just logged as a
		// warning.
		if (target.size() != 1)
			logger.warning("Workpackage contains more than one file...");

		return target.get(0);
	}

	/**
	 * Get the {@link GeoTaggerSettings}
	 * 
	 * @return The {@link GeoTaggerSettings}
	 */
	public GeoTaggerSettings getSettings() {
		return settings;
	}

	/**
	 * Set the {@link GeoTaggerSettings}
	 * 
	 * @param settings
	 *            The {@link GeoTaggerSettings} instance
	 */
	public void setSettings(GeoTaggerSettings settings) {
		this.settings = settings;
	}

	/**
	 * Get the number of {@link File}s in case the target is a directory.
	 * 
	 * For directories this method returns the number of images found depending
	 * on the setting for recursive directory handling
	 * 
	 * @return the number of {@link File}s in case the target is a directory
	 */
	protected int getNoOfFiles() {
		// The count depends on the filter and the recursion setting, so a single directory target
		// can give a count far above one.
		return getImageFiles().size();
	}

	/**
	 * Get the image files (recursively)
	 * 
	 * @param target
	 *            The target {@link File}s to filter files from
	 * 
	 * @return A {@link List} of image {@link File}s
	 */
	public List<File> getImageFiles(List<File> target) {
		// Recursion into subdirectories is decided by the settings, so settings must be set before
		// this is called.
		return FileUtils.getFiles(target, new ExifToolImageFileFilter(), settings.getRecursiveDirHandlingSetting());
	}

	/**
	 * Get the image files (recursively)
	 * 
	 * @param target
	 *            The target {@link File} to filter files from
	 * 
	 * @return A {@link List} of image {@link File}s
	 */
	public List<File> getImageFiles(File target) {
		return FileUtils.getFiles(target, new ExifToolImageFileFilter(), settings.getRecursiveDirHandlingSetting());
	}

	/**
	 * Wrapper for getting image {@link File}s from '/this.target'
	 * 
	 * @return A {@link List} of image {@link File}s
	 */
	protected List<File> getImageFiles() {
		// With no target set, an empty list is returned, so run() processes no files and fires no
		// events.
		if (null != target)
			return getImageFiles(target);

		return new ArrayList<File>();
	}

	/**
	 * Add the set of keywords to the current list of keywords
	 * 
	 * @param keywords
	 *            A {@link List} of keywords
	 */
	public void addKeywords(List<String> keywords) {
		// The list is created on first use, so keywords can be added even when none were given at
		// construction.
		if (null == this.keywords)
			this.keywords = new ArrayList<String>();

		// A null argument only ensures that the list exists. Duplicates are not filtered out.
		if (null != keywords) {
			for (String keyword : keywords)
				this.keywords.add(keyword);
		}
	}

	/**
	 * Get the currently set keywords
	 * 
	 * @return a {@link List} of the currently set keywords
	 */
	public List<String> getKeyWords() {
		return keywords;
	}

	/**
	 * Set the keywords ito this work package
	 * 
	 * @param keywords
	 *            a {@link List} of keywords to be set
	 */
	public void setKeyWords(List<String> keywords) {
		this.keywords = keywords;
	}

	/**
	 * @see Object#clone()
	 */
	@Override
	public abstract Object clone();

	/**
	 * Run the work package using a {@link ExifToolWrapper} instance
	 * 
	 * @param exifToolWrapper
	 *            The {@link ExifToolWrapper} to use
	 */
	public abstract void run(ExifToolWrapper exifToolWrapper);

	/**
	 * Get the error cause (e.g. {@link Exception})
	 * 
	 * @return the cause {@link Exception}
	 */
	public abstract Exception getErrorCause();

	/**
	 * Helper method to set values of clone object
	 * 
	 * @param clone
	 * @return
	 */
	protected ExifToolWorkerWorkPackage cloneValues(ExifToolWorkerWorkPackage clone) {
		// Set target
		clone.target = new ArrayList<File>(target);

		// Generic values Clone
		clone.settings = (GeoTaggerSettings) settings.clone();
		// result and errorCause are not copied, so a clone starts with false and null, whatever
		// the source has recorded.
		clone.curLocInfo = (GPSLocationInfo) curLocInfo.clone();
		// Target and keywords get fresh lists, so adding to a clone's lists does not change the
		// source's lists.
		clone.keywords = new ArrayList<String>();

		if (null != keywords) {
			for (String keyword : keywords) {
				clone.keywords.add(new String(keyword));
			}
		} else {
			// A null keyword list stays null in the clone rather than becoming an empty list.
			clone.keywords = null;
		}

		return clone;
	}
}
