package space.universe.galaxy.solarsystem.earth.commons.ui.focus;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.JFrame;

import space.universe.galaxy.solarsystem.earth.commons.designx.XGlassFrame;
import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;

/**
 *
 * Purpose: to bring a group of frames to the front together when one of
 * them gains the focus from outside the application.
 *
 * @param <T> type of the handled frames
 *
 */
public class MultipleFrameFocusHandler<T extends JFrame> extends WindowAdapter {

	private static final CommonLogger logger = 
			CommonLogger.getLogger(MultipleFrameFocusHandler.class.getName());
	ArrayList<T> wnd = new ArrayList<T>();
	
	/**
	 * Frames are kept in the given order. With no arguments the list is empty and a focus gain
	 * raises nothing.
	 */
	public MultipleFrameFocusHandler(T... args){
		for(T arg : args){
			wnd.add(arg);
		} 
	}

	@Override
	public void windowGainedFocus(WindowEvent e) {
		final Window theGainingFocusWindow = e.getWindow();
		final Window theLostFocusWindow = e.getOppositeWindow();

		// A null opposite window means focus came from outside the application. Moves between this
		// application's windows return early.
		if (theLostFocusWindow == null) {
			logger.debug(theGainingFocusWindow.getName()+" got focus from outside");
		}
		else {
			logger.debug(theGainingFocusWindow.getName()+" got focus");
			return;
		}
		for (T i : wnd) {
			// Each other frame is raised and the gaining frame is raised again after it, so the
			// gaining frame stays on top of the group.
			if(theGainingFocusWindow != i){
				if(i.getState() != Frame.ICONIFIED) {
					i.toFront();
					i.repaint();
				}
				// The gaining window is cast to Frame, which every handled JFrame is.
				if(((Frame) theGainingFocusWindow).getState() != Frame.ICONIFIED) {
					theGainingFocusWindow.toFront();
					theGainingFocusWindow.repaint();
				}
			}
		}
	}

	@Override
	public void windowLostFocus(WindowEvent e) {
		final Window theLostFocusWindow = e.getWindow();
		final Window theGainingFocusWindow = e.getOppositeWindow();
		if (theGainingFocusWindow == null){
			logger.debug("all windows lost focus");
		} else {
			logger.debug(theLostFocusWindow.getName()+" lost focus");
		}
	}

	@Override
	public void windowClosing(WindowEvent e) {
		Window theWindow = e.getWindow();
		theWindow.dispose();
	}
}
