/*
 * Adapts the pool's generic worker callback to ExifTool jobs: each worker keeps one wrapper and
 * passes it to every work package it runs.
 */
package space.universe.galaxy.solarsystem.earth.geotagging.exiftool.threading;

import space.universe.galaxy.solarsystem.earth.commons.thread.PoolWorker;
import space.universe.galaxy.solarsystem.earth.geotagging.exiftool.ExifToolWorkerWorkPackage;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.ExifToolWrapper;

/**
 * Simple worker thread for ExifTool processing
 * 
 */
public class ExifToolWorker implements PoolWorker {

	/** ExifTool Wrapper engine */
	private ExifToolWrapper etw = new ExifToolWrapper();

	/**
	 * Null or any object that is not an ExifToolWorkerWorkPackage fails with
	 * IllegalArgumentException, because instanceof is false for null.
	 */
	public void run(Object data) {
		if (data instanceof ExifToolWorkerWorkPackage) {
			ExifToolWorkerWorkPackage etwwp = (ExifToolWorkerWorkPackage) data;

			etwwp.run(this.etw);
		} else {
			throw new IllegalArgumentException(
					"Data != ExifToolWorkerWorkPackage");
		}
	}
}
