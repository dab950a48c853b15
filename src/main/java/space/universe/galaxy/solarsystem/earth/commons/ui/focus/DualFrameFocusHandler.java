/*
 * Listens for focus changes on two XGlassFrames. When one of them gets focus from another
 * application, the other frame is raised too, so the pair comes forward together. Focus moves
 * between windows of this application are only logged, and closing a window disposes it.
 */
package space.universe.galaxy.solarsystem.earth.commons.ui.focus;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import space.universe.galaxy.solarsystem.earth.commons.designx.XGlassFrame;
import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;

/**
 *
 * Purpose: to bring two frames to the front together when one of them
 * gains the focus from outside the application.
 *
 */
public class DualFrameFocusHandler extends WindowAdapter {

	private static final CommonLogger logger = 
			CommonLogger.getLogger(DualFrameFocusHandler.class.getName());
	XGlassFrame[] wnd = new XGlassFrame[2];

	public DualFrameFocusHandler(XGlassFrame other, XGlassFrame cool) {
		wnd[0] = other;
		wnd[1] = cool;
	}

	@Override
	public void windowGainedFocus(WindowEvent e) {
		final Window theGainingFocusWindow = e.getWindow();
		final Window theLostFocusWindow = e.getOppositeWindow();
		// A null opposite window means the focus came from outside this application, and only that
		// case raises both frames.
		if (theLostFocusWindow == null) {
			logger.debug(theGainingFocusWindow.getName()+" got focus from outside");
		} else {
			logger.debug(theGainingFocusWindow.getName()+" got focus");
			return;
		}
		for (int i=0; i<wnd.length; i++) {
			// The gaining frame is skipped here, so only its partner is raised by the first step.
			if(theGainingFocusWindow != wnd[i]){
				if(wnd[i].getState() != Frame.ICONIFIED) {
					wnd[i].toFront();
					wnd[i].repaint();
				}
				// The gaining window is raised again after its partner, so it ends on top. It must
				// be an XGlassFrame, or the cast throws.
				if(((XGlassFrame) theGainingFocusWindow).getState() != Frame.ICONIFIED) {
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
		// A null opposite window means the focus left this application altogether.
		if (theGainingFocusWindow == null){
			logger.debug("all windows lost focus");
		} else {
			logger.debug(theLostFocusWindow.getName()+" lost focus");
		}
	}

	@Override
	public void windowClosing(WindowEvent e) {
		Window theWindow = e.getWindow();
		// Disposing frees the window's native resources as soon as the user closes it.
		theWindow.dispose();
	}
}
