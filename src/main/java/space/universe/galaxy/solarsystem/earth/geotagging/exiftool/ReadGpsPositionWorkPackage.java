package space.universe.galaxy.solarsystem.earth.geotagging.exiftool;

import java.io.File;
import java.security.InvalidKeyException;
import java.util.List;
import java.util.UUID;

import space.universe.galaxy.solarsystem.earth.commons.gps.GPSLocationInfo;
import space.universe.galaxy.solarsystem.earth.commons.gps.GeoPosition;
import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.thread.PoolWorkerWorkFinishedEvent;
import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;
import space.universe.galaxy.solarsystem.earth.geotagging.GeoTaggerSettings;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.ExifToolWrapper;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data.ImageMetaData;
import space.universe.galaxy.solarsystem.earth.wrapper.exceptions.GenericWrapperOperationException;

/**
 * Reads the GPS position of every image under the target and reports each one through its own
 * work-finished event.
 */
public class ReadGpsPositionWorkPackage extends ExifToolWorkerWorkPackage {
	private static final CommonLogger logger = CommonLogger.getLogger(ReadGpsPositionWorkPackage.class.getName());

	/**
	 * Internal method to read the GPS positions from retrieved images
	 * 
	 * @param exifToolWrapper
	 */
	private void readGPSPosition(ExifToolWrapper exifToolWrapper) {
		// Retrieve all image files
		List<File> images = getImageFiles();

		// A failed file does not stop the loop. Its event carries a null pair, and errorCause
		// keeps only the most recent failure.
		for (File file : images) {
			// The event is fired asynchronously, so listeners may still be handling results after
			// run() has returned.
			Pair<File, GeoPosition> geoPositioniFilePair = readGPSPosition(exifToolWrapper, file);

			// Create WorkFinishedEvent
			PoolWorkerWorkFinishedEvent workFinishedEvent = new PoolWorkerWorkFinishedEvent(this, this, geoPositioniFilePair);

			// Fire WorkFinishedEvent
			eventFramework.fireEventAsynchronously(0, workFinishedEvent);
		}
	}

	/**
	 * Constructor
	 * 
	 * @see ExifToolWorkerWorkPackage
	 */
	public ReadGpsPositionWorkPackage(List<File> target, GeoTaggerSettings settings, GPSLocationInfo curLocInfo, List<String> keywords) {
		super(target, settings, curLocInfo, keywords);
	}

	/**
	 * Constructor
	 * 
	 * @see ExifToolWorkerWorkPackage
	 */
	public ReadGpsPositionWorkPackage(File target, GeoTaggerSettings settings, GPSLocationInfo curLocInfo, List<String> keywords) {
		super(target, settings, curLocInfo, keywords);
	}

	/**
	 * Internal protected constructor
	 */
	protected ReadGpsPositionWorkPackage() {

	}

	/**
	 * Method to read the GPS location from an image using {@link ExifToolWrapper}
	 * 
	 * @param exifToolWrapper
	 *            Instance of {@link ExifToolWrapper}
	 * @param file
	 *            File to process
	 * @return The read GPS location as {@link GeoPosition} associated with the file as {@link Pair}.
	 */
	protected Pair<File, GeoPosition> readGPSPosition(ExifToolWrapper exifToolWrapper, File file) {
		// sessionid below stays null if openSession throws, and the rollback in the handlers is
		// then called with null.
		logger.fine("Try to read GPSPosition from file: " + file.getPath());

		// No session opened yet
		UUID sessionid = null;

		// Try to handle the request
		try {
			// Create a new session
			sessionid = exifToolWrapper.openSession(file, true, false);

			// Retrieve image metadata
			ImageMetaData metaData = exifToolWrapper.getMetaData(sessionid);

			// Try to find GPS position
			GeoPosition geoPosition = null;

			// EXIF GPS data takes precedence over XMP. If neither is present, the pair holds a
			// null position; that is not a failure and errorCause is left unchanged.
			if (metaData.hasGPSInformation()) {
				geoPosition = metaData.getGeoPosition();
			} else if (metaData.hasXmpGPSInformation()) {
				geoPosition = metaData.getXmpGeoPosition();
			}

			// Commit the session
			exifToolWrapper.commitSession(sessionid, true, true);

			// Return the file with its position
			return new Pair<File, GeoPosition>(file, geoPosition);
		} catch (IllegalArgumentException e) {
			logger.severe("Could not read metadata: " + e.getMessage() + " - File: " + file.getPath());
			// Each failure overwrites errorCause, and a later success never clears it.
			errorCause = e;

			// Rollback session on the exiftool instance
			try {
				// Failures of the rollback itself are dropped, so errorCause keeps the exception
				// that caused the rollback.
				exifToolWrapper.rollbackSession(sessionid);
			} catch (InvalidKeyException e1) {
				// Ignore, just clean up...
			}
		} catch (InvalidKeyException e) {
			logger.severe("Could not initiate session: " + e.getMessage() + " - File: " + file.getPath());
			errorCause = e;

			// Rollback session on the exiftool instance
			try {
				exifToolWrapper.rollbackSession(sessionid);
			} catch (InvalidKeyException e1) {
				// Ignore, just clean up...
			}
		} catch (GenericWrapperOperationException e) {
			logger.severe("Exiftool operation failed: " + e.getMessage() + " - File: " + file.getPath());
			errorCause = e;

			// Rollback session on the exiftool instance
			try {
				exifToolWrapper.rollbackSession(sessionid);
			} catch (InvalidKeyException e1) {
				// Ignore, just clean up...
			}
		}

		// Reached only through one of the handlers. Callers get null instead of an exception.
		return null;
	}

	/**
	 * @see ExifToolWorkerWorkPackage#clone()
	 */
	@Override
	public Object clone() {
		// The protected no-argument constructor leaves fields at their defaults, and cloneValues
		// then fills in the copied state.
		ReadGpsPositionWorkPackage clone = new ReadGpsPositionWorkPackage();
		return cloneValues(clone);
	}

	/**
	 * @see ExifToolWorkerWorkPackage#run(ExifToolWrapper)
	 */
	@Override
	public void run(ExifToolWrapper exifToolWrapper) {
		this.readGPSPosition(exifToolWrapper);
	}

	/**
	 * Get the current GPS location info
	 * 
	 * @return the current {@link GPSLocationInfo}
	 */
	public GPSLocationInfo getCurLocInfo() {
		// Returns the shared instance, not a copy. A clone holds its own copy made by cloneValues.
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
