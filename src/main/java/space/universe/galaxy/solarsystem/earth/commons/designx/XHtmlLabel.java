/*
 * Shows HTML text in a label and makes its links clickable. setup installs mouse listeners, and
 * each one asks getLink what link lies under the pointer. getLink first matches mailto anchors in
 * the raw text against getAnchorHref, then reads the accessible sentence at that point. A URL is
 * handed to the macOS script executor, and a mailto address goes to the desktop mail client. The
 * cursor turns into a hand while the pointer is over any link.
 */
package space.universe.galaxy.solarsystem.earth.commons.designx;

import java.awt.Color;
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

import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx.MacOSXScriptExecutor;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx.MacOSXWebSiteScriptProvider;

public class XHtmlLabel extends XLabel {

  private static final long serialVersionUID = -7263782859314364307L;

  /**
   * Static, so it is shared by every label. It holds the timestamp of the last click that was
   * acted on.
   */
  private static long _lastRequestTime = 0;

  private enum linkType {NONE, URL, EMAIL};
  
  /**
   * The caller's text without the html wrapper; getLink runs its regular expressions on this text.
   */
  private String htmltext = null;

  public XHtmlLabel(String htmlText, int fontSize) {
    // The text is wrapped in html tags so that the label renders it as HTML.
    super("<html>" + htmlText + "</html>", fontSize);
    htmltext = htmlText;
    init(false);
  }

  public XHtmlLabel(String htmlText) {
    super("<html>" + htmlText + "</html>");
    htmltext = htmlText;
    init(false);
    setup(false);
  }

  @Override
  protected void init(boolean advancedTextLengthRendering, Color foregroundColor) {
    // Uses the shared design background, unlike the overload below, which takes its background
    // from the caller.
    setBackground(XDesignHelper.getBackgroundColor());
    setForeground(foregroundColor);
    init(advancedTextLengthRendering);
    setup(advancedTextLengthRendering);
  }

  @Override
  protected void init(boolean advancedTextLengthRendering, Color foregroundColor, Color backgroundColor) {
    setBackground(backgroundColor);
    setForeground(foregroundColor);
    init(advancedTextLengthRendering);
    setup(advancedTextLengthRendering);
  }
  
  /**
   * Each call adds a new pair of listeners. The click listener and the motion listener both find
   * the link through getLink.
   */
  protected void setup(boolean advancedTextLengthRendering) {
    this.advancedTextLengthRendering = advancedTextLengthRendering;

    addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        // A click whose timestamp equals the last handled one is ignored. When more than one such
        // listener gets the same event, only the first of them acts on it.
        if(e.getWhen() != _lastRequestTime) {
          _lastRequestTime = e.getWhen();
          java.awt.Point p = e.getPoint();
          Pair<linkType, String> link = getLink(p);
          if(link.getFirst().equals(linkType.NONE)) {
            return;
          }
          if(link.getFirst().equals(linkType.URL)) {
            MacOSXScriptExecutor.execute(new MacOSXWebSiteScriptProvider(link.getSecond()));
          }
          else if(link.getFirst().equals(linkType.EMAIL)) {
            try {
              // The EMAIL value keeps its "mailto:" prefix, so it forms the mailto URI that the
              // mail client expects.
              Desktop.getDesktop().mail(new URI(link.getSecond()));
            }
            catch (IOException ex) {
              ex.printStackTrace();
            }
            catch (URISyntaxException ex) {
              ex.printStackTrace();
            }
          }
        }
      }
    });
    addMouseMotionListener(new MouseAdapter() {
      // Each listener keeps its own flag, so the cursor is set only when the pointer moves onto or
      // off a link.
      boolean pointedOnALink = false;
      @Override
      public void mouseMoved(MouseEvent e) {
        boolean pointingOnALink = ! getLink(e.getPoint()).getFirst().equals(linkType.NONE);
        if(pointingOnALink != pointedOnALink) {
          setCursor(pointingOnALink ? Cursor.getPredefinedCursor(Cursor.HAND_CURSOR) : Cursor.getDefaultCursor());
          pointedOnALink = pointingOnALink;
        }
      }
    });
  }
  
  /**
   * Returns the link type and target at a point. It returns NONE with an empty string when nothing
   * matches, so callers can test the type without a null check.
   */
  protected Pair<linkType, String> getLink(Point point) {
    AccessibleContext ac = getAccessibleContext();
    if (ac instanceof JLabel.AccessibleJLabel) {
      // A mailto anchor is reported where the point lies on its text.
      Pattern pattern_email = Pattern.compile("<a href=\"(mailto:[^\">]+)\"([^>]*)>(.*?)</a>");
      Matcher matcher_email = pattern_email.matcher(htmltext);
      // Every mailto anchor is tried in order. The first href equal to getAnchorHref at the point
      // wins, and the full "mailto:..." string is returned.
      while (matcher_email.find()) {
        String email = matcher_email.group(1);
        if (true == email.equals(getAnchorHref(point))) {
          return new Pair<XHtmlLabel.linkType, String>(linkType.EMAIL, email);
        }
      }
      
      JLabel.AccessibleJLabel al = (JLabel.AccessibleJLabel)ac;
      AccessibleText at = al.getAccessibleText();
      if (at == null) {
        return new Pair<XHtmlLabel.linkType, String>(linkType.NONE, "");
      }
      // An index of -1 means the point lies on no character.
      int pos = al.getIndexAtPoint(point);
      if (pos == -1) {
        return new Pair<XHtmlLabel.linkType, String>(linkType.NONE, "");
      }
      // The sentence that holds the character at the point is the candidate link text.
      String hrefString = at.getAtIndex(AccessibleText.SENTENCE, pos);
      if(hrefString == null) {
        return new Pair<XHtmlLabel.linkType, String>(linkType.NONE, "");
      }
      // The test ignores case, so "\nHTTPS:..." also counts. trim removes the leading newline from
      // the returned URL.
      if(hrefString.toLowerCase().startsWith("\nwww.") || hrefString.toLowerCase().startsWith("\nhttp:") || hrefString.toLowerCase().startsWith("\nhttps:")) {
        return new Pair<XHtmlLabel.linkType, String>(linkType.URL, hrefString.trim());
      }
      if(hrefString.toLowerCase().startsWith("mailto:")) {
        return new Pair<XHtmlLabel.linkType, String>(linkType.EMAIL, hrefString);
      }
      // Fall back to extracting the mailto address from the first <a href ...>...</a>
      // element of the html text, where the point lies on that anchor.
      if (htmltext.contains("mailto:") && htmltext.contains("<a href")) {
        // Only the first anchor in the text is examined here.
        String link = htmltext.substring(htmltext.indexOf("<a href"));
        // If no "</a>" follows, indexOf gives -1, so the cut ends at index 3, leaving "<a ". The
        // pattern then finds nothing.
        link = link.substring(0, link.indexOf("</a>")+4);
        Pattern pattern = Pattern.compile("<a href=\"(mailto:[^\">]+)\"([^>]*)>(.*?)</a>");
        Matcher matcher = pattern.matcher(link);
        if (matcher.find() && true == matcher.group(1).equals(getAnchorHref(point))) {
          String email = matcher.group(1);
          return new Pair<XHtmlLabel.linkType, String>(linkType.EMAIL, email);
        }
      }
    }
    return new Pair<XHtmlLabel.linkType, String>(linkType.NONE, "");
  }

  @Override
  protected void init(boolean b) {
    setup(b);
  }
}
