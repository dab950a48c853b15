/*
 * Background thread that blocks until a process exits and then hands a Runnable to the Swing event
 * thread. An interrupted wait still schedules the Runnable.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils.io;

import javax.swing.SwingUtilities;

class WaitForProcess extends Thread
{
	Process theProcess;
	Runnable theRunnable;

	WaitForProcess(final Process theProcess, final Runnable theRunnable)
	{
		this.theProcess = theProcess;
		this.theRunnable = theRunnable;
	}

	@Override
	public void run()
	{
		try
		{
			theProcess.waitFor();
		}
		catch(InterruptedException ie)
		{
		}

		SwingUtilities.invokeLater(theRunnable);
	}
}
