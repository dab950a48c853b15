/*
 * Callback that a pool thread invokes with each non-null job object it is handed.
 */
package space.universe.galaxy.solarsystem.earth.commons.thread;

public interface PoolWorker {

    void run(final Object obj);
}
