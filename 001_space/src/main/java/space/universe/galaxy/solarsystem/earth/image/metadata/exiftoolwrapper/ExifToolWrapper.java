package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper;

import java.io.File;
import java.io.FileFilter;
import java.security.InvalidKeyException;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.utils.filters.ImageFileFilter;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx.MacOSXAppPackageHelper;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data.ImageMetaData;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exceptions.ExifToolExecutionAbortedException;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exceptions.ExifToolWrapperInvalidModeException;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exceptions.ExifToolWrapperOperationException;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.ExifToolHandler;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag.TagID;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface.DateTimeShiftDirection;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface.DateTimeShiftTarget;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolVersion;
import space.universe.galaxy.solarsystem.earth.wrapper.GenericWrapper;

/**
 * wrapper to ExifTool used to get MetaData from image files<br>
 * uses a local ExifTool installation or the one packaged with the application
 */
public class ExifToolWrapper extends GenericWrapper {

	// ############## Attributes
	// ############################################
	private static final CommonLogger logger = CommonLogger.getLogger(ExifToolWrapper.class.getName());

	/**
	 * Static, so every instance shares one setup: once a binary has been picked, later calls
	 * return the same static file whatever binary they pass. If no version can be read at all,
	 * this stays false and the next call tries again.
	 */
	private static boolean environmentSetUp = false;

	private static File exiftool;

	/**
	 * One suffix serves both as the binary extension and as the tool's temp-file extension, so
	 * both overrides return it.
	 */
	public static final String EXIFTOOL_TEMP_FILE_EXTENSION = "_exiftool_tmp";

	public int checkExifToolVersion(ExifToolVersion requiredVersion, ExifToolVersion latestVersion) {
		return ExifToolHandler.checkExifToolVersion(binary, requiredVersion, latestVersion);
	}

	/**
	 * @return the version of the ExifTool package {@link #binary}
	 */
	public ExifToolVersion getExifToolVersion() {
		return ExifToolHandler.getExifToolVersion(binary);
	}

	/**
	 * @return version of the ExifTool <b>Package</b> given
	 */
	public ExifToolVersion getExifToolVersion(File exiftoolPackage) {
		return ExifToolHandler.getExifToolVersion(exiftoolPackage);
	}

	/**
	 * reads the meta data of the session's working copy
	 * 
	 * @return {@link ImageMetaData} of the working copy, <b>null</b> if it could
	 *         not be read (session is set to error state then)
	 */
	public ImageMetaData getMetaData(UUID sessionID) throws InvalidKeyException {
		File file = getWorkingCopyForSessionID(sessionID);
		ImageMetaData metaData = ExifToolHandler.getExif(binary, file);
		// A null result means the file could not be read. The session is flagged, but null is
		// still returned instead of an exception.
		if (null == metaData) {
			SessionDataSet session = getSessionSet(sessionID);
			if (null != session) {
				session.setSessionState(SessionState.ERROR);
			}
		}
		return metaData;
	}

	/**
	 * writes all tags of given metaData to the session's working copy
	 *
	 * @param metaData
	 *            {@link ImageMetaData} holding the {@link Tag}'s to write
	 * @return <b>true</b> if tags written to file, <b>false</b> otherwise
	 * @throws ExifToolWrapperInvalidModeException
	 *             if not in write mode
	 */
	public boolean writeAllTags(UUID sessionID, ImageMetaData metaData)
			throws InvalidKeyException, ExifToolWrapperOperationException {
		SessionDataSet session = getSessionSet(sessionID);
		if (session.isReadOnlyMode()) {
			throw new ExifToolWrapperInvalidModeException("Write access not allowed in read only mode");
		}

		File file = getWorkingCopyForSessionID(sessionID);
		try {
			// Writes every tag in the metadata as given. Unlike the other write methods, linked
			// tags are not resolved or checked here.
			return ExifToolHandler.writeMultipleTagToFile(binary, file, metaData.allTagsAsSet());

		} // ============================================================
		catch (Exception e)
		{
			// Any failure while writing, not only tool errors, puts the session into ERROR before
			// it is rethrown as an execution abort.
			SessionDataSet errorSession = getSessionSet(sessionID);
			if (null != errorSession) {
				errorSession.setSessionState(SessionState.ERROR);
			}
			throw new ExifToolExecutionAbortedException("Could not finish execution: ("+e.getMessage()+")");
		}
	}

