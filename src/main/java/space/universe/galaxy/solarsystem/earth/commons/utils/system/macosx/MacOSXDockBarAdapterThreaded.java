/*
 * Gathers Mac OS X open-file events from the Apple application listener into a buffer and hands
 * them to one listener as a single batch. The constructors register the object with a new
 * Application and start it as a thread. handleOpenFile adds each event to the buffer while holding
 * the buffer's lock, and waits while a forward is flagged as running. run polls every quarter
 * period and forwards, then clears, the buffer once the period has passed since its first event.
 * All other application events are ignored.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx;

import com.apple.eawt.Application;
import com.apple.eawt.ApplicationEvent;
import com.apple.eawt.ApplicationListener;

import java.util.ArrayList;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;

/**
 * MacOSXDockBarAdapterThreaded, if folders should be handled at once
 *
 */
public class MacOSXDockBarAdapterThreaded extends Thread implements ApplicationListener {

    private static final CommonLogger logger = CommonLogger.getLogger(MacOSXDockBarAdapterThreaded.class.getName());

    private MacOSXDockFileDropListListener listener;
    /**
     * Period in milliseconds. The one-argument constructor keeps 1000, and both polling loops
     * sleep a quarter of it, so 1000 gives 250 ms sleeps.
     */
    private int timePeriodToCombineEvents = 1000;
    /**
     * Time of the event that went into an empty buffer; run measures the combine window from it.
     */
    private Long timeStampOfFirstAdd = 0L;
    /**
     * Set by run while it forwards, so that handleOpenFile holds new events back until the buffer
     * has been cleared.
     */
    boolean isLocked = false;

    private ArrayList<ApplicationEvent> eventBuffer = new ArrayList<>();

    public MacOSXDockBarAdapterThreaded(final MacOSXDockFileDropListListener listener, final int timePeriod) {
        init(listener, timePeriod);
    }

    public MacOSXDockBarAdapterThreaded(final MacOSXDockFileDropListListener listener) {
        init(listener, this.timePeriodToCombineEvents);
    }

    private void init(final MacOSXDockFileDropListListener listener, final int timePeriodToCombineEvents) {
        // Checks the OS before the Apple Application class is touched.
        SystemUtils.assertOSType(SystemUtils.OSTypes.MACOSX);

        new Application().addApplicationListener(this);
        this.listener = listener;
        this.timePeriodToCombineEvents = timePeriodToCombineEvents;

        // 10 is Thread.MAX_PRIORITY.
        this.setPriority(10);
        this.setName("MacOSXDockBarAdapterThreaded");
        // Called last, so listener and period are set before run reads them.
        start();
    }

    @Override
    public void handleOpenFile(final ApplicationEvent event) {
        if (null != this.listener) {

            // Sleeps in quarter-period steps while run is forwarding a batch.
            while (this.isLocked == true) {
                // loop until unlocked, so we can safely add new incoming events to the list
                try {
                    Thread.sleep(this.timePeriodToCombineEvents / 4);
                } catch (final InterruptedException e) {
                    // ignore on sleep interruption
                }
                logger.fine("Received drop, forwarding is ongoing, have to wait...");
            }

            synchronized (this.eventBuffer) {
                // Only the first event of a batch sets the timestamp, so later events do not
                // extend the window. For example, with 1000 ms, drops at t=0 and t=800 go out
                // together at the first poll after t=1000.
                if (this.eventBuffer.isEmpty()) {
                    // add current time stamp only if the buffer was empty
                    this.timeStampOfFirstAdd = System.currentTimeMillis();
                }

                this.eventBuffer.add(event);
            }
            logger.fine("Received drop, added to buffer");
        }
    }

    @Override
    public void handleAbout(final ApplicationEvent event) {
    }

    @Override
    public void handleOpenApplication(final ApplicationEvent event) {
    }

    @Override
    public void handlePreferences(final ApplicationEvent event) {
    }

    @Override
    public void handlePrintFile(final ApplicationEvent event) {
    }

    @Override
    public void handleQuit(final ApplicationEvent event) {
    }

    @Override
    public void handleReOpenApplication(final ApplicationEvent event) {
    }

    /**
     * Loops until the thread is interrupted.
     */
    @Override
    public void run() {
        // run thread which forwards events to listener

        while (false == this.isInterrupted()) {
            try {
                // sleep
                try {
                    // sleep a quarter of the time period we have to combine related events
                    Thread.sleep(this.timePeriodToCombineEvents / 4);
                } catch (final InterruptedException e) {
                    // ignore on sleep interruption
                }

                synchronized (this.eventBuffer) {
                    if ((false == this.eventBuffer.isEmpty())
                            && ((System.currentTimeMillis() - this.timePeriodToCombineEvents) > this.timeStampOfFirstAdd)) {

                        this.isLocked = true;
                        // enough time has passed since the first event was received,
                        // so forward all related events to the listener
                        logger.fine("Forwarding " + this.eventBuffer.size() + " events");
                        // The listener gets the buffer itself, which is cleared as soon as the
                        // call returns.
                        this.listener.handleMacDockFileDropEvent(this.eventBuffer);
                        this.eventBuffer.clear();
                        this.isLocked = false;
                    }
                }
            } catch (final Exception e) {
                // Any exception, including one thrown by the listener, ends the thread, and no
                // later batch is forwarded.
                logger.severe("MacOSXDockBarAdapterThreaded: Exception received, aborting...");
                return;
            }
        }

        logger.severe("MacOSXDockBarAdapterThreaded: Was interrupted --> shutting down...");
    }
}
