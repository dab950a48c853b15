/*
 * Reports a Mac OS X badge count equal to all queued plus active ExifTool jobs across every
 * registered worker pool. One shared instance collects pools through addPool and sums them in
 * getCount.
 */
package space.universe.galaxy.solarsystem.earth.geotagging.exiftool;

import java.util.ArrayList;
import java.util.List;

import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.WrongSystemTypeException;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx.MacOSXBadgeCountHandlerThread;
import space.universe.galaxy.solarsystem.earth.geotagging.exiftool.threading.ExifToolWorkerPool;

public class BadgeCountHandlerThread extends MacOSXBadgeCountHandlerThread
{
	/**
	 * Static, so pools added through any path are counted by the single instance.
	 */
	private static List<ExifToolWorkerPool> listOfPools = new ArrayList<ExifToolWorkerPool>();
	private static BadgeCountHandlerThread instance = null;
	
	/**
	 * Checks the platform first, so no instance is created on other systems; later calls return
	 * the same object.
	 */
	public static BadgeCountHandlerThread getInstance(){
		if(false == SystemUtils.isMacOSX()){
			throw new WrongSystemTypeException("BadgeCountHandlerThread only avaliable for Mac OS X");
		}
		
		if(null == instance){
			instance = new BadgeCountHandlerThread();
		}
		
		return instance;
	}
	
	public void addPool(final ExifToolWorkerPool pool){
		listOfPools.add(pool);
	}
	
	private BadgeCountHandlerThread(){
		super(true);
	}

	@Override
	public int getCount()
	{
		int count = 0;
		
		for(ExifToolWorkerPool pool : listOfPools){
			count += pool.getNumberOfQueuedJobs();
			count += pool.getNumberOfActiveJobs();
		}
		
		// A negative total, such as -1 from one pool, is reported as 0.
		if(count < 0){
			count = 0;
		}
		
		return count;
	}

}
