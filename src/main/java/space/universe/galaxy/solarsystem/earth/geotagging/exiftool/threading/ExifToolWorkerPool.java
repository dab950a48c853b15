package space.universe.galaxy.solarsystem.earth.geotagging.exiftool.threading;

import space.universe.galaxy.solarsystem.earth.commons.thread.QueuedWorkerPool;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;
import space.universe.galaxy.solarsystem.earth.geotagging.exiftool.BadgeCountHandlerThread;
import space.universe.galaxy.solarsystem.earth.geotagging.exiftool.ExifToolWorkerWorkPackage;

/**
 * Worker pool for ExifTool Wrapper class
 */
public class ExifToolWorkerPool extends QueuedWorkerPool {

	/**
	 * Create a new worker pool instance with a minimum size of 5 threads.
	 * 
	 * @param workerClass
	 *            Class of the worker to work with (mostly working subclasses of
	 *            PoolWorker...)
	 * @param dockBadgeCount
	 *            True if the badge count entry shall be added or false otherwise
	 * 
	 * @exeption Exceptions during the creation of the internal worker threads
	 *           are passed to the caller
	 */		
	public ExifToolWorkerPool(Class workerClass, boolean dockBadgeCount)
			throws Exception {
		// The minimum is fixed at 5. The maximum is left to QueuedWorkerPool.
		super(workerClass, 5);

		init(dockBadgeCount);		
	}

	/**
	 * Create a new worker pool instance
	 * 
	 * @param workerClass
	 *            Class of the worker to work with (mostly working subclasses of
	 *            PoolWorker...)
	 * @param minimumSize
	 *            Minimum number of threads to be kept within the pool if
	 *            outstanding work packages are removed from the queue
	 * @param dockBadgeCount
	 *            True if the badge count entry shall be added or false otherwise
	 * 
	 * @exeption Exceptions during the creation of the internal worker threads
	 *           are passed to the caller
	 */
	public ExifToolWorkerPool(Class workerClass, int minimumSize, boolean dockBadgeCount)
			throws Exception {		
		super(workerClass, minimumSize);
		
		init(dockBadgeCount);
	}

	/**
	 * Create a new worker pool instance
	 * 
	 * @param workerClass
	 *            Class of the worker to work with (mostly working subclasses of
	 *            PoolWorker...)
	 * @param minimumSize
	 *            Minimum number of threads to be kept within the pool if
	 *            outstanding work packages are removed from the queue
	 * @param maximumSize
	 *            Maximum number of threads to be used
	 * @param dockBadgeCount
	 *            True if the badge count entry shall be added or false otherwise
	 * 
	 * @exeption Exceptions during the creation of the internal worker threads
	 *           are passed to the caller
	 */
	public ExifToolWorkerPool(Class workerClass, int minimumSize,
			int maximumSize, boolean dockBadgeCount) throws Exception {
		super(workerClass, minimumSize, maximumSize);
		
		init(dockBadgeCount);
	}
	
	private void init(boolean dockBadgeCount) {
		// On OS X, add the pool to the global badge count handler...
		if (true == dockBadgeCount && true == SystemUtils.isMacOSX()) {			
			// Registration needs both the flag and Mac OS X. The badge handler then holds a
			// reference to this pool.
			BadgeCountHandlerThread.getInstance().addPool(this);
		}
	}

	/**
	 * Enqueue the given ExifToolWorkerWorkPackage and assign it to one of the
	 * internal workerthreads or create a new worker thread.
	 * 
	 * @param data
	 *            ExifToolWorkerWorkPackage to be executed
	 * 
	 * @throws InstantiationException
	 *             If the worker class could not be instantiated via default
	 *             constructor
	 */
	@Override
	public void performWork(Object data) throws InstantiationException {
		if (data instanceof ExifToolWorkerWorkPackage) {
			// Each package is cloned, so result and errorCause are set on the copy, not on the
			// object passed in. Anything that is not an ExifToolWorkerWorkPackage throws
			// IllegalArgumentException.
			super.performWork(((ExifToolWorkerWorkPackage) data).clone());
		} else {
			throw new IllegalArgumentException(
					"Data is not a valid instanceof ExifToolWorkerWorkPackage");
		}
	}
}
