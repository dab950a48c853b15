package space.universe.galaxy.solarsystem.earth.geotagging.exiftool;

import java.io.File;
import java.security.InvalidKeyException;
import java.util.List;
import java.util.UUID;

import space.universe.galaxy.solarsystem.earth.commons.gps.GPSLocationInfo;
import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.thread.PoolWorkerWorkFinishedEvent;
import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;
import space.universe.galaxy.solarsystem.earth.geotagging.GeoTaggerSettings;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.ExifToolWrapper;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data.ImageMetaData;
import space.universe.galaxy.solarsystem.earth.wrapper.exceptions.GenericWrapperOperationException;

/**
 * Reads the full metadata of every image under the target and fires one work-finished event per
 * image.
 */
public class ReadImageMetaDataWorkPackage extends ExifToolWorkerWorkPackage {
	private static final CommonLogger logger = CommonLogger.getLogger(ReadImageMetaDataWorkPackage.class.getName());

	/**
	 * Internal method to read image meta data
	 * 
	 * @param exifToolWrapper
	 */
	private void readImageMetaData(ExifToolWrapper exifToolWrapper) {
		// Retrieve all image files
		List<File> images = getImageFiles();

		// The loop goes on after a failure. That file's event carries a null pair, and errorCause
		// holds only the latest failure.
		for (File file : images) {
			// Events are fired asynchronously, so their handling can outlast run().
			Pair<File, ImageMetaData> imageMetaDataFilePair = readImageMetaData(exifToolWrapper, file);

			// Create WorkFinishedEvent
			PoolWorkerWorkFinishedEvent workFinishedEvent = new PoolWorkerWorkFinishedEvent(this, this, imageMetaDataFilePair);

			// Fire WorkFinishedEvent
			eventFramework.fireEventAsynchronously(0, workFinishedEvent);
		}
	}

	/**
	 * Constructor
	 * 
	 * @see ExifToolWorkerWorkPackage
	 */
	public ReadImageMetaDataWorkPackage(List<File> target, GeoTaggerSettings settings, GPSLocationInfo curLocInfo, List<String> keywords) {
		super(target, settings, curLocInfo, keywords);
	}

	/**
	 * Constructor
	 * 
	 * @see ExifToolWorkerWorkPackage
	 */
	public ReadImageMetaDataWorkPackage(File target, GeoTaggerSettings settings, GPSLocationInfo curLocInfo, List<String> keywords) {
		super(target, settings, curLocInfo, keywords);
	}

	/**
	 * Internal protected constructor
	 */
	protected ReadImageMetaDataWorkPackage() {

	}

	/**
	 * Method to write read image meta data to {@link Pair}
	 * 
	 * @param exifToolWrapper
	 *            Instance of {@link ExifToolWrapper}
	 * @param file
	 *            File to process
	 * @return
	 */
	private Pair<File, ImageMetaData> readImageMetaData(ExifToolWrapper exifToolWrapper, File file) {
		// Logged at info level, so every file processed appears in the normal log.
		logger.info("Reading ImageMetaData from file: " + file.getPath());

		// No session opened yet
		UUID sessionid = null;

		// Try to handle the request
		try {
			// Create a new session
			sessionid = exifToolWrapper.openSession(file, true, false);

			// Retrieve image metadata
			ImageMetaData metaData = exifToolWrapper.getMetaData(sessionid);

			// Commit the session
			exifToolWrapper.commitSession(sessionid, true, true);

			// Return the file with its metadata
			return new Pair<File, ImageMetaData>(file, metaData);
		} catch (IllegalArgumentException iae) {
			// Each failing file overwrites errorCause, and successful reads do not reset it.
			logger.severe("Could not read metadata: " + iae.getMessage() + " - File: " + file.getPath());
			errorCause = iae;

			// Rollback session on the exiftool instance
			try {
				// Rollback errors are ignored, so the exception stored in errorCause is the one
				// that caused the rollback.
				exifToolWrapper.rollbackSession(sessionid);
			} catch (InvalidKeyException e1) {
				// Ignore, just clean up...
			}
		} catch (InvalidKeyException ike) {
			logger.severe("Could not initiate session: " + ike.getMessage() + " - File: " + file.getPath());
			errorCause = ike;

			// Rollback session on the exiftool instance
			try {
				exifToolWrapper.rollbackSession(sessionid);
			} catch (InvalidKeyException e1) {
				// Ignore, just clean up...
			}
		} catch (GenericWrapperOperationException goe) {
			logger.severe("Exiftool operation failed: " + goe.getMessage() + " - File: " + file.getPath());
			errorCause = goe;

			// Rollback session on the exiftool instance
			try {
				exifToolWrapper.rollbackSession(sessionid);
			} catch (InvalidKeyException e1) {
				// Ignore, just clean up...
			}
		}

		// Reached only after a handled failure, so callers must expect a null pair.
		return null;
	}

	/**
	 * The clone gets copies of target, settings, location and keywords. result and errorCause
	 * start out at false and null.
	 */
	@Override
	public Object clone() {
		ReadImageMetaDataWorkPackage clone = new ReadImageMetaDataWorkPackage();
		return cloneValues(clone);
	}

	/**
	 * Runs synchronously on the calling thread. Only the event delivery is asynchronous.
	 */
	@Override
	public void run(ExifToolWrapper exifToolWrapper) {
		this.readImageMetaData(exifToolWrapper);
	}

	/**
	 * Get the current GPS location info
	 * 
	 * @return the current {@link GPSLocationInfo}
	 */
	public GPSLocationInfo getCurLocInfo() {
		// Returns the package's own instance, not a copy.
		return curLocInfo;
	}

	/**
	 * @see ExifToolWorkerWorkPackage#getErrorCause()
	 */
	@Override
	public Exception getErrorCause() {
		return errorCause;
	}
}