	/**
	 * writes given Tag / Tag value to ImageMetaData's file<br>
	 * this method tries to find and write all dependend tags
	 * 
	 * @param tag
	 *            the {@link Tag} to write
	 * @param metaData
	 *            base for the file and all dependend(linked) {@link Tag}'s to
	 *            write
	 * @return <b>true</b> if all given {@link Tag}'s written to file,
	 *         <b>false</b> otherwise
	 * @throws IllegalArgumentException
	 *             if a dependend {@link Tag} is missing in the {@link ImageMetaData} set<br>
	 *             {@link ExifToolWrapperInvalidModeException} if not in write mode
	 */
	public boolean writeSingleTag(UUID sessionID, ImageMetaData metaData, TagID tag) throws InvalidKeyException, ExifToolWrapperOperationException {
		SessionDataSet session = getSessionSet(sessionID);
		if (session.isReadOnlyMode()) {
			throw new ExifToolWrapperInvalidModeException("Write access not allowed in read only mode");
		}

		File file = getWorkingCopyForSessionID(sessionID);

		/* collect all dependend Tag's of the one given
		 * */
		Set<Tag> tagsToWrite = addLinkedTags(metaData, tag);

		// add the Tag's of the given TagID as well
		tagsToWrite.addAll(metaData.getTags(tag));

		// The merged set goes to the private overload, which also marks the session as ERROR when
		// the write fails.
		return writeMultipleTags(sessionID, file, tagsToWrite);

	}

	/**
	 * writes given Tag's Values to ImageMetaData's file<br>
	 * this method tries to find and write all dependend tags
	 * 
	 * @param tagsToWrite
	 *            the {@link TagID}'s to write
	 * @param metaData
	 *            base for the file and all dependend(linked) {@link Tag}'s to
	 *            write
	 * @return <b>true</b> if all given {@link Tag}'s written to file,
	 *         <b>false</b> otherwise
	 * @throws IllegalArgumentException
	 *             if a dependend {@link Tag} is missing in the {@link ImageMetaData} set<br>
	 *             {@link ExifToolWrapperInvalidModeException} if not in write mode
 	 */
	public boolean writeMultipleTags(UUID sessionID, ImageMetaData metaData, Set<TagID> tagsToWrite)
			throws InvalidKeyException, ExifToolWrapperOperationException {
		SessionDataSet session = getSessionSet(sessionID);
		if (session.isReadOnlyMode()) {
			throw new ExifToolWrapperInvalidModeException("Write access not allowed in read only mode");
		}

		// The working copy is resolved from the session, not taken from the metadata, so all
		// writes go to the session's copy.
		File workingCopy = getWorkingCopyForSessionID(sessionID);
		// step 1: find Tag items to write (this is done by given TagID's)
		Set<Tag> tagsSet = metaData.getTags(tagsToWrite);

		// step 2: find all Tags linked by given TagID and therefore implicityl to be written
		Set<Tag> linkedTags = addLinkedTags(metaData, tagsToWrite);

		// step 3: add to step1
		tagsSet.addAll(linkedTags);

		// step 4: write
		return writeMultipleTags(sessionID, workingCopy, tagsSet);
	}

	/**
	 * shared by {@link #writeSingleTag(UUID, ImageMetaData, TagID)} /
	 * {@link #writeMultipleTags(UUID, ImageMetaData, Set)} to write the collected tags
	 * 
	 * @param fileToWriteToo
	 *            must be the image file within the {@link ImageMetaData} object,
	 *            but may also be a copy
	 * @param linkedTags
	 *            the {@link Set} of {@link Tag}'s to write to given file
	 * @return <b>true</b> if all given {@link Tag}'s written to file,
	 *         <b>false</b> otherwise
	 * @throws ExifToolWrapperInvalidModeException
	 *             if not in write mode
 	 */
	private boolean writeMultipleTags(UUID sessionID, File fileToWriteToo, Set<Tag> linkedTags) throws InvalidKeyException, ExifToolWrapperOperationException {
		boolean success = false;
		SessionDataSet session = getSessionSet(sessionID);
		// Checked again so every write through this method refuses read-only sessions, whichever
		// public method called it.
		if (session.isReadOnlyMode()) {
			throw new ExifToolWrapperInvalidModeException("Write access not allowed in read only mode");
		}

		// ============================================================
		try
		{
			success = ExifToolHandler.writeMultipleTagToFile(binary, fileToWriteToo, linkedTags);
			// A false result is not an exception: the session is marked ERROR and false is still
			// returned to the caller.
			if (false == success) {
				SessionDataSet errorSession = getSessionSet(sessionID);
				if (null != errorSession) {
					errorSession.setSessionState(SessionState.ERROR);
				}
			}
			return success;
		} // ============================================================
		catch (Exception e)
		{
			// The session is looked up again inside the catch, and the null check keeps the ERROR
			// marking from throwing over the original failure. Only the original message is
			// carried into the new exception.
			SessionDataSet errorSession = getSessionSet(sessionID);
			if (null != errorSession) {
				errorSession.setSessionState(SessionState.ERROR);
			}
			throw new ExifToolExecutionAbortedException("Could not finish execution: ("+e.getMessage()+")");
		}
	}

