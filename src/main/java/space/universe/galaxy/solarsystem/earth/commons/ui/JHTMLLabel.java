/*
 * Shows an HTML fragment in a label and makes the links in it clickable. Each constructor wraps
 * the fragment in html tags for display and keeps the bare fragment for link lookup. The two mouse
 * listeners added by init both call getLink to map a mouse point to a link kind and target. A
 * click on a URL link hands the target to MacOSXScriptExecutor in a MacOSXWebSiteScriptProvider. A
 * click on a mail link opens the desktop mail client, and moving over any link switches to the
 * hand cursor.
 */
package space.universe.galaxy.solarsystem.earth.commons.ui;

import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleText;
import javax.swing.JLabel;

import space.universe.galaxy.solarsystem.earth.commons.designx.XLabel;
import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx.MacOSXScriptExecutor;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx.MacOSXWebSiteScriptProvider;

public class JHTMLLabel extends XLabel {
	private static final long serialVersionUID = -7263782859314364307L;

	/**
	 * The fragment without the html wrapper. getLink matches mailto anchors against it, so both
	 * constructors set it before init attaches the listeners.
	 */
	private String htmltext = null;

	/**
	 * Both constructors run init twice, so each label has two click listeners. A click with the
	 * time of the last handled one is skipped, so the link opens once.
	 */
	private static long lastRequestTime = 0;

	/**
	 * Kind of target found under the mouse; NONE means the point lies on no link.
	 */
	private enum linkType {
		NONE, URL, EMAIL
	};

	public JHTMLLabel(String htmltext, int horizontalAlignment) {
		super("<html>" + htmltext + "</html>", horizontalAlignment);
		this.htmltext = htmltext;
		init(false);
	}

	public JHTMLLabel(String htmltext) {
		super("<html>" + htmltext + "</html>");
		this.htmltext = htmltext;
		init(false);
	}

	@Override
	protected void init(boolean advancedTextLengthRendering) {
		this.advancedTextLengthRendering = advancedTextLengthRendering;

		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent event) {
				if (event.getWhen() == lastRequestTime)
					return;
				lastRequestTime = event.getWhen();
				// getLink returns a pair on every path, with NONE when nothing matches, so
				// getFirst is never called on null here.
				Pair<linkType, String> linkType_uri = getLink(event.getPoint());

				if (linkType_uri.getFirst().equals(linkType.NONE))
					return;
				else if (linkType_uri.getFirst().equals(linkType.URL)) {
					// The target here is the sentence text after trim, so it has no leading
					// newline.
					MacOSXScriptExecutor.execute(new MacOSXWebSiteScriptProvider(linkType_uri.getSecond()));

					return;
				} else if (linkType_uri.getFirst().equals(linkType.EMAIL)) {
					try {
						// A malformed address (URISyntaxException) or a failed launch
						// (IOException) is only printed, and nothing opens.
						Desktop.getDesktop().mail(new URI(linkType_uri.getSecond()));
					} catch (IOException e) {
						e.printStackTrace();
					} catch (URISyntaxException e) {
						e.printStackTrace();
					}
				}
			}
		});

		addMouseMotionListener(new MouseAdapter() {
			// Remembers whether the last move was over a link, so the cursor is replaced only when
			// that status flips, not on every move.
			boolean pointedOnALink = false;

			@Override
			public void mouseMoved(MouseEvent event) {

				boolean pointedOnALinkN = (linkType.NONE != (getLink(event.getPoint()).getFirst()));

				if (pointedOnALinkN != pointedOnALink) {
					// link status has been changed
					setCursor(pointedOnALinkN ? Cursor.getPredefinedCursor(Cursor.HAND_CURSOR)
							: Cursor.getDefaultCursor());
					pointedOnALink = pointedOnALinkN;
				}
			}
		});

	}

	/**
	 * Finds the link at a component point in two passes. The first compares the href of every
	 * mailto anchor in htmltext with the href reported at the point. The second takes the
	 * accessible-text sentence under the point and reads it as a URL or a mail link by its prefix.
	 * A point off the text, or a sentence with any other start, gives NONE.
	 */
	protected Pair<linkType, String> getLink(Point point) {
		AccessibleContext ac = getAccessibleContext();
		if (ac instanceof JLabel.AccessibleJLabel) {
			// A mailto anchor is reported where the point lies on its text.
			String mailtoTagRegex = "<a href=\"(mailto:[^\">]+)\"([^>]*)>(.*?)</a>";
			// The pattern is compiled on each call, and so on each mouse move. Group 1 captures
			// the whole mailto: href up to the closing quote.
			Pattern pattern = Pattern.compile(mailtoTagRegex);
			Matcher matcher = pattern.matcher(this.htmltext);

			while (matcher.find()) {
				String email = matcher.group(1);
				// The first anchor whose href equals the one under the point wins. With no match,
				// the accessible-text pass runs.
				if (true == email.equals(getAnchorHref(point)))
					return new Pair<>(linkType.EMAIL, email);
			}

			AccessibleJLabel ajl = (AccessibleJLabel) ac;
			AccessibleText at = ajl.getAccessibleText();

			if (at == null)
				return new Pair<>(linkType.NONE, "");
			// -1 means the point lies on no character.
			int index = ajl.getIndexAtPoint(point);
			if (index == -1)
				return new Pair<>(linkType.NONE, "");
			String link = at.getAtIndex(AccessibleText.SENTENCE, index);
			if (link == null)
				return new Pair<>(linkType.NONE, "");

			if (link.toLowerCase().startsWith("\nwww.") || link.toLowerCase().startsWith("\nhttp:") || link.toLowerCase().startsWith("\nhttps:"))
				return new Pair<linkType, String>(linkType.URL, link.trim());

			else if (link.toLowerCase().startsWith("mailto:"))
				return new Pair<linkType, String>(linkType.EMAIL, link);

		}
		return new Pair<>(linkType.NONE, "");
	}

}
