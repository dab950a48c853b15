/*
 * Licence-gated side panel with a column of title, next, prev, tag and remove buttons, drawn in
 * the same rounded style as the storage panel but without any storage or provider. Of the clicks,
 * only next sends anything: an asynchronous next UIEvent with a null payload; every handled click
 * then repaints. The panel listens only for map-center events and disables the tag button once the
 * map stops moving. A failure to read any icon aborts construction with an IllegalStateException.
 */
package space.universe.galaxy.solarsystem.earth.geotagging.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.AffineTransform;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.jdesktop.swingx.JXAnimatedMapKit;
import org.jdesktop.swingx.mapviewer.events.MapCenterGeoPositionChangedEvent;
import org.jdesktop.swingx.mapviewer.events.MapCenterGeoPositionChangedSteadyEvent;

import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventFramework;
import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventListener;
import space.universe.galaxy.solarsystem.earth.commons.ui.DualStateImageButton;
import space.universe.galaxy.solarsystem.earth.commons.ui.JImagePanel;
import space.universe.galaxy.solarsystem.earth.commons.ui.events.UIEvent;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.theme.ThemeHelper;

public class XLocationUpdateControlPanel extends XGeoTaggingPanel implements ActionListener, EventListener {

	private static final long serialVersionUID = 1779683058132443314L;
	// singleton
	protected EventFramework<EventListener, Class<?>> eventFramework = EventFramework.getInstance();

	// colors
	private Color bkgColor = new Color(200, 200, 200);
	/**
	 * Translucent dark veil painted over the panel when the licence flag is false.
	 */
	private Color overlayColor = new Color(20, 20, 20, 100);

	// title
	private JImagePanel title;

	// navigation / storage control
	private DualStateImageButton next;
	private DualStateImageButton prev;
	private DualStateImageButton tag;
	private DualStateImageButton remove;

	/**
	 * With the title at y 5 and height 28, the 32 px buttons with 4 px gaps land at y 37 (next),
	 * 73 (prev), 109 (tag) and 145 (remove), all at x 9.
	 */
	private int ICON_DIM = 32;
	private int X_SPACE = 9;
	private int Y_SPACE = 4;

	// licence check
	private final boolean licenceValidated;

	public XLocationUpdateControlPanel(final boolean licenceValidated) {
		this.licenceValidated = licenceValidated;

		// panel's bounds
		setLayout(null);
		try {

			setToolTipText("<html><strong>Location storage panel</strong></html>");

			// title
			title = new JImagePanel();
			title.setImage(ImageIO.read(ThemeHelper.getCommonIconURL("psdgraphics", "map.png")));
			title.setPreferredSize(new Dimension(40, 28));
			// Unlike setSize alone, setBounds fixes position and size together; the height of 28
			// is what places next at y 37.
			title.setBounds(5, 5, 40, 28);
			title.setToolTipText(getToolTipText());
			add(title);

			// storage - next
			next = new DualStateImageButton(ThemeHelper.getBackgroundColor(),
					ImageIO.read(ThemeHelper.getCommonIconURL("psdgraphics", "next_32x32.png")),
					ImageIO.read(ThemeHelper.getCommonIconURL("psdgraphics", "next_32x32_grey.png")),
					new Dimension(ICON_DIM, ICON_DIM));
			next.setActionCommand(UIEvent.PROPERTY_KEY_LOCATION_STORAGE_NEXT);
			next.addActionListener(this);
			next.setBounds(X_SPACE, title.getY() + title.getHeight() + Y_SPACE, ICON_DIM, ICON_DIM);
			next.setToolTipText("Go to next stored location");
			add(next);
			
			// storage - previous
			prev = new DualStateImageButton(ThemeHelper.getBackgroundColor(),
					ImageIO.read(ThemeHelper.getCommonIconURL("psdgraphics", "prev_32x32.png")),
					ImageIO.read(ThemeHelper.getCommonIconURL("psdgraphics", "prev_32x32_grey.png")),
					new Dimension(ICON_DIM, ICON_DIM));
			prev.setActionCommand(UIEvent.PROPERTY_KEY_LOCATION_STORAGE_PREV);
			prev.addActionListener(this);
			prev.setBounds(X_SPACE, next.getY() + next.getHeight() + Y_SPACE, ICON_DIM, ICON_DIM);
			prev.setToolTipText("Go to previous stored location");
			add(prev);
			
			// storage - add
			tag = new DualStateImageButton(ThemeHelper.getBackgroundColor(),
					ImageIO.read(ThemeHelper.getCommonIconURL("psdgraphics", "plus_32x32.png")),
					ImageIO.read(ThemeHelper.getCommonIconURL("psdgraphics", "plus_32x32_grey.png")),
					new Dimension(ICON_DIM, ICON_DIM));
			tag.setActionCommand(UIEvent.PROPERTY_KEY_LOCATION_STORAGE_ADD);
			tag.addActionListener(this);
			tag.setBounds(X_SPACE, prev.getY() + prev.getHeight() + Y_SPACE, ICON_DIM, ICON_DIM);
			tag.setToolTipText("Save location");
			add(tag);

			// storage - remove
			remove = new DualStateImageButton(ThemeHelper.getBackgroundColor(),
					ImageIO.read(ThemeHelper.getCommonIconURL("psdgraphics", "remove_32x32.png")),
					ImageIO.read(ThemeHelper.getCommonIconURL("psdgraphics", "remove_32x32_grey.png")),
					new Dimension(ICON_DIM, ICON_DIM));
			remove.setActionCommand(UIEvent.PROPERTY_KEY_LOCATION_STORAGE_REMOVE);
			remove.addActionListener(this);
			remove.setBounds(X_SPACE, tag.getY() + tag.getHeight() + Y_SPACE, ICON_DIM, ICON_DIM);
			// Remove starts inactive, and no code in this panel turns it on again.
			remove.setInactive();
			remove.setToolTipText("Remove location from storage");
			add(remove);

		} catch (IOException e) {
			// Construction fails outright rather than leaving null buttons, which handleEvent and
			// the tooltip setters would otherwise dereference.
			throw new IllegalStateException("Could not load control panel icons", e);
		}

		// Only map-center events are registered, so UIEvents never reach handleEvent here.
		eventFramework.addEventListener(this, MapCenterGeoPositionChangedEvent.class);
	}

