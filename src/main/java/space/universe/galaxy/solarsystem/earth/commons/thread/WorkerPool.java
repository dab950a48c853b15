/*
 * Runs jobs on a bounded set of threads, each wrapping a new instance of the given PoolWorker
 * class. performWork hands a job to an idle thread from the _waiting stack, starts a new thread
 * while fewer than _max exist, or else queues the job. When a thread finishes a job, _push feeds
 * it the next queued job, parks it back on the stack, or tells it to end. Both decide while
 * holding the _waiting monitor. Shutdown needs stopExecutionAndClearQueue first, then
 * synchronisedWaitForThreadsToEnd.
 */
package space.universe.galaxy.solarsystem.earth.commons.thread;

import java.util.Stack;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.utils.Queue;

public class WorkerPool {

	private static final CommonLogger logger = CommonLogger.getLogger(WorkerPool.class.getName());

	/**
	 * Idle threads blocked in wait(); the stack also serves as the lock for pool decisions.
	 */
	private Stack<WorkerThread> _waiting;
	private int _max;
	/**
	 * Threads started and not yet ended, idle or busy.
	 */
	private int _current;
	private final int _priority;
	private Class<PoolWorker> _workerClass;
	private Queue<Object> _queue;
	private boolean interrupted = false;

	public WorkerPool(int loNumberOfThreads, Class workerClass, int loPriority) throws Exception {
		init(loNumberOfThreads, workerClass, loPriority);
		_priority = loPriority;
	}

	private void init(int loNumberOfThreads, Class workerClass, int loPriority) throws Exception {
		_max = loNumberOfThreads;
		_current = 0;
		_waiting = new Stack<WorkerThread>();
		_workerClass = workerClass;
		_queue = new Queue<Object>();
		int count = 0;
		// Prestarts half the threads, rounded down: with _max 5, Worker#0 and Worker#1 start idle
		// and the rest are created on demand.
		while (count < (_max / 2)) {
			PoolWorker pw = _workerClass.newInstance();
			WorkerThread wt = new WorkerThread("Worker#" + count, pw);
			wt.setPriority(loPriority);
			logger.fine("Starting worker Thread: " + wt.getName());
			wt.start();
			_waiting.push(wt);
			_current++;
			count++;
		}
	}

	public void performWork(Object obj) throws InstantiationException {
		WorkerThread wt = null;
		if (true == interrupted) {
			return;
		}
		synchronized (_waiting) {
			if (_waiting.empty()) {
				// No idle thread and the limit is reached, so the job waits until a finishing
				// thread takes it in _push.
				if (_current >= _max) {
					logger.fine("All workers are busy --> queuing job");
					_queue.enqueue(obj);
					return;
				}
				try {
					PoolWorker pw = _workerClass.newInstance();
					// The counter is raised under the lock, so concurrent callers cannot start
					// more than _max threads.
					wt = new WorkerThread("Worker#" + _current++, pw);
					wt.setPriority(_priority);
					logger.fine("Starting worker Thread: " + wt.getName());
					wt.start();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
					throw new InstantiationException(e.getMessage());
				}
			} else {
				wt = _waiting.pop();
				logger.fine("Starting to work on job: " + wt.getName());
			}
		}
		// A just-started thread that has not reached wait() still sees _data set and skips
		// waiting, so this wake is not lost.
		wt.wake(obj);
	}

	/**
	 * Hands the next queued job to the worker or parks it as waiting.
	 * 
	 * @return true if the worker thread should end
	 */
	private boolean _push(WorkerThread wt) {
		boolean ret = false;
		synchronized (_waiting) {
			// If the idle stack already holds _max threads, this one ends rather than parking.
			if (_waiting.size() >= _max) {
				ret = true;
				logger.fine("Stopping execution of worker: " + wt.getName());
				if (_current > 0) {
					// decrement counter, since worker thread will be killed
					_current--;
				}
			} else {
				ret = false;
				if (false == _queue.isEmpty() && false == interrupted) {
					logger.fine("Getting job from queue...: " + wt.getName());
					logger.fine("Starting to work on job: " + wt.getName());
					// run already holds this thread's monitor, so wake only sets _data and the
					// loop processes it without waiting.
					wt.wake(_queue.dequeue());
				} else if (false == interrupted) {
					logger.fine("finished execution, waiting for next job: " + wt.getName());
					_waiting.push(wt);
				} else {
					ret = true;
					logger.fine("Execution was interrupted --> killing myself: " + wt.getName());
					if (_current > 0) {
						// decrement counter, since worker thread will be killed
						_current--;
					}
				}
			}
		}
		return ret;
	}

	protected boolean containsQueuedJobs() {
		return (!_queue.isEmpty());
	}

	public int getNumberOfQueuedJobs() {
		return _queue.size();
	}

	public int getNumberOfActiveJobs() {
		return (_current - _waiting.size());
	}

	public void stopExecutionAndClearQueue() {
		// Set before clearing, so woken or finishing threads end in _push instead of parking
		// again.
		interrupted = true;
		synchronized (_waiting) {
			while (_queue.size() > 0) {
				_queue.dequeue();
			}
		}
	}

	/**
	 * Parked threads are woken with null and end only if interrupted is set. Polls _current up to
	 * 30 times at millis/30 after a one-second pause, so millis 3000 waits at most about 4 s.
	 */
	public void synchronisedWaitForThreadsToEnd(long millis) {
		int tries = 30;
		// notify possibly waiting WorkerThreads
		logger.fine("Currently waiting workers: " + _waiting.size());
		// Wakes happen outside the _waiting lock because a worker holds its own monitor when _push
		// takes _waiting; the opposite order here could deadlock.
		Stack<WorkerThread> parked = new Stack<WorkerThread>();
		synchronized (_waiting) {
			parked.addAll(_waiting);
			_waiting.clear();
		}
		for (WorkerThread wt : parked) {
			wt.wake(null);
		}
		// wait a second for running threads to finish their work
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
		}
		while (_current > 0 && tries > 0) {
			tries--;
			try {
				logger.fine("Waiting for Workers to finish... (" + (tries + 1) + ")");
				Thread.sleep(millis / 30);
			} catch (InterruptedException ie) {
			}
		}
	}

	/**
	 * Loops: wait for a job, run it on its own PoolWorker, then ask _push whether to continue.
	 */
	class WorkerThread extends Thread {

		private PoolWorker _worker;
		private Object _data;

		WorkerThread(String name, PoolWorker worker) {
			super(name);
			_worker = worker;
			_data = null;
		}

		/**
		 * A null argument wakes the thread without a job, as at shutdown.
		 */
		synchronized void wake(Object data) {
			_data = data;
			this.notify();
		}

		@Override
		public synchronized void run() {
			boolean done = false;
			while (!done) {
				if (_data == null) {
					try {
						this.wait();
					} catch (InterruptedException ie) {
						ie.printStackTrace();
						// After an interrupt the loop re-checks _data instead of ending.
						continue;
					}
				}
				if (_data != null) {
					_worker.run(_data);
				}
				// Cleared before _push, since _push may hand over the next job through wake.
				_data = null;
				done = _push(this);
			}
		}
	}

}