	/* -------------------------------------------------------------------------------------------- TIME DATE SHIFTS --- */
	public boolean setTimeShift(UUID sessionID, DateTimeShiftTarget target, DateTimeShiftDirection direction, int hours, int mins, int secs) throws InvalidKeyException, ExifToolWrapperInvalidModeException, ExifToolExecutionAbortedException
	{
		boolean success = false;
		SessionDataSet session = getSessionSet(sessionID);
		if (session.isReadOnlyMode()) {
			throw new ExifToolWrapperInvalidModeException("Write access not allowed in read only mode");
		}
		File fileToWriteToo = getWorkingCopyForSessionID(sessionID);

		// ============================================================
		try
		{
			// Hours, minutes and seconds are passed through unchanged; the direction argument sets
			// the sign of the shift.
			success = ExifToolHandler.setTimeShift(binary, fileToWriteToo, target, direction, hours, mins, secs);
			if (false == success) {
				SessionDataSet errorSession = getSessionSet(sessionID);
				if (null != errorSession) {
					errorSession.setSessionState(SessionState.ERROR);
				}
			}
			return success;
		} // ============================================================
		catch (Exception e)
		{
			SessionDataSet errorSession = getSessionSet(sessionID);
			if (null != errorSession) {
				errorSession.setSessionState(SessionState.ERROR);
			}
			throw new ExifToolExecutionAbortedException("Could not finish execution: ("+e.getMessage()+")");
		}
	}


	public boolean setDateShift(UUID sessionID, DateTimeShiftTarget target, DateTimeShiftDirection direction, int years, int months, int days) throws InvalidKeyException, ExifToolWrapperInvalidModeException, ExifToolExecutionAbortedException
	{
		boolean success = false;
		SessionDataSet session = getSessionSet(sessionID);
		if (session.isReadOnlyMode()) {
			throw new ExifToolWrapperInvalidModeException("Write access not allowed in read only mode");
		}
		File fileToWriteToo = getWorkingCopyForSessionID(sessionID);

		// ============================================================
		try
		{
			success = ExifToolHandler.setDateShift(binary, fileToWriteToo, target, direction, years, months, days);
			if (false == success) {
				SessionDataSet errorSession = getSessionSet(sessionID);
				if (null != errorSession) {
					errorSession.setSessionState(SessionState.ERROR);
				}
			}
			return success;
		} // ============================================================
		catch (Exception e)
		{
			SessionDataSet errorSession = getSessionSet(sessionID);
			if (null != errorSession) {
				errorSession.setSessionState(SessionState.ERROR);
			}
			throw new ExifToolExecutionAbortedException("Could not finish execution: ("+e.getMessage()+")");
		}
	}


	public boolean setDateTimeShift(UUID sessionID, DateTimeShiftTarget target, DateTimeShiftDirection direction,
									int years, int months, int days,
									int hours, int minutes, int secconds
									) throws InvalidKeyException, ExifToolWrapperInvalidModeException, ExifToolExecutionAbortedException
	{
		boolean success = false;
		SessionDataSet session = getSessionSet(sessionID);
		if (session.isReadOnlyMode()) {
			throw new ExifToolWrapperInvalidModeException("Write access not allowed in read only mode");
		}
		File fileToWriteToo = getWorkingCopyForSessionID(sessionID);

		// ============================================================
		try
		{
			// Date and time parts go to the tool in one call, so both shifts succeed or fail
			// together for the session state.
			success = ExifToolHandler.setDateTimeShift(binary, fileToWriteToo, target, direction, years, months, days, hours, minutes, secconds);
			if (false == success) {
				SessionDataSet errorSession = getSessionSet(sessionID);
				if (null != errorSession) {
					errorSession.setSessionState(SessionState.ERROR);
				}
			}
			return success;
		} // ============================================================
		catch (Exception e)
		{
			SessionDataSet errorSession = getSessionSet(sessionID);
			if (null != errorSession) {
				errorSession.setSessionState(SessionState.ERROR);
			}
			throw new ExifToolExecutionAbortedException("Could not finish execution: ("+e.getMessage()+")");
		}
	}


	/* --------------------------------------------------------------------------------- HELPER METHODS --- */

	private Set<Tag> addLinkedTags(ImageMetaData metaData, TagID tag) {
		// Wraps the single ID so single and multiple writes share one resolution path.
		Set<TagID> tagAsSet = new HashSet<>();
		tagAsSet.add(tag);

		return addLinkedTags(metaData, tagAsSet);
	}

