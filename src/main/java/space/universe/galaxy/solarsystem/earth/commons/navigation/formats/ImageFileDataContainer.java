/*
 * Keeps geo-positioned items and has a background daemon thread cluster them into distance-based
 * groups, which next() hands out one at a time in rotation. add and remove change the raw list
 * under listAccessLock, mark it dirty and wake the worker. The worker then rebuilds groupedList
 * and resets the shared iterator under the same lock. Callers see the new grouping only after the
 * worker has run, so size() and next() may reflect the previous state.
 */
package space.universe.galaxy.solarsystem.earth.commons.navigation.formats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import space.universe.galaxy.solarsystem.earth.commons.gps.GeoPosition;
import space.universe.galaxy.solarsystem.earth.commons.gps.GeoPositionProvider;
import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;

public class ImageFileDataContainer<T extends GeoPositionProvider> {
	private static final CommonLogger logger = CommonLogger.getLogger(ImageFileDataContainer.class.getName());
	private ArrayList<T> list = new ArrayList<T>();
	private ArrayList<posGroup<T>> groupedList = new ArrayList< posGroup<T> >();
	private Object listAccessLock = new Object();
	/**
	 * Cursor for next(); it is replaced whenever a regrouping finishes, so rotation restarts from
	 * the biggest group.
	 */
	Iterator<posGroup<T>> iter = groupedList.iterator();
	private int groupDistanceInMeters = 100;
	private WorkerThread worker;
	private boolean isDirty = true;
	
	public ImageFileDataContainer(int groupDistanceInMeters) {
		// The worker starts here, before the distance below is assigned, but it only groups after
		// its first wake.
		this();
		this.groupDistanceInMeters = groupDistanceInMeters; 
	}
	
	public ImageFileDataContainer() {
		init();
	}
	
	private void init() {
		worker = new WorkerThread("ImageFileDataContainer-Worker", this);
		worker.setPriority(Thread.MAX_PRIORITY / 2);
		worker.setDaemon(true);
		logger.fine("Starting worker Thread: " + worker.getName());
		worker.start();
	}
	
	private void groupByDistance() {
		groupByDistance(groupDistanceInMeters);
	}
	
	/**
	 * First builds, for every item, a candidate group of all other items within distance, which
	 * costs n² distance checks. Then it repeatedly takes the candidate with the most neighbours
	 * and drops candidates centred on one of its neighbours. Example with distance 60 and A–B 50
	 * m, B–C 50 m, A–C 100 m: the candidates are A{B}, B{A,C} and C{B}. B wins, A and C are
	 * dropped, and the result is the single group [B, A, C].
	 */
	private void groupByDistance(int distance) {
		synchronized (listAccessLock) {
			ArrayList<posGroup<T>> groupedList_tmp = new ArrayList<posGroup<T>>();
			// first create a posGroup with a T value and all within the distance
			for (T t : list) {
				posGroup<T> group = new posGroup<T>(t);
				for (T t_tmp : list) {
					// Skips the item itself, and any item equal to it, so a centre is never its
					// own neighbour.
					if(false == t.equals(t_tmp)) {
						System.out.println("dist: " + (GeoPosition.distanceInMeters(t.getGeoPosition(), t_tmp.getGeoPosition())));
						if (GeoPosition.distanceInMeters(t.getGeoPosition(), t_tmp.getGeoPosition()) <= distance) {
							group.add(t_tmp);
						}
					}
				}
				groupedList_tmp.add(group);
			}
			
			// create a new list with the biggest group first and all contained element removed
			groupedList = new ArrayList<posGroup<T>>();
			while (groupedList_tmp.size() > 0) {
				posGroup<T> biggestGroup = getBiggestGroup(groupedList_tmp);
				
				//remove all entried of the biggest group in the groupedList_tmp so they not be used again 
				for (T t : biggestGroup.getOtherValuesWithinDistance()) {
					Iterator<posGroup<T>> iter = groupedList_tmp.iterator();
					while( iter.hasNext() ) {
						posGroup<T> tmp = iter.next();
						// don't remove the biggesGroup itsself
						if ( false == tmp.equals(biggestGroup) && tmp.getValue().equals(t) ) {
							iter.remove();
						}
					}
				}
				// Removes the chosen centre from the remaining candidates' neighbour lists so it
				// is not handed out twice as a neighbour.
				for (posGroup<T> tmp : groupedList_tmp) {
					if ( null != tmp && false == tmp.equals(biggestGroup) && tmp.getOtherValuesWithinDistance().contains(biggestGroup.getValue())) {
						boolean rem = tmp.remove(biggestGroup.getValue());
						System.out.println("rem = " + rem);
					}
				}
				groupedList.add(biggestGroup);
				groupedList_tmp.remove(biggestGroup);
			}
			isDirty = false;
			iter = groupedList.iterator();
		}
	}
	
