/*
 * Subclass of WorkerPool whose constructors default to one thread and normal priority. With one
 * thread, the pool prestarts none (1 / 2 = 0), so the first job creates it.
 */
package space.universe.galaxy.solarsystem.earth.commons.thread;

public class QueuedWorkerPool extends WorkerPool {

	public QueuedWorkerPool(Class workerClass) throws Exception {
		super(1, workerClass, Thread.NORM_PRIORITY);
	}

	public QueuedWorkerPool(Class workerClass, int numberOfThreads) throws Exception {
		super(numberOfThreads, workerClass, Thread.NORM_PRIORITY);
	}

	public QueuedWorkerPool(Class workerClass, int numberOfThreads, int loPriority) throws Exception {
		super(numberOfThreads, workerClass, loPriority);
	}
}