	/**
	 *
	 * @param metaData
	 *            source of the {@link Tag}'s
	 * @param tagIDs actually the ID's of the Tag's to write (without relation ship, those are added implicitly by {@link #addLinkedTags(ImageMetaData, Set)})
	 * @return all {@link Tag}'s linked by the writable {@link Tag}'s of given ID's
	 * @throws IllegalArgumentException in case metaData does not have a linked {@link TagID}
	 */
	private Set<Tag> addLinkedTags(ImageMetaData metaData, Set<TagID> tagIDs) {
		Set<Tag> lookupResolveResponse = new HashSet<>();

		Set<Tag> tagsToWrite = metaData.getTags(tagIDs);
		for (Tag currentTag : tagsToWrite) {
			// Links are followed one level only. The linked tags' own links are not resolved, and
			// read-only tags add nothing even if they declare links.
			if (currentTag.isWritable() && currentTag.hasLinkedTagIDs()) {
				Set<TagID> linkedTags = currentTag.getLinkedTagIDs();
				for (TagID currentLinkedTag : linkedTags) {
					final Set<Tag> resolvedLinkedTag = metaData.getTags(currentLinkedTag);
					// Any single missing linked tag aborts the whole request before anything is
					// written, so a file never gets a partial set of dependent values.
					if (0 == resolvedLinkedTag.size()) {
						throw new IllegalArgumentException("One or more linked Tags are missing to be able to write requested Tag \"" +
								currentTag + "\"");
					}

					// Results collect in a HashSet, so a tag linked from several requested tags is
					// written once.
					lookupResolveResponse.addAll(resolvedLinkedTag);
				}
			}
		}

		// Holds only the linked tags, not the requested ones; callers add those themselves.
		return lookupResolveResponse;
	}

	@Override
	protected String getBinaryFileExtension() {
		return EXIFTOOL_TEMP_FILE_EXTENSION;
	}

	@Override
	protected File setUpEnvironment(File binary) {
		if(!environmentSetUp) {
			// Check for local ExifTool installation
			if(!ExifToolHandler.checkExifToolInstalled()){
				logger.info("Could not find a local ExifTool installation, using the one delivered with ExifToolWrapper");
				// No Local Installation found ---> use the one packaged
				if(binary == null) {
					exiftool = getPackagedExifTool();
					environmentSetUp = true;
				} else{
					exiftool = binary;
					environmentSetUp = true;
				}
			} else {
				logger.info("Found local ExifTool installation");
				// Local Installation found --> Version check
				// local version
				ExifToolVersion localVersion = getExifToolVersion();
				// version of the package installed
				ExifToolVersion packageVersion = getExifToolVersion(getPackagedExifTool());

				logger.fine("Local ExifTool version: " + localVersion);
				logger.fine("Package ExifTool version: " + packageVersion);

				if(null == localVersion && null == packageVersion){
					logger.severe("No ExifTool installation found!");
					// The flag is left unset here, so the whole check runs again on the next call
					// instead of keeping a null result.
					return null;
				} else if(null == localVersion && null != packageVersion){
					exiftool = getPackagedExifTool();
					environmentSetUp = true;
				} else if(null != localVersion && null == packageVersion) {
					exiftool = binary;
					environmentSetUp = true;
				} else{
					// A tie goes to the local installation. For example, local 12.50 against
					// packaged 12.50 picks the local one; only a strictly newer packaged version
					// wins.
					if(localVersion.greater(packageVersion) || localVersion.equal(packageVersion)){
						logger.info("Local ExifTool version (" + localVersion + ") is >= packaged (" + packageVersion + ") version --> using local"); 
						exiftool = binary;
						environmentSetUp = true;
					}else{
						logger.info("Delivered ExifTool version ("+ packageVersion 
								+") is > local ("+localVersion+") version --> using delivered");
						exiftool = getPackagedExifTool();
						environmentSetUp = true;
					}
				}
			}
		}
		return exiftool;
	}


	private File getPackagedExifTool() {
		// A packaged binary exists only for macOS, inside the app bundle, and Windows, next to the
		// current directory. On other systems this returns null.
		if(SystemUtils.isMacOSX()){ // TODO Check for other operating systems
			return new File(MacOSXAppPackageHelper.getAppPackageMacOSDir().
					getAbsolutePath() + SystemUtils.FILE_SEPARATOR + "exiftool");
		} else if(SystemUtils.isWin32()) {
			// Path to exe in packaged exiftool for windows
			return new File(SystemUtils.getCurrentDirAsString() + SystemUtils.FILE_SEPARATOR
							+"exiftool_win" + SystemUtils.FILE_SEPARATOR +"exiftool.exe");
		} else {
			return null;
		}

	}

	@Override
	protected FileFilter getFileFilter() {
		return new ImageFileFilter(false);
	}


	@Override
	protected String getToolsTempFileExtension() {
		return EXIFTOOL_TEMP_FILE_EXTENSION;
	}

	@Override
	protected boolean removeToolsTempFile() {
		// The tool's temp files, which carry the suffix above, are always marked for removal.
		return true;
	}
}