	private posGroup<T> getBiggestGroup(ArrayList<posGroup<T>> l) {
		posGroup<T> tmpPosGroup = null;
		int size = -1;
		for (posGroup<T> p : l) {
			// Strict comparison keeps the first candidate on ties; an empty list yields null,
			// which the caller's size check prevents.
			if(p.getOtherValuesWithinDistance().size() > size) {
				tmpPosGroup = p;
				size = tmpPosGroup.getOtherValuesWithinDistance().size();
			}
		}
		return tmpPosGroup;
	}
	
	public int add(T e) {
		return add(e,true);
	}
	
	private int add(T e, boolean wakeWorker) {
		int listSize;
		synchronized (listAccessLock) {
			list.add(e);
			listSize = list.size();
			isDirty = true;
		}
		
		if(wakeWorker) worker.wake();
		return listSize;
	}
	
	public void remove(T e) {
		remove(e,true);
	}
	
	private void remove(T e, boolean wakeWorker) {
		synchronized (listAccessLock) {
			list.remove(e);
			isDirty = true;
		}
		if(wakeWorker) worker.wake();
	}
	
	/**
	 * Looks up in the container and returns a list with elements next to each other.
	 * <br>
	 * The first element is the group's value, followed by all elements within the defined distance {@link #ImageFileDataContainer(int)}.
	 *  
	 * @return a List<T> with all neighbored elements grouped, or null if there are no groups
	 */
	public List<T> next() {
		// Only nudges the worker; the group returned below may still come from the previous
		// grouping.
		if(isDirty) { worker.wake(); }
		synchronized (listAccessLock) {
			// Wraps around to the first group once the rotation is exhausted.
			if( ! iter.hasNext() ) { iter = groupedList.iterator(); }
			if( iter.hasNext() ) {
				posGroup<T> next = iter.next();
				ArrayList<T> newList = new ArrayList<T>();
				newList.add(next.getValue());
				for (T t : next.getOtherValuesWithinDistance()) {
					newList.add(t);
				}
				// A fresh read-only copy, with the centre first, so callers cannot alter the
				// container's groups.
				return Collections.unmodifiableList(newList);
			} else {
				return null;
			}
		}
	}
	
	/**
	 * Counts groups from the last completed grouping, not stored items.
	 */
	public int size() {
		int listSize;
		synchronized (listAccessLock) {
			listSize = groupedList.size();
		}
		return listSize;
	}

	private class WorkerThread extends Thread {
		private ImageFileDataContainer<T> _container;
		private boolean wakeRequested = false;

		WorkerThread(String name, ImageFileDataContainer<T> container) {
			super(name);
			_container = container;
		}

		/**
		 * The flag keeps a wake that arrives while grouping is in progress, so another pass
		 * follows at once. Because run holds this monitor except while waiting, wake blocks until
		 * a running pass ends.
		 */
		synchronized void wake() {
			wakeRequested = true;
			notify();
		}
		
		@Override
		public synchronized void run() {
			boolean finished = false;
			while (!finished) {
				try {
					while (!wakeRequested) {
						this.wait();
					}
					wakeRequested = false;
					System.out.println("Worker running (list.size() = " + list.size() + ")");
				} catch (InterruptedException e) {
					e.printStackTrace();
					// An interrupt ends the worker for good; later wakes then trigger no
					// regrouping.
					finished = true;
					continue;
				}
				if (null != _container) {
					_container.groupByDistance();
				}
			}
		}
	}
	
	public class posGroup<F extends GeoPositionProvider> {
		private F value; // all GeoPositions in the otherValuesWithinDistance list WITHIN distance will be considered as "in the group"
		private ArrayList<F> otherValuesWithinDistance = new ArrayList<F>(); 
		
		public posGroup(F value) {
			this.value = value;
		}
		
		public boolean add(F e) {
			return otherValuesWithinDistance.add(e);
		}
		
		public boolean remove(F t) {
			// Returns false when the item is absent, and removes only one occurrence.
			return otherValuesWithinDistance.contains(t) ? otherValuesWithinDistance.remove(t) : false ;
		}
		
		public GeoPosition getPosition() {
			return value.getGeoPosition();
		}
		
		public ArrayList<F> getOtherValuesWithinDistance() {
			return otherValuesWithinDistance;
		}
		
		public F getValue() {
			return this.value;
		}
	}
}
