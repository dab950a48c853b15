/*
 * Shows a status window that lists log entries in a sortable table and filters them by text and by
 * log level. The constructor subscribes the frame to logger and focus events through the shared
 * event framework, and handleEvent adds each accepted logger event to the table. createContent
 * builds the table, its sorter, scroll pane and two filter controls, and asks the logger to emit
 * events. The table and scroll pane are static, so all instances share them, and events that
 * arrive before createContent has run are dropped. Any key release in the text field or change in
 * the level combo box rebuilds one combined row filter from both controls.
 */
package space.universe.galaxy.solarsystem.earth.geotagging;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.TableRowSorter;

import org.jdesktop.swingx.JXComboBox;
import org.jdesktop.swingx.JXPanel;

import space.universe.galaxy.solarsystem.earth.commons.designx.GUIFactory;
import space.universe.galaxy.solarsystem.earth.commons.designx.XDesignHelper;
import space.universe.galaxy.solarsystem.earth.commons.designx.XGlassFrame;
import space.universe.galaxy.solarsystem.earth.commons.designx.XLabel;
import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventFramework;
import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventListener;
import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger.CommonLoggerEvent;
import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger.Loglevel;
import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLoggerEventTableModel;
import space.universe.galaxy.solarsystem.earth.commons.logging.GenericCommonLoggerEventTable;
import space.universe.galaxy.solarsystem.earth.commons.logging.GenericCommonLoggerEventTableRowMultiFilter;
import space.universe.galaxy.solarsystem.earth.geotagging.event.MainWindowFocusGainedEvent;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.theme.ThemeHelper;

public class XStatusWindowFrame extends XGlassFrame implements EventListener, KeyListener, ActionListener {
	private static final long serialVersionUID = -3094958825041852377L;
	private static final CommonLogger logger = CommonLogger.getLogger(XStatusWindowFrame.class.getName());
	/**
	 * Static, so shared across every instance and replaced each time createContent runs; null
	 * until then.
	 */
	private static JScrollPane pane = null;
	private static GenericCommonLoggerEventTable<CommonLoggerEvent> table = null;
	private JTextField textFilterField;
	private JLabel textFilterLabel;
	/**
	 * Shared by both filter controls; null before createContent, so the key and action handlers
	 * need the content built first.
	 */
	private TableRowSorter<CommonLoggerEventTableModel> sorter;
	private JXComboBox statusFilterCB;

	private static final String STATUS_FILTER_CB_SELECTION_CHANGED_AC = new String("STATUS_FILTER_CB_SELECTION_CHANGED");
	private XLabel statusFilterLabel;
	
	private EventFramework<EventListener,Class<?>> eventFramework = null;

	public XStatusWindowFrame(int aWidth, int aHeight, int alocationX, int alocationY) {
		super(aWidth, aHeight, alocationX, alocationY, ThemeHelper.getFrameIconImageURLMove());
		this.eventFramework = EventFramework.getInstance();
		// Registered for both event types; handleEvent only acts on CommonLoggerEvent.
		this.eventFramework.addEventListener(this, CommonLoggerEvent.class);
		this.eventFramework.addEventListener(this, MainWindowFocusGainedEvent.class);

		super.setBackground(ThemeHelper.getBackgroundImageURL("status.png"));
	}

	public void handleEvent(Object event) {
		// Events are not buffered: anything received while the table is still null is lost.
		if(null != table) {
			if(event instanceof CommonLoggerEvent) {
				CommonLoggerEvent loggerEvent = (CommonLoggerEvent)event; 
				// Only events whose accept() returns true are shown in the table.
				if(true == loggerEvent.accept()) {
					
					table.addValue(loggerEvent, true);
				}
			}
		}
	}
	
