/*
 * Turns the label's HTML text into clickable web links: each constructor calls init, which adds a
 * click listener and a motion listener that both ask getLink for the link under the pointer. A
 * click passes that link to MacOSXScriptExecutor through a MacOSXWebSiteScriptProvider. Hovering
 * switches the cursor to a hand. getLink reads the label's accessible text at the pointer and
 * returns null wherever no link applies.
 */
package space.universe.galaxy.solarsystem.earth.commons.ui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleText;
import javax.swing.Icon;
import javax.swing.JLabel;

import space.universe.galaxy.solarsystem.earth.commons.designx.XLabel;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx.MacOSXScriptExecutor;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx.MacOSXWebSiteScriptProvider;

public class JLinkLabel extends XLabel {
	private static final long serialVersionUID = -7263782859314364307L;
	/**
	 * Static, so it is shared by every JLinkLabel. A click carrying the same timestamp on any of
	 * them is ignored.
	 */
	private static long _lastRequestTime = 0;

	public JLinkLabel(String url, Icon icon, int horizontalAlignment) {
		super("<html>" + url + "</html>", icon, horizontalAlignment);
		super.setForeground(Color.BLUE);
		init(false);
	}

	/**
	 * Shows the given HTML text. As in every link label, a click opens the address under the
	 * pointer; the url is not read.
	 */
	public JLinkLabel(String url, String html, Icon icon, int horizontalAlignment) {
		super("<html>" + html + "</html>", icon, horizontalAlignment);
		super.setForeground(Color.BLUE);
		init(false);
	}

	@Override
	protected void init(boolean advancedTextLengthRendering) {
		this.advancedTextLengthRendering = advancedTextLengthRendering;

		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent event) {
				// filter repeated delivery of the same click
				if (event.getWhen() == _lastRequestTime) {
					/* avoid multiple calling */
					return;
				} else {
					// Recorded before the link is looked up, so a click on plain text also
					// consumes its timestamp.
					_lastRequestTime = event.getWhen();
				}

				String link = getLink(event.getPoint());
				if (null == link) {
					return;
				} else {
					MacOSXScriptExecutor.execute(new MacOSXWebSiteScriptProvider(link));

					return;
				}
			}
		});

		addMouseMotionListener(new MouseAdapter() {
			// Last hover state of this label, so setCursor runs only when the pointer crosses into
			// or out of a link.
			boolean pointedOnALink = false;

			@Override
			public void mouseMoved(MouseEvent event) {
				boolean pointedOnALinkN;
				if (null == getLink(event.getPoint()))
					pointedOnALinkN = false;
				else
					pointedOnALinkN = true;

				if (pointedOnALinkN != pointedOnALink) {
					// link status has been changed
					setCursor(pointedOnALinkN ? Cursor.getPredefinedCursor(Cursor.HAND_CURSOR) : Cursor.getDefaultCursor());
					pointedOnALink = pointedOnALinkN;
				}
			}
		});

	}

	protected String getLink(Point point) {
		AccessibleContext ac = getAccessibleContext();
		if (ac instanceof JLabel.AccessibleJLabel) {

			AccessibleJLabel ajl = (AccessibleJLabel) ac;
			AccessibleText at = ajl.getAccessibleText();

			if (at == null)
				return null;
			// -1 means the point lies on no character of the text.
			int index = ajl.getIndexAtPoint(point);
			if (index == -1)
				return null;
			// The whole sentence holding that character is taken as the link, so words before the
			// address in the same sentence make the prefix test fail and give null.
			String link = at.getAtIndex(AccessibleText.SENTENCE, index);
			if (link == null)
				return null;
			// Trimming drops leading newlines or spaces, so the prefix test sees the address
			// itself.
			link = link.trim();

			// Case-insensitive, so "HTTPS:" matches too. Any other start, such as mailto:, gives
			// null and no hand cursor.
			if (link.toLowerCase().startsWith("www.") || link.toLowerCase().startsWith("http:") || link.toLowerCase().startsWith("https:"))
				return link;
			else
				return null;
		}
		// Also reached when the accessible context is not an AccessibleJLabel.
		return null;
	}
}
