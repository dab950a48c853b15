/*
 * Work package whose run, when the GPS handling setting asks for automatic lookup, reads each
 * sorted image file's GPS position and reverse-geocodes it with the YahooPlaceFinder. For each
 * success it fires an asynchronous PoolWorkerWorkFinishedEvent pairing the file with the first
 * location found. Failed or empty lookups produce no event.
 */
package space.universe.galaxy.solarsystem.earth.geotagging.exiftool;

import java.io.File;
import java.util.Collections;
import java.util.List;

import space.universe.galaxy.solarsystem.earth.commons.geocoding.ypf.YahooPlaceFinder;
import space.universe.galaxy.solarsystem.earth.commons.gps.GPSLocationInfo;
import space.universe.galaxy.solarsystem.earth.commons.gps.GeoPosition;
import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.thread.PoolWorkerWorkFinishedEvent;
import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;
import space.universe.galaxy.solarsystem.earth.geotagging.GeoTaggerSettings;
import space.universe.galaxy.solarsystem.earth.geotagging.setting.GPSPositionHandlingSetting;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.ExifToolWrapper;

public class AutoRetrieveLocInfosWorkPackage extends ReadGpsPositionWorkPackage {
	
	/**
	 * Holds the CommonLogger for use
	 */
	private static final CommonLogger logger = CommonLogger.getLogger(AutoRetrieveLocInfosWorkPackage.class.getName());
	
	/**
	 * Each instance, including every clone made through the no-arg constructor, gets its own
	 * finder from this initializer.
	 */
	protected YahooPlaceFinder ypf = new YahooPlaceFinder();
	
	private void autoRetrieveLocInfos(ExifToolWrapper exifToolWrapper) {
		
		// Sorts the list returned by getImageFiles in place, in File's natural path order, so
		// events are fired in that order.
		Collections.sort(getImageFiles());
		
		for (File file : getImageFiles()) {					
			// only retrieve location info if wanted (save some bandwidth with this :))
			if (settings.getGpsDataHandling().getState() == GPSPositionHandlingSetting.GPSPositionHandlingSettingValues.WRITE_CURR_LOCINFO_TO_FILES_WITHOUT_GPS_AUTO_RETRIEVE_LOCINFO_FOR_FILES_WITH_GPS) {
				
				final Pair value = readGPSPosition(exifToolWrapper, file);				
				
				List<GPSLocationInfo> location = null;
				// The cast and the lookup share this try block. A null pair, a second element that
				// is not a GeoPosition, or a failed lookup all surface as a RuntimeException,
				// which is logged and leaves location null, so the file is skipped.
				try {
					location = ypf.retrieveLocation((GeoPosition)value.getSecond(), settings.getAddressInfoLanguage(), settings.getWriteGPSAltitudeSetting());
				} catch (RuntimeException e) {
					logger.severe("Could not load location information!", e);
				}
				
				// nothing to report if no location could be retrieved
				if (null == location || location.isEmpty()) {
					continue;
				}
							
				// Event afeuern
				PoolWorkerWorkFinishedEvent event = new PoolWorkerWorkFinishedEvent(this, this, new Pair(file, location.get(0)));	
						
				eventFramework.fireEventAsynchronously(0, event);
			}			
		}
	}
	
	public AutoRetrieveLocInfosWorkPackage(List<File> imageFiles, GeoTaggerSettings settings, GPSLocationInfo curLocInfo, List<String> args) {
		super(imageFiles, settings, curLocInfo, args);
	}

	public AutoRetrieveLocInfosWorkPackage(File imageFile, GeoTaggerSettings settings, GPSLocationInfo curLocInfo, List<String> args) {
		super(imageFile, settings, curLocInfo, args);
	}
	
	public AutoRetrieveLocInfosWorkPackage() {
		super();
	}
	
	@Override
	public Object clone() {
		return cloneValues(new AutoRetrieveLocInfosWorkPackage());
	}
	
	@Override
	public void run(ExifToolWrapper exifToolWrapper) {
		this.autoRetrieveLocInfos(exifToolWrapper);
	}

	/**
	 * @return the curLocInfo
	 */
	@Override
	public GPSLocationInfo getCurLocInfo() {
		return curLocInfo;
	}

	/**
	 * @return the errorCause
	 */
	@Override
	public Exception getErrorCause() {
		return errorCause;
	}
}
