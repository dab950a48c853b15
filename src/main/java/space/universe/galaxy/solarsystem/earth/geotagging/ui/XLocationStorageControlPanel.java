/*
 * Swing side panel that lets the user step through, save and remove stored locations, and keeps
 * its buttons' active states in line with what is shown. The constructor loads the stored list,
 * but only when a storage is given and the licence flag is true, and announces each entry as an
 * asynchronous add UIEvent. It then lays out the title and buttons at fixed positions and
 * registers for map-move events and UIEvents. Button clicks reach actionPerformed, which moves the
 * shared `current` cursor through `container` with get(direction), fires UIEvents and hands the
 * chosen entry to the provider. It then calls evaluateButtonStates for the new State, while
 * handleEvent switches the add/update button after map moves and user edits.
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
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.jdesktop.swingx.JXAnimatedMapKit;
import org.jdesktop.swingx.mapviewer.events.MapCenterGeoPositionChangedEvent;
import org.jdesktop.swingx.mapviewer.events.MapCenterGeoPositionChangedSteadyEvent;

import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventFramework;
import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventListener;
import space.universe.galaxy.solarsystem.earth.commons.gps.LocationInformationContainer;
import space.universe.galaxy.solarsystem.earth.commons.gps.LocationInformationProvider;
import space.universe.galaxy.solarsystem.earth.commons.gps.LocationInformationStorage;
import space.universe.galaxy.solarsystem.earth.commons.ui.DualStateDoubleImageButton;
import space.universe.galaxy.solarsystem.earth.commons.ui.DualStateImageButton;
import space.universe.galaxy.solarsystem.earth.commons.ui.JImagePanel;
import space.universe.galaxy.solarsystem.earth.commons.ui.events.UIEvent;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.theme.ThemeHelper;

public class XLocationStorageControlPanel extends XGeoTaggingPanel implements ActionListener, EventListener {

	private static final long serialVersionUID = 1779683058132443314L;
	// singleton
	protected EventFramework<EventListener, Class<?>> eventFramework = EventFramework.getInstance();

	// colors
	private Color bkgColor = new Color(200, 200, 200);
	/**
	 * Alpha 100 of 255 makes this a translucent dark veil, which paint lays over the whole panel
	 * when the licence flag is false.
	 */
	private Color overlayColor = new Color(20, 20, 20, 100);

	// title
	private JImagePanel title;

	// navigation / storage control
	private DualStateImageButton next;
	private DualStateImageButton prev;
	private DualStateImageButton add;
	private DualStateImageButton update;
	private DualStateDoubleImageButton addOrUpdate;
	private DualStateImageButton remove;

	/**
	 * Buttons are 32x32 in one column at x 9, with a 4 px vertical gap: title at y 5 with height
	 * 40 puts next at y 49, prev at 85, add and update at 121 and remove at 157.
	 */
	private int ICON_DIM = 32;
	private int X_SPACE = 9;
	private int Y_SPACE = 4;

	// backend
	LocationInformationStorage storage = null;
	LocationInformationProvider provider = null;
	/**
	 * Working list of stored locations: the storage's own list when loaded, otherwise a new empty
	 * list. Add and remove change it in place, and `current` always points at one of its entries
	 * or is null.
	 */
	List<LocationInformationContainer> container = null;
	
	// current position
	LocationInformationContainer current = null;
	
	// licence check
	private final boolean licenceValidated;

	// State
	private State state = State.USER_SELECTED;

	/**
	 * USER_SELECTED means the shown location comes from the map or the user, so saving is offered;
	 * STORAGE_SELECTED means a stored entry is shown, so removing is offered.
	 */
	private enum State {
		USER_SELECTED, STORAGE_SELECTED
	}

	public XLocationStorageControlPanel(LocationInformationStorage storage, LocationInformationProvider provider, final boolean licenceValidated) {
		this.storage = storage;
		this.provider = provider;
		this.licenceValidated = licenceValidated;
		
		// Without a storage or a valid licence the list starts empty rather than null, so the size
		// checks in evaluateButtonStates and get never meet null.
		if (null != storage && true == licenceValidated) {
			container = storage.getLocationInformationStorageData();
			
			// The loop variable hides the field; every stored entry is fired as an add UIEvent so
			// that listeners learn about the entries loaded at start-up.
			for (LocationInformationContainer container : this.container) {
				eventFramework.fireEventAsynchronously(0, new UIEvent(this, UIEvent.PROPERTY_KEY_LOCATION_STORAGE_ADD, container));	
			}
		} else {
			container = new ArrayList<LocationInformationContainer>();
		}

		// panel's bounds
		setLayout(null);
		try {

			setToolTipText("<html><strong>Location storage panel</strong></html>");

			// title
			title = new JImagePanel();
			title.setImage(ImageIO.read(ThemeHelper.getCommonIconURL("psdgraphics", "map.png")));
			// setSize gives the title a height of 40, and that height places the first button
			// below it.
			title.setSize(new Dimension(40, 40));
			title.setPreferredSize(new Dimension(40, 28));
			title.setLocation(5, 5);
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
			add = new DualStateImageButton(ThemeHelper.getBackgroundColor(),
					ImageIO.read(ThemeHelper.getCommonIconURL("psdgraphics", "plus_32x32.png")),
					ImageIO.read(ThemeHelper.getCommonIconURL("psdgraphics", "plus_32x32_grey.png")),
					new Dimension(ICON_DIM, ICON_DIM));
			add.setActionCommand(UIEvent.PROPERTY_KEY_LOCATION_STORAGE_ADD);
			add.addActionListener(this);
			add.setBounds(X_SPACE, prev.getY() + prev.getHeight() + Y_SPACE, ICON_DIM, ICON_DIM);
			add.setToolTipText("Save location");
			
			// storage - update
			update = new DualStateImageButton(ThemeHelper.getBackgroundColor(),
					ImageIO.read(ThemeHelper.getCommonIconURL("psdgraphics", "reload_32x32.png")),
					ImageIO.read(ThemeHelper.getCommonIconURL("psdgraphics", "reload_32x32_grey.png")),
					new Dimension(ICON_DIM, ICON_DIM));
			// Shares the add action command, so clicking update runs the same add branch in
			// actionPerformed.
			update.setActionCommand(UIEvent.PROPERTY_KEY_LOCATION_STORAGE_ADD);
			update.addActionListener(this);
			// Sits at the same bounds as add, because addOrUpdate, built from both, is what
			// handleEvent and actionPerformed switch between first and second.
			update.setBounds(X_SPACE, prev.getY() + prev.getHeight() + Y_SPACE, ICON_DIM, ICON_DIM);
			update.setToolTipText("Update location");
			
			addOrUpdate = new DualStateDoubleImageButton(add, update);
			
			add(add);
			add(update);
			add(addOrUpdate);

			// storage - remove
			remove = new DualStateImageButton(ThemeHelper.getBackgroundColor(),
					ImageIO.read(ThemeHelper.getCommonIconURL("psdgraphics", "remove_32x32.png")),
					ImageIO.read(ThemeHelper.getCommonIconURL("psdgraphics", "remove_32x32_grey.png")),
					new Dimension(ICON_DIM, ICON_DIM));
			remove.setActionCommand(UIEvent.PROPERTY_KEY_LOCATION_STORAGE_REMOVE);
			remove.addActionListener(this);
			// Placed below add at y 157; it starts inactive because no stored entry is selected
			// yet.
			remove.setBounds(X_SPACE, add.getY() + add.getHeight() + Y_SPACE, ICON_DIM, ICON_DIM);
			remove.setInactive();
			remove.setToolTipText("Remove location from storage");
			add(remove);
			
			// Starts in USER_SELECTED: add is active, remove is inactive, and prev and next follow
			// the list size.
			evaluateButtonStates(State.USER_SELECTED);

		} catch (IOException e) {

		}

		
		// register on potential move events
		eventFramework.addEventListener(this, MapCenterGeoPositionChangedEvent.class);
		
		// register on UI events (change of location data)
		eventFramework.addEventListener(this, UIEvent.class);
	}

	public void handleEvent(Object event) {
		if (null != event) {
			if (event instanceof MapCenterGeoPositionChangedEvent || event instanceof MapCenterGeoPositionChangedSteadyEvent) {
				
				// Only once the map has stopped moving does the shown location count as
				// user-chosen, so the add button is brought back and remove is disabled.
				if (((MapCenterGeoPositionChangedEvent)event).getState() != JXAnimatedMapKit.AnimatedMapState.MOVING) {
					addOrUpdate.setFirstActive();		
					
					evaluateButtonStates(State.USER_SELECTED);
				}
				
			} else if (event instanceof UIEvent) {
				// A user edit matters only while a stored entry is current. The edited data is
				// compared with `current` by equalsExactly: if it differs, update is shown and
				// active; if it is identical, update is shown but inactive, since there is nothing
				// to save.
				if (((UIEvent)event).getKey().equals(UIEvent.PROPERTY_KEY_LOCATION_INFO_CHANGED_BY_USER) && null != current) {
					
					if (false == ((LocationInformationContainer)((UIEvent)event).getObject()).equalsExactly(current)) {
						addOrUpdate.setActive();
						addOrUpdate.setSecondActive();
					} else {
						addOrUpdate.setInactive();
						addOrUpdate.setSecondActive();
					}
				}
			}
		}
	}

	/**
	 * Records the state, then sets the buttons. An empty list disables prev, next and remove even
	 * in STORAGE_SELECTED. One entry disables only prev, and two or more enable both. It always
	 * ends with a repaint.
	 */
	private void evaluateButtonStates(State state) {
		
		this.state = state;
		
		if (this.state == State.USER_SELECTED) {
			remove.setInactive();
			addOrUpdate.setActive();
		} else if (this.state == State.STORAGE_SELECTED) {
			remove.setActive();
			addOrUpdate.setInactive();
		} 
		
		if (container.size() > 0) {
			
			// deactivate prev if less than 2 elements
			if (container.size() > 1) {
				prev.setActive();
				next.setActive();
			} else {
				prev.setInactive();
				next.setActive();
			}
			
		} else {
			prev.setInactive();
			next.setInactive();
			remove.setInactive();
		}
		
		repaint();
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		// Without a valid licence every click is ignored; paint shows the overlay instead.
		if (true == licenceValidated) {
			if (ae.getActionCommand().equals(UIEvent.PROPERTY_KEY_LOCATION_STORAGE_NEXT)) {
				// With an empty list get returns null, so null is what gets fired and passed to
				// the provider.
				LocationInformationContainer next = getNext();
				
				// inform view about next 
				eventFramework.fireEventAsynchronously(0, new UIEvent(this, UIEvent.PROPERTY_KEY_LOCATION_STORAGE_NEXT, next));
				
				// inform provider about next
				if (null != provider) {
					provider.setLocationInformation(next);
				}
	
				evaluateButtonStates(State.STORAGE_SELECTED);
	
			} else if (ae.getActionCommand().equals(UIEvent.PROPERTY_KEY_LOCATION_STORAGE_ADD)) {
	
				if (null != provider) {
	
					// The provider's current location is fired as an add event so that the storage
					// records it.
					LocationInformationContainer locationInformation = provider.getLocationInformation();
					
					// inform storage about the update
					eventFramework.fireEventAsynchronously(0, new UIEvent(this, UIEvent.PROPERTY_KEY_LOCATION_STORAGE_ADD, locationInformation));
	
					// contains uses equals. An equal entry already in the list is removed, and the
					// provider's data is appended, so an updated entry moves to the end: saving B'
					// equal to B turns [A,B,C] into [A,C,B'].
					if (false == container.contains(locationInformation)) {
						container.add(locationInformation);
					} else {
						// remove the entry
						container.remove(locationInformation);
						// re-add to update values
						container.add(provider.getLocationInformation());
					}
	
					// The saved entry becomes the cursor, so the next and prev buttons step from
					// it.
					current = provider.getLocationInformation();
					addOrUpdate.setFirstActive();
				}
				
				
	
				evaluateButtonStates(State.STORAGE_SELECTED);
	
			} else if (ae.getActionCommand().equals(UIEvent.PROPERTY_KEY_LOCATION_STORAGE_PREV)) {
				LocationInformationContainer prev = getPrev();
				
				// inform about prev
				eventFramework.fireEventAsynchronously(0, new UIEvent(this, UIEvent.PROPERTY_KEY_LOCATION_STORAGE_PREV, prev));
				
				// inform provider about prev
				if (null != provider) {
					provider.setLocationInformation(prev);
				}
				
				evaluateButtonStates(State.STORAGE_SELECTED);
	
			} else if (ae.getActionCommand().equals(UIEvent.PROPERTY_KEY_LOCATION_STORAGE_REMOVE)) {
	
				// `current` may still be null here if nothing was selected; the event is fired
				// regardless.
				eventFramework.fireEventAsynchronously(0, new UIEvent(this, UIEvent.PROPERTY_KEY_LOCATION_STORAGE_REMOVE, current));
			
				// removes the current 
				int index = container.indexOf(current);
				container.remove(current);
				if (index >= 0) {
					current = container.isEmpty() ? null : container.get(index % container.size());
				}
				
				// Steps back from the new current, so removing B from [A,B,C] shows A, and
				// removing A shows C by wrap-around. Once the list is empty this is null, and the
				// panel falls back to USER_SELECTED.
				LocationInformationContainer prev = getPrev();
				
				if (null != prev) {
					// show the prev 
					eventFramework.fireEventAsynchronously(0, new UIEvent(this, UIEvent.PROPERTY_KEY_LOCATION_STORAGE_PREV, prev));
					
					// inform provider about prev
					if (null != provider) {
						provider.setLocationInformation(prev);
					}
					
					evaluateButtonStates(State.STORAGE_SELECTED);
				} else {
					// set user location
					evaluateButtonStates(State.USER_SELECTED);
				}
			} 
		}
	}
	
	private LocationInformationContainer getNext() {
		return get(1);
	}
	
	private LocationInformationContainer getPrev() {
		return get(-1);
	}
	
	private LocationInformationContainer get(int direction) {
		return get(direction, true);
	}
	
	/**
	 * Moves `current` by direction with wrap-around, catching IndexOutOfBoundsException: past the
	 * end goes to 0, and before the start goes to the last entry. A null current always lands on
	 * entry 0, whatever the direction. A current that is not in the list gives indexOf -1, so +1
	 * yields entry 0 and -1 wraps to the last. Any other exception returns null.
	 */
	private LocationInformationContainer get(int direction, boolean retry) {
		
		LocationInformationContainer mustNot = current;
		
		try {
			if (null != container && container.size() > 0) {
				if (null == current) {
					// can only go to 0 (next)
					current = container.get(0);
				} else {
					int index = container.indexOf(current);
					
					// try to get the index of current element + direction
					try {
						current = container.get(index + direction);
					} catch (IndexOutOfBoundsException e) {
						// either display the first or last element
						if (direction > 0) {
							current = container.get(0);
						} else {
							current = container.get(container.size() - 1);
						}
					}
				}
			}
			
			// If the step landed on an entry equal to the starting one, it tries once more with
			// retry false, so recursion is at most two deep. In a one-entry list [A] both tries
			// give A.
			if (null != current && null != mustNot && mustNot.equals(current) && retry) {
				return get(direction, false);
			}
			
			return current;
			
		} catch (Exception e) { 
			return null;
		}
	}

	/**
	 * The rounded background is painted first, then the children through super.paint, and the
	 * licence overlay last so that it covers the buttons. The original font is restored so that
	 * later drawing with this Graphics is unaffected.
	 */
	@Override
	public void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g2.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);

		int offset = 2;

		g2.setPaint(ThemeHelper.getBackgroundColor());
		g2.fillRoundRect(offset, offset, getWidth() - 2 * offset, getHeight() - 2 * offset, 15, 15);

		super.paint(g2);
		
		// licence check
		if (false == licenceValidated) {
			g2.setPaint(overlayColor);
			g2.fillRoundRect(offset, offset, getWidth() - 2 * offset, getHeight() - 2 * offset, 15, 15);
			g2.setColor(Color.white);

			Font f = g2.getFont();
			g2.setFont(g2.getFont().deriveFont(20f).deriveFont(Font.BOLD));

			// An angle of 3π/2 turns the text to read bottom-to-top, starting 10 px above the
			// bottom edge and just right of centre.
			drawRotatedString("license missing", g2, getWidth() / 2 + 5, getHeight() - 10, Math.PI * 3 / 2);

			g2.setFont(f);
		} 
	}
	
	/**
	 * Rotates around (x, y) so the string's start stays at that point, then restores the previous
	 * transform so that later drawing is not rotated.
	 */
	public static void drawRotatedString(String s, Graphics2D g, float x, float y, double angle) {
		AffineTransform oldTransform = g.getTransform();
		AffineTransform rotation = AffineTransform.getRotateInstance(angle, x, y);
		g.transform(rotation);

		g.drawString(s, x, y);
		g.setTransform(oldTransform);
	}

	public List<LocationInformationContainer> getLocationInformationStorageData() {
		// Returns the panel's live list itself, so changes made by a caller also change what next,
		// prev and remove work on.
		return container;
	}
	
	// *************************************************************************
	// ToolTip setters
	// *************************************************************************
	public void setControlPanelToolTipText(String toolTip) {
		setToolTipText(toolTip);
		// The title copied the panel's tooltip text at construction, so it has to be set again or
		// it keeps the old text.
		title.setToolTipText(toolTip);
	}
	
	public void setAddButtonToolTipText(String toolTip) {
		add.setToolTipText(toolTip);
	}
	
	public void setUpdateButtonToolTipText(String toolTip) {
		update.setToolTipText(toolTip);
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
