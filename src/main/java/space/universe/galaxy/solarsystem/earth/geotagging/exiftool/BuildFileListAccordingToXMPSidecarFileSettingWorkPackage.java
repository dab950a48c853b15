package space.universe.galaxy.solarsystem.earth.geotagging.exiftool;

import com.adobe.xmp.XMPException;
import com.adobe.xmp.XMPMeta;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import space.universe.galaxy.solarsystem.earth.commons.gps.GPSLocationInfo;
import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.thread.PoolWorkerWorkFinishedEvent;
import space.universe.galaxy.solarsystem.earth.commons.utils.FileUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.filters.SpecialFileFilter;
import space.universe.galaxy.solarsystem.earth.commons.xmp.XMPSidecarHandler;
import space.universe.galaxy.solarsystem.earth.commons.xmp.XMPTag;
import space.universe.galaxy.solarsystem.earth.geotagging.GeoTaggerSettings;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.ExifToolImageFileFilter;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.ExifToolWrapper;
import space.universe.galaxy.solarsystem.earth.wrapper.exceptions.GenericWrapperOperationException;

/**
 * Emits one work-finished event for each file chosen according to the XMP sidecar setting.
 */
public class BuildFileListAccordingToXMPSidecarFileSettingWorkPackage extends ExifToolWorkerWorkPackage {
	
	/**
	 * Holds the CommonLogger for use
	 */
	private static final CommonLogger logger = CommonLogger.getLogger(BuildFileListAccordingToXMPSidecarFileSettingWorkPackage.class.getName());
	/**
	 * A single handler is shared by all instances of this work package.
	 */
	private static final XMPSidecarHandler handler = new XMPSidecarHandler(true);
	
	/**
	 * Holds the filter concerned xmp files need to fullfill
	 */
	private FileFilter xmpFileFilter = new SpecialFileFilter(new String[] {"xmp"});	
	
	/**
	 * Holds the filter concerned image files need to fullfill
	 */
	private FileFilter imageFileFilter = new ExifToolImageFileFilter(false);
	
