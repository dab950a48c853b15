package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper;

import java.io.File;
import java.io.FileFilter;
import java.security.InvalidKeyException;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx.MacOSXAppPackageHelper;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data.ImageMetaData;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exceptions.ExifToolExecutionAbortedException;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.ExifToolHandler;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag.TagID;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface.DateTimeShiftDirection;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface.DateTimeShiftTarget;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolVersion;
import space.universe.galaxy.solarsystem.earth.wrapper.GenericWrapper;
import space.universe.galaxy.solarsystem.earth.wrapper.SessionDataSet;
import space.universe.galaxy.solarsystem.earth.wrapper.exceptions.GenericWrapperInvalidModeException;
import space.universe.galaxy.solarsystem.earth.wrapper.exceptions.GenericWrapperOperationException;

/**
 * Wrapper for the ExifTool environment that handles JPEG and few
 * other supported file formats including RAW image formats
 *
 */
public class ExifToolWrapper 
extends GenericWrapper {

	/** Event notification handling and debug logging */
	private static final CommonLogger logger = CommonLogger.getLogger(ExifToolWrapper.class.getName());

	/** Guard to avoid multiple successful setup across instances */
	private static boolean environmentSetUp = false;

	/** ExifTool environment relevant informations */
	private static File exiftool = null;
	/**
	 * This suffix is handed to the base class through getToolsTempFileExtension, and
	 * removeToolsTempFile answers true.
	 */
	public static final String EXIFTOOL_TEMP_FILE_EXTENSION = "_exiftool_tmp";
	
	/** Required and supported Exiftool version range */
	private ExifToolVersion minExifToolVersion;
	private ExifToolVersion maxExifToolVersion;

	/**
	 * Creates a new instance of the ExifToolWrapper
	 */
	public ExifToolWrapper () {
		super();
		// create required ExifTool Version objects
		minExifToolVersion = new ExifToolVersion(8, 40);
		// These are the bounds used by the no-argument checkExifToolVersion, from 8.40 up to 9.69.
		// They are set once per instance and are exposed only through the getters.
		maxExifToolVersion = new ExifToolVersion(9, 69);
	}

	/**
	 * Checks if the local installation / packaged ExifTool version matches
	 * the parameter ExifTool versions.
	 * @param min required ExifTool version (low end)
	 * @param max required ExifTool version (high end)
	 * @return ExifToolVersionCheck constant matching the result of the check which
	 * will either be in range, above or below.
	 */
	public int checkExifToolVersion(ExifToolVersion min, ExifToolVersion max) {
		return ExifToolHandler.checkExifToolVersion(exiftool, min, max);
	}

	/**
	 * Convenience method the checks against the maximum and minimum requred ExifTool version
	 * @see #checkExifToolVersion(ExifToolVersion, ExifToolVersion)
	 * @return the ExifTools version check result
	 */
	public int checkExifToolVersion() {
		return ExifToolHandler.checkExifToolVersion(exiftool, minExifToolVersion, maxExifToolVersion);
	}

	public ExifToolVersion getExifToolVersion() {
		return ExifToolHandler.getExifToolVersion(exiftool);
	}

	public ExifToolVersion getMinExifToolVersionRequired() {
		return this.minExifToolVersion;
	}

	public ExifToolVersion getMaxExifToolVersionRequired() {
		return this.maxExifToolVersion;
	}		

	/**
	 * Returns the ExifTool version of the given ExifTool executable
	 * @param exifTool ExifTool executable to query
	 * @return ExifToolVersion object representing the given ExifTool installations version
	 */
	public ExifToolVersion getExifToolVersion(File exifTool) {
		return ExifToolHandler.getExifToolVersion(exifTool);
	}

	/**
	 * Reads and returns all ImageMetaData available for a session working 
	 * copy (by first identifying the session for the given UUID) 
	 * @param dataSetID UUID of the session to obtain the image metadata from
	 * @return ImageMetaData for the given image file working copy
	 */
	public ImageMetaData getMetaData(UUID dataSetID)
	throws InvalidKeyException {

		ImageMetaData retVal = null;

		// get a File object from the working copy of the file in question
		File imageFile = this.getWorkingCopyForSessionID(dataSetID);
		// exiftool may be null here, which selects the local installation chosen in
		// setUpEnvironment.
		retVal = ExifToolHandler.getExif(exiftool, imageFile);
		
		// A null result marks the session ERROR, but the null is still returned and nothing is
		// thrown.
		if (null == retVal) {
			// try to reset the corresponding session state to ERROR
			// to avoid that is will be used anymore, since an error
			// occurred
			SessionDataSet dataSet = this.getSessionSet(dataSetID);
			if (null != dataSet)
				dataSet.setSessionState(SessionDataSet.SessionState.ERROR);
		}

		return retVal;
	}

	/**
	 * Writes all metadata in the 'Tag' set of the passed ImageMetaData object
	 * @param dataSetID The session UUID that identifies the data set to write
	 * to in the collection of active session data sets
	 * @param metaData ImageMetaData to be written to the images working copy
	 * @return true on success, false otherwise
	 * @throws InvalidKeyException If no active working copy for the passed
	 * UUID key exists
	 * @throws GenericWrapperOperationException If the attempt to write to the 
	 * file was aborted by an unexpected exception
	 */
	public boolean writeAllTags(UUID dataSetID, ImageMetaData metaData)
	throws InvalidKeyException, GenericWrapperOperationException {

		// Read-only sessions are rejected before the working copy is looked up or touched.
		if (this.getSessionSet(dataSetID).isReadOnlyMode())
			throw new GenericWrapperInvalidModeException("Write access not allowed in read only mode");

		boolean retVal;

		// get a File object from the working copy of the file in question
		File imageFile = this.getWorkingCopyForSessionID(dataSetID);
		// Any exception from the handler marks the session ERROR and is rethrown as
		// ExifToolExecutionAbortedException with only the original message. A false return passes
		// through without changing the session state.
		try {
			retVal = ExifToolHandler.writeMultipleTagToFile(exiftool, imageFile, metaData.allTagsAsSet());
		} catch (Exception e) {
			// try to reset the corresponding session state to ERROR
			// to avoid that is will be used anymore, since an error
			// occurred
			SessionDataSet dataSet = this.getSessionSet(dataSetID);
			if (null != dataSet)
				dataSet.setSessionState(SessionDataSet.SessionState.ERROR);			
			throw new ExifToolExecutionAbortedException("Could not finish execution: (" + e.getMessage() + ")");
		}

		return retVal;
	}

	/**
	 * Writes one Tag metadata in the 'tags' set of the passed ImageMetaData object
	 * This Tag should have been edited and marked as modified by the UI, if it was
	 * modified, prior to calling this method.
	 * @param dataSetID The session UUID that identifies the data set to write
	 * to in the collection of active session data sets
	 * @param metaData ImageMetaData that contains the singular Tag in the 'modified' Tag set
	 * to be written to the images working copy
	 * @param tagID TagID identifying the Tag to be written
	 * @return true on success, false otherwise
	 * @throws InvalidKeyException If no active working copy for the passed
	 * UUID key exists
	 * @throws GenericWrapperOperationException If the attempt to write to the 
	 * file was aborted by an unexpected exception
	 */
	public boolean writeSingleTag(UUID dataSetID, ImageMetaData metaData, TagID tagID) 
	throws InvalidKeyException, GenericWrapperOperationException {

		if (this.getSessionSet(dataSetID).isReadOnlyMode())
			throw new GenericWrapperInvalidModeException("Write access not allowed in read only mode");

		boolean retVal;

		// get a File object from the working copy of the file in question
		File imageFile = this.getWorkingCopyForSessionID(dataSetID);

		// obtain all linked tags and add alle the required Tag objects
		// to the writetagset
		Set<Tag> writeTagSet = addLinkedTags(metaData, tagID);

		// finally add the tag that is to be written
		writeTagSet.addAll(metaData.getTags(tagID));

		retVal = this.writeMultipleTags(dataSetID, imageFile, writeTagSet);

		return retVal;

	}

	/**
	 * Writes multiple Tag metadata in the 'tags'contained in the ImageMetaData object
	 * based on the passed TagIDs
	 * This Tag should have been edited and marked as modified by the UI, if it was
	 * modified, prior to calling this method.
	 * @param dataSetID The session UUID that identifies the data set to write
	 * to in the collection of active session data sets
	 * @param metaData ImageMetaData that contains all Tags to be written
	 * @param tagIDs Set of TagIDs identifying the Tags to be written
	 * @return true on success, false otherwise
	 * @throws InvalidKeyException If no active working copy for the passed
	 * UUID key exists
	 * @throws GenericWrapperOperationException If a low level operation
	 * error with the file engine occurs
	 */
	public boolean writeMultipleTags(UUID dataSetID, ImageMetaData metaData, Set<TagID> tagIDs)
	throws InvalidKeyException, GenericWrapperOperationException {

		if (this.getSessionSet(dataSetID).isReadOnlyMode())
			throw new GenericWrapperInvalidModeException("Write access not allowed in read only mode");
		
		boolean retVal;

		// get a File object from the working copy of the file in question
		File imageFile = this.getWorkingCopyForSessionID(dataSetID);

		// add all Tags that have been passed to matching Tag objects to the writetagset
		Set<Tag> writeTagSet = metaData.getTags(tagIDs);

		// check if required Tags (linked Tags) available and add
		// them to the writetagset
		writeTagSet.addAll(addLinkedTags(metaData, tagIDs));

		retVal = this.writeMultipleTags(dataSetID, imageFile, writeTagSet);

		return retVal;

	}

	/**
	 * Writes the passed set of Tags to the given image file
	 * @param dataSetID The session UUID that identifies the data set to write
	 * to in the collection of active session data sets
	 * @param imageFile ImageFile to be written to
	 * @param tagGroup Set of Tags that has to include all linked Tags, if available!
	 * @return true on success, false otherwise
	 * @throws InvalidKeyException If no active working copy for the passed
	 * UUID key exists
	 * @throws GenericWrapperOperationException If a low level operation
	 * error with the file engine occurs
	 */
	private boolean writeMultipleTags(UUID dataSetID, File imageFile, Set<Tag> tagGroup)
	throws InvalidKeyException, GenericWrapperOperationException {

		boolean retVal;

		// The read-only check is repeated here so this write path refuses read-only sessions
		// whichever public method calls it.
		if (this.getSessionSet(dataSetID).isReadOnlyMode())
			throw new GenericWrapperInvalidModeException("Write access not allowed in read only mode");
	
		try {
			retVal = ExifToolHandler.writeMultipleTagToFile(exiftool, imageFile, tagGroup);
			// Failure is reported in two ways. A false result marks the session ERROR and is still
			// returned. An exception marks it ERROR and is rethrown wrapped, keeping only its
			// message.
			if (false == retVal) {
				// try to reset the corresponding session state to ERROR
				// to avoid that is will be used anymore, since an error
				// occurred
				SessionDataSet dataSet = this.getSessionSet(dataSetID);
				if (null != dataSet)
					dataSet.setSessionState(SessionDataSet.SessionState.ERROR);
			}
		} catch (Exception e) {
			// try to reset the corresponding session state to ERROR
			// to avoid that is will be used anymore, since an error
			// occurred
			SessionDataSet dataSet = this.getSessionSet(dataSetID);
			if (null != dataSet)
				dataSet.setSessionState(SessionDataSet.SessionState.ERROR);

			throw new ExifToolExecutionAbortedException("Could not finish execution: (" + e.getMessage() + ")");
		}

		return retVal;
	}

	/**
	 * Sets the TimeShift value for the working copy to move it into the direction
	 * given by 'offsetDirection' ('Add' we move the clock forward, 'Subtract' we
	 * move it backwards) by an amount of hours, minutes and seconds
	 * 
	 * @see ExifToolCMDOptionsInterface.DateTimeShiftTarget
	 * @see ExifToolCMDOptionsInterface.DateTimeShiftDirection
	 * 
	 * @param target ExifToolCMDOptionsInterface.DateTimeShiftTarget constant
	 * depicting the Tags to be modified
	 * @param offsetDirection ExifToolCMDOptionsInterface.DateTimeShiftDirection 
	 * Use 'Add' in order to move the clock forward, 'Subtract' for 
	 * moving the clock backwards
	 * @param hours Time shift in hours (integer) may be a negative value.
	 * @param minutes Time shift in minutes (integer) may be a negative value.
	 * @param seconds Time shift in seconds (integer) may be a negative value.
	 * 
	 * @return true if successful, false otherwise
	 * 
	 * @see ExifToolCMDOptionsInterface.DateTimeShiftTarget
	 * @see ExifToolCMDOptionsInterface.DateTimeShiftDirection
	 * 
	 * @throws InvalidKeyException if the sessionID is not valid
	 * @throws GenericWrapperInvalidModeException if the engine is currently in read only mode
	 * @throws ExifToolExecutionAbortedException if the attempt to write to the 
	 * file was aborted by an unexpected exception
	 */
	public boolean setTimeShift(UUID dataSetID, DateTimeShiftTarget target, DateTimeShiftDirection offsetDirection,
			int hours, int minutes, int seconds)
	throws InvalidKeyException, GenericWrapperInvalidModeException,
	ExifToolExecutionAbortedException {

		boolean retVal;

		if (this.getSessionSet(dataSetID).isReadOnlyMode())
			throw new GenericWrapperInvalidModeException("Write access not allowed in read only mode");

		// get a File object from the working copy of the file in question
		File imageFile = this.getWorkingCopyForSessionID(dataSetID);

		try {
			// Error handling matches the private writeMultipleTags: false marks the session ERROR
			// and is returned, and an exception marks it ERROR and becomes
			// ExifToolExecutionAbortedException. Hours, minutes and seconds go to the handler
			// unchanged, negative values included.
			retVal = ExifToolHandler.setTimeShift(exiftool, imageFile, target, offsetDirection, hours, minutes, seconds);
			if (false == retVal) {
				// try to reset the corresponding session state to ERROR
				// to avoid that is will be used anymore, since an error
				// occurred
				SessionDataSet dataSet = this.getSessionSet(dataSetID);
				if (null != dataSet)
					dataSet.setSessionState(SessionDataSet.SessionState.ERROR);
			}
		} catch (Exception e) {
			// try to reset the corresponding session state to ERROR
			// to avoid that is will be used anymore, since an error
			// occurred
			SessionDataSet dataSet = this.getSessionSet(dataSetID);
			if (null != dataSet)
				dataSet.setSessionState(SessionDataSet.SessionState.ERROR);

			throw new ExifToolExecutionAbortedException("Could not finish execution: (" + e.getMessage() + ")");		
		}
		return retVal;
	}

	/**
	 * Sets the DateShift value for the working copy to move it into the direction
	 * given by 'offsetDirection' ('Add' we move the clock forward, 'Subtract' we
	 * move it backwards) by an amount of years, months and days
	 * 
	 * @see ExifToolCMDOptionsInterface.DateTimeShiftTarget
	 * @see ExifToolCMDOptionsInterface.DateTimeShiftDirection
	 * 
	 * @param target ExifToolCMDOptionsInterface.DateTimeShiftTarget constant
	 * depicting the Tags to be modified
	 * @param offsetDirection ExifToolCMDOptionsInterface.DateTimeShiftDirection 
	 * Use 'Add' in order to move the clock forward, 'Subtract' for 
	 * moving the clock backwards
	 * @param years offset in years
	 * @param months offset in months
	 * @param days offset in days
	 * 
	 * @return true if successful, false otherwise
	 * @throws InvalidKeyException if the sessionID is not valid
	 * @throws GenericWrapperInvalidModeException if the engine is currently in read only mode
	 * @throws ExifToolExecutionAbortedException if the attempt to write to the 
	 * file was aborted by an unexpected exception 
	 * 
	 * @see ExifToolCMDOptionsInterface.DateTimeShiftTarget
	 * @see ExifToolCMDOptionsInterface.DateTimeShiftDirection
	 */
	public boolean setDateShift(UUID dataSetID, DateTimeShiftTarget target, DateTimeShiftDirection offsetDirection,
			int years, int months, int days)
	throws InvalidKeyException, GenericWrapperInvalidModeException, ExifToolExecutionAbortedException {

		boolean retVal;

		if (this.getSessionSet(dataSetID).isReadOnlyMode())
			throw new GenericWrapperInvalidModeException("Write access not allowed in read only mode");

		// get a File object from the working copy of the file in question
		File imageFile = this.getWorkingCopyForSessionID(dataSetID);

		try {
			// Years, months and days are passed to the handler unchanged, and errors are handled
			// as in setTimeShift.
			retVal = ExifToolHandler.setDateShift(exiftool, imageFile, target, offsetDirection, years, months, days);
			if (false == retVal) {
				// try to reset the corresponding session state to ERROR
				// to avoid that is will be used anymore, since an error
				// occurred
				SessionDataSet dataSet = this.getSessionSet(dataSetID);
				if (null != dataSet)
					dataSet.setSessionState(SessionDataSet.SessionState.ERROR);
			}
		} catch (Exception e) {
			// try to reset the corresponding session state to ERROR
			// to avoid that is will be used anymore, since an error
			// occurred
			SessionDataSet dataSet = this.getSessionSet(dataSetID);
			if (null != dataSet)
				dataSet.setSessionState(SessionDataSet.SessionState.ERROR);

			throw new ExifToolExecutionAbortedException("Could not finish execution: (" + e.getMessage() + ")");		
		}
		return retVal;
	}

	/**
	 * Sets the DateTimeShift value for the working copy to move it into the direction
	 * given by 'offsetDirection' ('Add' we move the clock forward, 'Subtract' we
	 * move it backwards) by an amount of years, months, days, hours, minutes and seconds
	 * 
	 * @see ExifToolCMDOptionsInterface.DateTimeShiftTarget
	 * @see ExifToolCMDOptionsInterface.DateTimeShiftDirection
	 * 
	 * @param target ExifToolCMDOptionsInterface.DateTimeShiftTarget constant
	 * depicting the Tags to be modified
	 * @param offsetDirection ExifToolCMDOptionsInterface.DateTimeShiftDirection 
	 * Use 'Add' in order to move the clock forward, 'Subtract' for 
	 * moving the clock backwards
	 * @param years offset in years
	 * @param months offset in months
	 * @param days offset in days
	 * @param hours offset in hours
	 * @param minutes offset in minutes
	 * @param seconds offset in seconds
	 * 
	 * @return true if successful, false otherwise
	 * 
	 * @see ExifToolCMDOptionsInterface.DateTimeShiftTarget
	 * @see ExifToolCMDOptionsInterface.DateTimeShiftDirection
	 * 
	 * @throws InvalidKeyException if the sessionID is not valid
	 * @throws GenericWrapperInvalidModeException if the engine is currently in read only mode
	 * @throws ExifToolExecutionAbortedException if the attempt to write to the 
	 * file was aborted by an unexpected exception
	 */
	public boolean setDateTimeShift(UUID dataSetID, DateTimeShiftTarget target, DateTimeShiftDirection offsetDirection,
			int years, int months, int days, int hours, int minutes, int seconds) 
	throws InvalidKeyException, GenericWrapperInvalidModeException, ExifToolExecutionAbortedException {

		boolean retVal;

		if (this.getSessionSet(dataSetID).isReadOnlyMode())
			throw new GenericWrapperInvalidModeException("Write access not allowed in read only mode");

		// get a File object from the working copy of the file in question
		File imageFile = this.getWorkingCopyForSessionID(dataSetID);

		try {
			// All six offsets go to the handler in a single call, and errors are handled as in
			// setTimeShift.
			retVal = ExifToolHandler.setDateTimeShift(exiftool, imageFile, target, offsetDirection,
					years, months, days, hours, minutes, seconds);
			if (false == retVal) {
				// try to reset the corresponding session state to ERROR
				// to avoid that is will be used anymore, since an error
				// occurred
				SessionDataSet dataSet = this.getSessionSet(dataSetID);
				if (null != dataSet)
					dataSet.setSessionState(SessionDataSet.SessionState.ERROR);
			}
		} catch (Exception e) {
			// try to reset the corresponding session state to ERROR
			// to avoid that is will be used anymore, since an error
			// occurred
			SessionDataSet dataSet = this.getSessionSet(dataSetID);
			if (null != dataSet)
				dataSet.setSessionState(SessionDataSet.SessionState.ERROR);

			throw new ExifToolExecutionAbortedException("Could not finish execution: (" + e.getMessage() + ")");
		}
		return retVal;
	}

	/**
	 * Convenience method that aggregates all Tags that need
	 * to be written (selected via a single TagID) to other Tags within the
	 * ImageMetaData.
	 * @param metaData ImageMetaData object that contains the tagID
	 * @param tagID TagID that is supposed to be written
	 * @return A Set of Tags to be written in order to write the one requested
	 * TagID changes
	 */
	private Set<Tag> addLinkedTags(ImageMetaData metaData, TagID tagID) {
		// The single ID is wrapped in a set so both overloads apply the same linked-tag rules.
		Set<TagID> tagIDs = new HashSet<TagID>();
		tagIDs.add(tagID);
		return addLinkedTags(metaData, tagIDs);
	}

	/**
	 * Convenience method that aggregates all tags that need to be
	 * written (selected via a set of TagIDs) to linked Tags within the
	 * ImageMetaData.
	 * 
	 * @param metaData ImageMetaData object that contains the tagIDs
	 * @param tagIDs Set of TagIDs that are supposed to be written
	 * @return A Set of linked Tags to be written in order to write the requested
	 * Tag changes
	 */
	private Set<Tag> addLinkedTags(ImageMetaData metaData, Set<TagID> tagIDs) {

		// Only writable tags contribute their links, and links of non-writable tags are ignored.
		// Linked tags are looked up by TagID in metaData only one level deep, so the links of a
		// linked tag are not followed.
		Set<Tag> retVal = new HashSet<Tag>();

		// see if we got writable Tags that are linked to other Tags
		// and collect those linked Tags as well
		for (Tag tag : metaData.getTags(tagIDs)) {
			if (true == tag.isWritable()) {
				if (true == tag.hasLinkedTagIDs()) {
					for (TagID currentTag : tag.getLinkedTagIDs()) {
						Set<Tag> linkedTags = metaData.getTags(currentTag);
						// A linked TagID with no matching Tag in metaData aborts the whole
						// collection, so a partial set is never returned. Nothing has been written
						// to the file at that point.
						if (0 == linkedTags.size()) {
							throw new IllegalArgumentException(
							"One or more linked Tags are missing to be able to write requested Tag \""
							+ tag + "\"");
						}
						// finally add the missing Tag
						retVal.addAll(linkedTags);
					}
				}
			}
		}

		return retVal;

	}

	@Override
	protected void setUpEnvironment() {

		// The guard and the chosen executable are static. The first instance that completes setup
		// therefore fixes the choice for every later instance. Setup only counts as done once an
		// executable has been chosen, so if no version can be read at all the flag stays false and
		// the next call tries again.
		if (false == ExifToolWrapper.environmentSetUp) {
			if (false == ExifToolHandler.checkExifToolInstalled()) {

				// no local installation found, activate packaged ExifTool installation
				logger.info("Could not find a ExifTool installation, using the one delivered with ExifToolWrapper");
				// getPackagedExifTool returns null on any platform other than Mac OS X and
				// Windows. In that case exiftool also ends up null here, yet setup is still marked
				// as done.
				exiftool = this.getPackagedExifTool();
				ExifToolWrapper.environmentSetUp = true;
				logger.info("Packaged ExifTool: " + ExifToolWrapper.exiftool);		    			
				logger.info("Packaged ExifTool version: " + this.getExifToolVersion(ExifToolWrapper.exiftool));

			} else {

				// found local installation, get version
				logger.info("Found local ExifTool installation");
				// Because setup has not completed yet, exiftool is still null here. This call asks
				// for the version of the null executable, which is the same value kept below when
				// the local installation is chosen.
				ExifToolVersion localExifToolVersion = this.getExifToolVersion();
				ExifToolVersion packagedExifToolVersion = this.getExifToolVersion(this.getPackagedExifTool());

				logger.fine("Local ExifTool version: " + localExifToolVersion);
				logger.fine("Packaged ExifTool version: " + packagedExifToolVersion);

				// Neither version could be read, so no executable is chosen and the guard stays
				// false.
				if (null == localExifToolVersion && null == packagedExifToolVersion) {
					logger.severe("No ExifTool installation found!");
				} else  if (null == localExifToolVersion && null != packagedExifToolVersion) {
					exiftool = this.getPackagedExifTool();
					ExifToolWrapper.environmentSetUp = true;
				} else if (null != localExifToolVersion && null == packagedExifToolVersion) {
					// A null exiftool stands for the local installation. The wrapper keeps no path
					// and passes null to the handler calls that take it.
					exiftool = null;
					ExifToolWrapper.environmentSetUp = true;
				} else if (true == localExifToolVersion.greater(packagedExifToolVersion) ||
						true == localExifToolVersion.equal(packagedExifToolVersion)) {
					// When the versions are equal, the local installation wins.
					logger.info("Local ExifTool version (" + localExifToolVersion + ") is >= packaged (" +
							packagedExifToolVersion + ") version --> using local");
					exiftool = null;
					ExifToolWrapper.environmentSetUp = true;
				} else {
					logger.info("Delivered ExifTool version (" + packagedExifToolVersion + ") is > local (" +
							localExifToolVersion + ") version --> using delivered");
					exiftool = this.getPackagedExifTool();
					ExifToolWrapper.environmentSetUp = true;
				}
			}
		}
	}

	/**
	 * The packaged binary lives inside the app bundle's MacOS directory on Mac OS X. On Windows it
	 * lives in exiftool_win under the current directory. On any other platform the result is null.
	 * This method never checks that the file exists.
	 */
	private File getPackagedExifTool() {

		File retVal = null;

		if (SystemUtils.isMacOSX()) {
			retVal = new File(MacOSXAppPackageHelper.getAppPackageMacOSDir().getAbsolutePath() 
					+ SystemUtils.FILE_SEPARATOR + "exiftool");
		} else if (SystemUtils.isWin32()) {
			retVal = new File(SystemUtils.getCurrentDirAsString() + SystemUtils.FILE_SEPARATOR + 
					"exiftool_win" + SystemUtils.FILE_SEPARATOR + "exiftool.exe");
		}

		return retVal;

	}

	@Override
	protected FileFilter getFileFilter() {
		// A new default filter is returned, so XMP sidecar files are included for this wrapper.
		return new ExifToolImageFileFilter();
	}

	@Override
	protected String getToolsTempFileExtension() {
		return EXIFTOOL_TEMP_FILE_EXTENSION;
	}

	@Override
	protected boolean removeToolsTempFile() {
		return true;
	}

}