	public void handleEvent(Object event) {
		// The tag button is disabled once the map has settled, meaning any state other than
		// MOVING; events fired while the map is moving leave it unchanged.
		if (null != event && (event instanceof MapCenterGeoPositionChangedEvent || event instanceof MapCenterGeoPositionChangedSteadyEvent)) {
				if (((MapCenterGeoPositionChangedEvent) event).getState() != JXAnimatedMapKit.AnimatedMapState.MOVING) {
					tag.setInactive();
				}
		}
	}

	/**
	 * Only repaints, because this panel keeps no list or selection state that the buttons would
	 * depend on.
	 */
	private void evaluateButtonStates() {
		repaint();
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		// Clicks are ignored without a valid licence; paint draws the overlay in that case.
		if (true == licenceValidated) {
			if (ae.getActionCommand().equals(UIEvent.PROPERTY_KEY_LOCATION_STORAGE_NEXT)) {
				// The payload is null because this panel holds no locations; listeners must pick
				// the target themselves.
				eventFramework.fireEventAsynchronously(0, new UIEvent(this, UIEvent.PROPERTY_KEY_LOCATION_STORAGE_NEXT, null));

				evaluateButtonStates();

			} else if (ae.getActionCommand().equals(UIEvent.PROPERTY_KEY_LOCATION_STORAGE_ADD)) {

				evaluateButtonStates();

			} else if (ae.getActionCommand().equals(UIEvent.PROPERTY_KEY_LOCATION_STORAGE_PREV)) {

				evaluateButtonStates();

			} else if (ae.getActionCommand().equals(UIEvent.PROPERTY_KEY_LOCATION_STORAGE_REMOVE)) {

				if (null != next) {
					evaluateButtonStates();
				} else {
					evaluateButtonStates();
				}
			} 
		}
	}

	@Override
	public void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g2.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);

		int offset = 2;

		g2.setPaint(ThemeHelper.getBackgroundColor());
		g2.fillRoundRect(offset, offset, getWidth() - 2 * offset, getHeight() - 2 * offset, 15, 15);

		// Children are painted over the background, and the overlay below is drawn after them so
		// that it also dims the buttons.
		super.paint(g2);
		
		// licence check
		if (false == licenceValidated) {
			g2.setPaint(overlayColor);
			g2.fillRoundRect(offset, offset, getWidth() - 2 * offset, getHeight() - 2 * offset, 15, 15);
			g2.setColor(Color.white);

			Font f = g2.getFont();
			g2.setFont(g2.getFont().deriveFont(20f).deriveFont(Font.BOLD));

			// Rotating by 3π/2 makes the text read upward, anchored 10 px above the bottom and 5
			// px right of centre.
			drawRotatedString("license missing", g2, getWidth() / 2 + 5, getHeight() - 10, Math.PI * 3 / 2);

			g2.setFont(f);
		} 
	}
	
	/**
	 * The rotation is around the anchor point, so the text starts at (x, y); the saved transform
	 * is put back so later painting is not rotated.
	 */
	public static void drawRotatedString(String s, Graphics2D g, float x, float y, double angle) {
		AffineTransform oldTransform = g.getTransform();
		AffineTransform rotation = AffineTransform.getRotateInstance(angle, x, y);
		g.transform(rotation);

		g.drawString(s, x, y);
		g.setTransform(oldTransform);
	}
	
	// *************************************************************************
	// ToolTip setters
	// *************************************************************************
	public void setControlPanelToolTipText(String toolTip) {
		// The title was given the panel's tooltip text at construction, so it is updated here too
		// to stay in step.
		setToolTipText(toolTip);
		title.setToolTipText(toolTip);
	}
	
	public void setTagButtonToolTipText(String toolTip) {
		tag.setToolTipText(toolTip);
	}
	
	public void setRemoveButtonToolTipText(String toolTip) {
		remove.setToolTipText(toolTip);
	}
	
	public void setNextButtonToolTipText(String toolTip) {
		next.setToolTipText(toolTip);
	}
	
	public void setPrevButtonToolTipText(String toolTip) {
		prev.setToolTipText(toolTip);
	}
}