	/**
	 * Sorts the input in place, then fires events only for the files selected by the current
	 * sidecar setting.
	 */
	private void buildFileListAccordingToXMPSidecarFileSetting(ExifToolWrapper exifToolWrapper) {	
		
		Collections.sort(getImageFiles());
		
		switch (settings.getXmpsidecarFileHandling().getState()) {
			// Only files the image filter accepts are emitted; every other file is logged as
			// skipped.
			case IMAGE_ONLY_SKIP_XMP : {
				for (File imageFile : getImageFiles()) {
					if (true == imageFileFilter.accept(imageFile)) {
						// Event afeuern
						PoolWorkerWorkFinishedEvent event = new PoolWorkerWorkFinishedEvent(this, this, imageFile);		
								
						eventFramework.fireEventAsynchronously(0, event);
					} else {
						logger.warning("<html>Skipped file: <strong>\""+imageFile.getName()+"\"</strong> (because of \"images only\" configuration)</html>", imageFile);
					}
				}
			} break;
			
			// Only files with the xmp extension are emitted; every other file is logged as
			// skipped.
			case SKIP_IMAGE_XMP_ONLY : {
				for (File imageFile : getImageFiles()) {
					if (true == xmpFileFilter.accept(imageFile)) {
						// Event afeuern
						PoolWorkerWorkFinishedEvent event = new PoolWorkerWorkFinishedEvent(this, this, imageFile);		
								
						eventFramework.fireEventAsynchronously(0, event);
					} else {
						logger.warning("<html>Skipped image: <strong>\""+imageFile.getName()+"\"</strong> (because of \"xml only\" configuration)</html>", imageFile);
					}
				}
			} break;
				
			// Maps are keyed by absolute path, so duplicate paths collapse into one entry; a file
			// accepted by both filters lands in both maps.
			case IMAGE_IF_SINGLE_XMP_IF_AVAILABLE : {
				Map<String, File> imageStack = new HashMap<String, File>();
				Map<String, File> xmpStack = new HashMap<String, File>();
				ArrayList<File> fileStack = new ArrayList<File>();
				
				// Make map of image names and xmp names for later use
				for (File imageFile : getImageFiles()) {
					if (true == xmpFileFilter.accept(imageFile)) {
						xmpStack.put(imageFile.getAbsolutePath(), imageFile);
					}
					
					if (true == imageFileFilter.accept(imageFile)) {
						imageStack.put(imageFile.getAbsolutePath(), imageFile);
					}
				}
				
				// now build list of filenames which should be preferred	
				
				Iterator<Map.Entry<String, File>> imageIterator = imageStack.entrySet().iterator();
				while (imageIterator.hasNext()) {
					Map.Entry<String, File> imageMapIt = imageIterator.next();
					File relatedImage = null;
					
					// Check for xmp file matching image file - first look inside xmp, than into file names
					relatedImage = checkForXMPSidecarFile(exifToolWrapper, imageMapIt.getValue());
					
					if (null != relatedImage) {
						logger.print("<html>Found xmp file: \""+relatedImage.getName()+"\" belonging to image: <strong>\""+imageMapIt.getValue().getName()+"\"</strong> (will use xmp file as target)</html>", imageMapIt.getValue());
						// add xmp found to filestack
						fileStack.add(relatedImage);
						
						// only interested for not-existing xmp files -> so remove all files which belong to an xmp-file 
						if (xmpStack.containsKey(relatedImage.getAbsolutePath())) {
							xmpStack.remove(relatedImage.getAbsolutePath());
						}
					} else {
						logger.print("<html>Did not found xmp file belonging to image: <strong>\""+imageMapIt.getValue().getName()+"\"</strong> (will write to original image file)</html>", imageMapIt.getValue());
						// add image file to filestack
						fileStack.add(imageMapIt.getValue());
					}
					
					// Remove image from stack
					imageIterator.remove();
				}
				
				// now add remaining xmp files - there are only xmp files
				Iterator<Map.Entry<String, File>> xmpIterator = xmpStack.entrySet().iterator();
				// Whatever is left are xmp files that no image claimed; they are emitted as
				// targets of their own.
				while (xmpIterator.hasNext()) {
					fileStack.add(xmpIterator.next().getValue());
					
					// Remove xmp from stack
					xmpIterator.remove();						
				}
				
				// sort the files
				Collections.sort(fileStack);
				
				for (File file : fileStack) {
					// Event afeuern
					PoolWorkerWorkFinishedEvent event = new PoolWorkerWorkFinishedEvent(this, this, file);		
							
					eventFramework.fireEventAsynchronously(0, event);
				}
			} break;
					
			// Every input file is emitted, unfiltered.
			case BOTH: {				
				for (File file : getImageFiles()) {
					// Event afeuern
					PoolWorkerWorkFinishedEvent event = new PoolWorkerWorkFinishedEvent(this, this, file);		
							
					eventFramework.fireEventAsynchronously(0, event);
				}
			} break;
		}
	}
	
	public BuildFileListAccordingToXMPSidecarFileSettingWorkPackage(List<File> imageFiles, GeoTaggerSettings settings, GPSLocationInfo curLocInfo, List<String> args) {
		super(imageFiles, settings, curLocInfo, args);
	}

	public BuildFileListAccordingToXMPSidecarFileSettingWorkPackage(File imageFile, GeoTaggerSettings settings, GPSLocationInfo curLocInfo, List<String> args) {
		super(imageFile, settings, curLocInfo, args);
	}
	
	public BuildFileListAccordingToXMPSidecarFileSettingWorkPackage() {
		super();
	}
	
