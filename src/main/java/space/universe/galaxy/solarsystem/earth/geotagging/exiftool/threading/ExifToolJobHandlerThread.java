package space.universe.galaxy.solarsystem.earth.geotagging.exiftool.threading;

import space.universe.galaxy.solarsystem.earth.commons.utils.Queue;
import space.universe.galaxy.solarsystem.earth.geotagging.exiftool.ExifToolWorkerWorkPackage;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.ExifToolWrapper;

/**
 * ExifTool job thread handling meta data operations
 *
 */
public class ExifToolJobHandlerThread extends Thread {

	/** Job handler thread instance */
	private static ExifToolJobHandlerThread instance = null;

	/** Job queue */
	private Queue<ExifToolWorkerWorkPackage> _queue;

	/** ExifTool Wrapper - TODO: Remove unused instance... */
	ExifToolWrapper etw = new ExifToolWrapper();

	/** Worker pool processing the jobs */
	private ExifToolWorkerPool pool;

	/** Number of threads to be initiated with the worker pool */
	private static final int WORKER_POOL_WORKER_COUNT = 5;

	/**
	 * Get singelton instance
	 * 
	 * @return FileJobHandlerThread instance
	 */
	public static ExifToolJobHandlerThread getInstance() {
		// Created and started on the first call. Later calls return the same running thread.
		if (null == instance) {
			instance = new ExifToolJobHandlerThread();

			// Setup and enable
			instance.setName("FileJobHandlerThread");
			instance.setPriority(Thread.NORM_PRIORITY);
			instance.start();
		}

		return instance;
	}

	/**
	 * Create a new ExifToolJobHandlerThread instance
	 */
	private ExifToolJobHandlerThread() {
		_queue = new Queue<ExifToolWorkerWorkPackage>();
	}

	/**
	 * Thread run method
	 */
	@Override
	public void run() {
		while (false == this.isInterrupted()) {
			// Any exception escaping this block, including InterruptedException from wait, returns
			// and ends the thread for good.
			try {
				// Get job from queue
				ExifToolWorkerWorkPackage etwwp;

				// Uses the same monitor as executeWorkPackage, so its notify wakes this wait.
				synchronized (this) {
					if (true == this._queue.isEmpty()) {
						// Wait for new jobs
						this.wait();
					}

					// Remove element from queue to work on...
					etwwp = _queue.dequeue();
				}

				// Create worker pool if not done
				if (null == pool) {
					// Created lazily on the first job, with minimum and maximum both 5 and badge
					// counting requested. If creation fails, pool stays null.
					try {
						pool = new ExifToolWorkerPool(ExifToolWorker.class,
								WORKER_POOL_WORKER_COUNT,
								WORKER_POOL_WORKER_COUNT, true);
					} catch (Exception ex1) {
						System.err
								.println("Could not create ExifToolWorkerPool");
						continue;
					}
				}

				// Worker pool to work on the given job
				try {
					// The pool clones the package again, so the worker runs on a second copy.
					pool.performWork(etwwp);
				} catch (InstantiationException ex) {
					System.err.println("Could not add job to ExifToolWorkerPool");
				}
			} catch (Exception ex) {
				// Ignore
				return;
			}
		}
	}

	/**
	 * Add a new job to the queue
	 * 
	 * @param etwwp
	 *            Job to be executed as soon as the thread reaches the element
	 *            in the queue
	 */
	public synchronized void executeWorkPackage(ExifToolWorkerWorkPackage etwwp) {
		// A clone is queued, so the caller can change or reuse its package after this returns.
		_queue.enqueue((ExifToolWorkerWorkPackage) etwwp.clone());

		// There is only one waiting consumer, this thread, so notify is enough.
		this.notify();
	}

	/**
	 * Get number of queued jobs
	 * 
	 * @return Number of queued elements
	 */
	public int getNumberOfQueuedJobs() {
		// Counts only what the pool holds. Packages still in _queue are not included, and the
		// count is 0 before the first job creates the pool.
		if (null != pool) {
			return pool.getNumberOfQueuedJobs();
		}

		return 0;
	}

	/**
	 * Get number of active jobs - e.g. being processed
	 * 
	 * @return Number of active jobs
	 */
	public int getNumberOfActiveJobs() {
		if (null != pool) {
			return pool.getNumberOfActiveJobs();
		}

		return 0;
	}

	/**
	 * Get number of jobs being pending for processing --> total number of jobs
	 * 
	 * @return Number of queued jobs plus number of active jobs
	 */
	public int getNumberOfPendingJobs() {
		// For example, 3 queued plus 5 active gives 8.
		return this.getNumberOfQueuedJobs() + this.getNumberOfActiveJobs();
	}

	/**
	 * Stop execution of all active jobs and clear the workpool
	 */
	public void stopExecutionAndClearQueue() {
		// Packages still in _queue are discarded, then the pool is stopped and cleared.
		synchronized (this) {
			while (false == this._queue.isEmpty()) {
				this._queue.dequeue();
			}
		}
		if (null != pool) {
			pool.stopExecutionAndClearQueue();
		}
	}

	/**
	 * Synchronized wait for all threads to be ended...
	 */
	public void synchronisedWaitForThreadsToEnd(long dieTimeoutMillisec) {
		if (null != pool) {
			pool.synchronisedWaitForThreadsToEnd(dieTimeoutMillisec);
		}
	}
}