	protected Container createContent(Rectangle aContentPaneBounds) {
		JXPanel contentPane = new JXPanel();
		contentPane.setLayout(null);//absolute positioning FTW ;-)

		XLabel statusHeading = getGUIFactory().getLabel("Status:");
		statusHeading.setForeground(ThemeHelper.getHeadingColor());
		statusHeading.setFont(XDesignHelper.getBigFont().deriveFont(Font.BOLD));
		statusHeading.setBounds(10, 10, statusHeading.getTextWidth(), statusHeading.getTextHeight()+5);
		contentPane.add(statusHeading);

		ImageIcon doneIcon = new ImageIcon(ThemeHelper.getCommonIconURL("ok_16x16.png"));
		ImageIcon warnIcon = new ImageIcon(ThemeHelper.getCommonIconURL("warn_16x16.png"));
		ImageIcon errorIcon = new ImageIcon(ThemeHelper.getCommonIconURL("error_16x16.png"));
		ImageIcon infoIcon = new ImageIcon(ThemeHelper.getCommonIconURL("info_16x16.png"));

		// The same bounds are given to the table and the scroll pane; the preferred viewport of
		// 760x240 is slightly smaller than these 770x250.
		Rectangle paneBounds = new Rectangle(10, 40,770, 250);
		table = new GenericCommonLoggerEventTable<CommonLoggerEvent>(doneIcon,warnIcon,errorIcon,infoIcon);
		table.setPreferredScrollableViewportSize(new Dimension(760,240));
		table.getTable().setBounds(paneBounds);
		table.setFillsViewportHeight(false);

		//---create the sorter and set it to the table
		sorter = new TableRowSorter<CommonLoggerEventTableModel>((CommonLoggerEventTableModel)table.getTable().getModel());
		table.getTable().setRowSorter(sorter);
		// With sortsOnUpdates set, the sorter also re-sorts when existing rows change, not only
		// when rows are inserted.
		sorter.setSortsOnUpdates(true);

		pane = new JScrollPane(table.getTable());
		pane.setAutoscrolls(true);
		// The vertical scrollbar is always shown and the horizontal one never, so wide rows are
		// not scrollable sideways.
		pane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		pane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		pane.setBounds(paneBounds);
		contentPane.add(pane);

		textFilterLabel = getGUIFactory().getLabel("Filter by text:");
		// The filter row starts 10 px below the pane, at y 40+250+10 = 300.
		textFilterLabel.setBounds(10, pane.getY()+pane.getHeight()+10, 120, 30);
		textFilterLabel.setForeground(ThemeHelper.getNormalFontColor());		
		textFilterLabel.setFont(XDesignHelper.getNormalFont().deriveFont(Font.BOLD));
		contentPane.add(textFilterLabel);

		textFilterField = new JTextField();
		textFilterField.setBounds(textFilterLabel.getX()+textFilterLabel.getWidth()+10, textFilterLabel.getY(), 300, 30);
		textFilterField.addKeyListener(this);
		contentPane.add(textFilterField);
		
		statusFilterLabel = getGUIFactory().getLabel("Filter by state:");
		// Positions chain left to right: text field at x 140, this label at 140+300+40 = 480,
		// combo box at 610 ending at 760.
		statusFilterLabel.setBounds(textFilterField.getX()+textFilterField.getWidth()+40, textFilterField.getY(), 120, 30);
		statusFilterLabel.setForeground(ThemeHelper.getNormalFontColor());		
		statusFilterLabel.setFont(XDesignHelper.getNormalFont().deriveFont(Font.BOLD));
		contentPane.add(statusFilterLabel);
		
		statusFilterCB =getGUIFactory().getComboBox();
		statusFilterCB.setBounds(statusFilterLabel.getX()+statusFilterLabel.getWidth()+10, statusFilterLabel.getY(), 150, 30);
		// The combo box holds UI strings that the filters map back to a Loglevel with
		// getFromUIString, so each string must round-trip.
		statusFilterCB.addItem(Loglevel.ALL.getUIString());
		statusFilterCB.addItem(Loglevel.PRINT.getUIString());
		statusFilterCB.addItem(Loglevel.INFO.getUIString());
		statusFilterCB.addItem(Loglevel.WARNING.getUIString());
		statusFilterCB.addItem(Loglevel.ERROR.getUIString());
		
		statusFilterCB.setActionCommand(STATUS_FILTER_CB_SELECTION_CHANGED_AC);
		statusFilterCB.addActionListener(this);
		statusFilterCB.setSelectedItem(Loglevel.ALL.getUIString());
		contentPane.add(statusFilterCB);

		// Turns on the logger's event output, passing INFO and true; the events it emits are the
		// CommonLoggerEvents that handleEvent receives.
		logger.enableLogToEvent(Loglevel.INFO, true);

		// The frame makes itself visible while its content is being built.
		this.setVisible(true);
		this.repaint();
		return contentPane;
	}

	protected GUIFactory getGUIFactory() {
		return GeoTaggerBase.factory;
	}

	@Override
	public void keyTyped(KeyEvent arg0) {
	}

	@Override
	public void keyPressed(KeyEvent arg0) {
	}

	/**
	 * Filtering runs on key release because by then the text field already contains the typed
	 * character.
	 */
	@Override
	public void keyReleased(KeyEvent arg0) {
		// A fresh filter combines the current text with the level chosen in the combo box, so
		// neither filter is lost when the other changes.
		sorter.setRowFilter(
				new GenericCommonLoggerEventTableRowMultiFilter(textFilterField.getText(),Loglevel.getFromUIString((String)statusFilterCB.getSelectedItem())));
		this.repaint();
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		if(arg0.getActionCommand().equals(STATUS_FILTER_CB_SELECTION_CHANGED_AC)) {
			sorter.setRowFilter(
					new GenericCommonLoggerEventTableRowMultiFilter(textFilterField.getText(),Loglevel.getFromUIString((String)statusFilterCB.getSelectedItem())));
		}
		// Repaints for any action command, not only the filter change.
		this.repaint();
	}

	/**
	 * Lets callers replace the label text, e.g. with a localized one; createContent must have run,
	 * or textFilterLabel is null.
	 */
	public void setTextFilterLabelText(String aLocalizedText) {
		textFilterLabel.setText(aLocalizedText);
		this.repaint();
	}

	public void setStatusFilterLabelText(String aLocalizedText) {
		statusFilterLabel.setText(aLocalizedText);
		this.repaint();
	}
}