	/**
	 * Applies on the given imageFile to check for an related XMP Sidecar file.
	 * If several are found only on file is returned. Files are identified by the 
	 * crs:RawFileName property inside the xmp, otherwise by matching file names.
	 * 
	 * @param exifToolWrapper wrapper of the running work package
	 * @param imageFile the image to find the sidecar file for
	 * @return the matching xmp sidecar file or null if none was found
	 */
	private File checkForXMPSidecarFile(ExifToolWrapper exifToolWrapper, File imageFile) {
		logger.fine("Try to find XMP sidecar file for image: "+imageFile.getPath());
		
		File parentImageFile = FileUtils.getContainingDirectory(imageFile); 
		
		// Without a containing directory no search is done and null is returned.
		if (null != parentImageFile) {
			// List all files in the image file directory and check whether they are XMP Sidecar files referencing the image
			for (File xmpSidecar : parentImageFile.listFiles()) {
				// Check for identity in content
				if (xmpFileFilter.accept(xmpSidecar)) {
					UUID uuid = null;
					// Open the Sessions for the specific file to read metadata
					try {
						// A session is opened for each candidate sidecar and committed right after
						// its metadata is read.
						uuid = handler.openSession(xmpSidecar, false, true, false);
						
						// Get the meta data for the file from the xmp sidecar file
						XMPMeta xmpMetaData = handler.getMetaData(uuid);
						
						// Close the session explicitly to release resources
						handler.commitSession(uuid);
		
						// Check the raw file name stored in the xmp - not null is needed to be testet 
						if (null != xmpMetaData) {
							// try to read the file names of the references image from the xmp
							String rawFileName = XMPTag.XMP_TAG_CRS_RAWFILENAME.getPropertyString(xmpMetaData);
							if (null != rawFileName) {
								
								// Compares against the image's bare file name, exactly and
								// case-sensitively.
								if (rawFileName.equals(imageFile.getName())) {
									logger.fine("Found XMP sidecar file (by content): "+xmpSidecar.getName());
									return xmpSidecar;
								}
							}
						}
					} catch (IllegalArgumentException e) {
						logger.severe("Could not read xmp: "+e.getMessage()+" - File: "+xmpSidecar.getPath());
						errorCause = e;
						try {
							// Rollback the session
							handler.rollbackSession(uuid);
						} catch (InvalidKeyException inE) {
							// Session was not successfully opened
						}
					} catch (InvalidKeyException e) {
						logger.severe("Could not initiate session: "+e.getMessage()+" - File: "+xmpSidecar.getPath());
						errorCause = e;
						try {
							// Rollback the session
							handler.rollbackSession(uuid);
						} catch (InvalidKeyException inE) {
							// Session was not successfully opened
						}
					} catch (GenericWrapperOperationException e) {
						logger.severe("Wrapper operation failed: "+e.getMessage()+" - File: "+xmpSidecar.getPath());
						errorCause = e;
						try {
							// Rollback the session
							handler.rollbackSession(uuid);
						} catch (InvalidKeyException inE) {
							// Session was not successfully opened
						}
					} catch (FileNotFoundException e) {
						logger.severe("Exiftool operation failed: "+e.getMessage()+" - File: "+xmpSidecar.getPath());
						errorCause = e;
						try {
							// Rollback the session
							handler.rollbackSession(uuid);
						} catch (InvalidKeyException inE) {
							// Session was not successfully opened
						}
					} catch (XMPException e) {
						logger.fine("XMP parsing failed: "+e.getMessage()+" - File: "+xmpSidecar.getPath());
						errorCause = e;
						try {
							// Rollback the session
							handler.rollbackSession(uuid);
						} catch (InvalidKeyException inE) {
							// Session was not successfully opened
						}
					} catch (Exception e) {
						logger.fine("Search for XMP failed: "+e.getMessage()+" - File: "+xmpSidecar.getPath());
						errorCause = e;
						try {
							// Rollback the session
							handler.rollbackSession(uuid);
						} catch (InvalidKeyException inE) {
							// Session was not successfully opened
						}
					}
				}
			}
			
			// List all files in the image file directory and check whether they are XMP Sidecar files with identical names (backup if no identity match was possible)
			for (File xmpSidecar : parentImageFile.listFiles()) {
				// Check for identity in file name
				if (xmpFileFilter.accept(xmpSidecar)) {
					try {
						// Check filenames
						String fileName = FileUtils.getFileOnly(FileUtils.exchangeFileExtension(xmpSidecar.getPath(), FileUtils.getFileExtension(imageFile)));
						
						if (null != fileName) {
							if (fileName.equals(imageFile.getName())) {
								logger.fine("Found XMP sidecar file (by filename): "+xmpSidecar.getName());
								return xmpSidecar;
							}
						}
					} catch (IllegalArgumentException e) {
						logger.severe("Could not read xmp: "+e.getMessage()+" - File: "+xmpSidecar.getPath());
						errorCause = e;
					} catch (Exception e) {
						logger.fine("Search for XMP failed: "+e.getMessage()+" - File: "+xmpSidecar.getPath());
						errorCause = e;
					}
				}
			}
		}
		
		// Reached when neither pass found a match or the image has no containing directory.
		return null;
	}
	
	@Override
	public Object clone() {
		// Clones by filling a fresh instance through cloneValues.
		return cloneValues(new BuildFileListAccordingToXMPSidecarFileSettingWorkPackage());
	}
	
	@Override
	public void run(ExifToolWrapper exifToolWrapper) {
		this.buildFileListAccordingToXMPSidecarFileSetting(exifToolWrapper);
	}

	/**
	 * @return the curLocInfo
	 */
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
