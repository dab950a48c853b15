package space.universe.galaxy.solarsystem.earth.commons.ui;

import java.awt.Point;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Static wrappers around JOptionPane that use a fresh JFrame as the parent, so an optional
 * location can position the dialog.
 */
public class SimpleDialogHelper
{
	/**
	 * Helper for showing simple a yes/no dialog; if it should pop up at a "safe" screen position,
	 * call ask(String text, String title, int optionType, int msgType, Point location) instead
	 * @param text Text to show if possible
	 * @param title Dialog title
	 * @param optionType Option type to show (like JOptionPane.YES_NO_OPTION)
	 * @param msgType Message type (like JOptionPane.INFORMATION_MESSAGE)
	 * @return true if <span style="color: #00cc00">Yes</span> has been clicked, else false
	 */
	public static boolean ask(String text, String title, int optionType, int msgType)
	{
		return ask(text,title, optionType, msgType, null);
	}
	
	/**
	 * Helper for showing simple a message dialog; if it should pop up at a "safe" screen position,
	 * call inform(String text, String title, int msgType, Point location) instead
	 * @param text Text to show if possible
	 * @param title Dialog title
	 * @param msgType Message type (like JOptionPane.INFORMATION_MESSAGE)
	 */
	public static void inform(String text, String title, int msgType)
	{
		SimpleDialogHelper.inform(text, title, msgType, null);
	}
	
	/**
	 * Helper for showing simple a yes/no dialog
	 * @param text Text to show if possible
	 * @param title Dialog title
	 * @param optionType Option type to show (like JOptionPane.YES_NO_OPTION)
	 * @param msgType Message type (like JOptionPane.INFORMATION_MESSAGE)
	 * @param location Recommended window position or null
	 * @return true if <span style="color: #00cc00">Yes</span> has been clicked, else false
	 */
	public static boolean ask(String text, String title, int optionType, int msgType, Point location)
	{
		// These labels replace the buttons of the option type; "No, thanks" is the preselected
		// choice.
		Object[] options = {"Yes", "No, thanks"};
		int dialog = JOptionPane.CLOSED_OPTION;
		
		// The frame is not made visible here; it only anchors the dialog at the given location.
		JFrame frame = new JFrame();
		
		if (null != location)
		{
			frame.setLocation(location);
		}
		
		dialog = JOptionPane.showOptionDialog(frame,
				text,
				title,
				optionType,
				msgType,
				null,
				options,
				options[1]);
		frame.dispose();
		
		// Only the first button, at index 0 like YES_OPTION, returns true; the second button or
		// closing the dialog returns false.
		if (dialog == JOptionPane.YES_OPTION)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Helper for showing simple a message dialog
	 * @param text Text to show if possible
	 * @param title Dialog title
	 * @param msgType Message type (like JOptionPane.INFORMATION_MESSAGE)
	 * @param location Recommended window position or null
	 */
	public static void inform(String text, String title, int msgType, Point location)
	{
		JFrame frame = new JFrame();
		
		if (null != location)
		{
			frame.setLocation(location);
		}
		
		JOptionPane.showMessageDialog(frame,
				text,
				title,
				msgType
				);
		frame.dispose();
	}
}
