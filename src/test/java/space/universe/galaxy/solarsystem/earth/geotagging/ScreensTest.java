/*
 * Drives the program's windows and dialogs from JUnit, each test first calling settings() so the
 * preference node is removed and the theme and GUI factory are set up again. Clicks and reads go
 * through invokeAndWait on the Swing event thread, and settle() waits on the event framework's
 * delivery thread so that lookups fired earlier have been handled. Label text is read through the
 * HTML view, which lets pointAt put mouse events on a chosen character. Outside effects are read
 * back from files: the scripts the program runs to open a browser go to the file named by
 * OSASCRIPT_LOG, and stored locations go through GeoTaggerSettings save and load.
 */
package space.universe.galaxy.solarsystem.earth.geotagging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static space.universe.galaxy.solarsystem.earth.testsupport.SwingDriver.awaitWindow;
import static space.universe.galaxy.solarsystem.earth.testsupport.SwingDriver.find;
import static space.universe.galaxy.solarsystem.earth.testsupport.SwingDriver.press;
import static space.universe.galaxy.solarsystem.earth.testsupport.SwingDriver.until;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.text.Document;
import javax.swing.text.View;

import org.jdesktop.swingx.JXAnimatedMapKit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import space.universe.galaxy.solarsystem.earth.commons.designx.XHtmlLabel;
import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventFramework;
import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventListener;
import space.universe.galaxy.solarsystem.earth.commons.gps.GPSLocationInfo;
import space.universe.galaxy.solarsystem.earth.commons.gps.LocationInformationContainer;
import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.ui.JGeoPositionField;
import space.universe.galaxy.solarsystem.earth.commons.ui.JHTMLLabel;
import space.universe.galaxy.solarsystem.earth.commons.ui.JLinkLabel;
import space.universe.galaxy.solarsystem.earth.commons.ui.events.UIEvent;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.JYPFSearchField;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.XLocationInformationPanel;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.XLocationStorageControlPanel;

/**
 * The screens behind the licence check, built as the program builds them, on the virtual display.
 */
public class ScreensTest extends TaggingTestSupport {

	/**
	 * JUnit gives each test a fresh folder and deletes it afterwards; only the licence test writes
	 * into it.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * doClick runs the listeners on the event thread, and invokeAndWait returns only after they
	 * finish, so assertions right after a click see what the action did synchronously; work it
	 * hands to other threads still needs until().
	 */
	private static void click(final AbstractButton button) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
	}

	/** Waits until the events fired so far are handled: one thread delivers them in order. */
	private static void settle() throws Exception {
		// The latch counts exactly one delivery of the marker event.
		final CountDownLatch handled = new CountDownLatch(1);
		EventListener mark = new EventListener() {
			public void handleEvent(Object e) {
				handled.countDown();
			}
		};
		// The listener is registered before the marker is fired, and the marker is queued behind
		// every event fired so far, so its arrival means those earlier events were handled.
		EventFramework.getInstance().addEventListener(mark, EventObject.class);
		EventFramework.getInstance().fireEventAsynchronously(0, new EventObject(mark));
		// await returns false on timeout, so a stuck delivery thread fails the test after 60
		// seconds instead of hanging it.
		assertTrue(handled.await(60, TimeUnit.SECONDS));
		// Without removal the marker listener would stay subscribed and receive every later
		// EventObject.
		EventFramework.getInstance().removeEventListener(mark, EventObject.class);
	}

	@Test
	public void mainWindowFindsPlacesAndSwitchesLanguage() throws Exception {
		// The environment must name the log file; unset, getenv gives null and Paths.get throws.
		// Deleting it first means only this run's writes are checked.
		Path browser = Paths.get(System.getenv("OSASCRIPT_LOG"));
		Files.deleteIfExists(browser);
		final MainWindowDouble main = new MainWindowDouble(settings());
		final XLocationInformationPanel info = main.window.locationInformationPanel;
		Container content = main.window.getContentPane();
		JXAnimatedMapKit map = find(content, JXAnimatedMapKit.class).get(0);

		// the donate button of the donation dialog init() showed tells the browser to open the page
		until(() -> Files.exists(browser) && new String(Files.readAllBytes(browser)).startsWith(
				"tell application \"Safari\" to make new document with properties {URL:\"https://www.paypal.com/"));
		// the start's own lookups, answered through the program's events, are done before the user acts
		settle();

		// a malformed coordinate turns the field red
		JGeoPositionField coordinate = find(content, JGeoPositionField.class).get(0);
		// Text that is not a coordinate must leave the field with exactly this RGB background
		// after the button runs.
		coordinate.setText("somewhere");
		click((AbstractButton) main.get("setCenterCoordinateButton"));
		assertEquals(new Color(255, 175, 175), coordinate.getBackground());
		// a coordinate moves the map and shows the place there
		coordinate.setText("48.8566, 2.3522");
		click((AbstractButton) main.get("setCenterCoordinateButton"));
		// The city is asserted without waiting, so the lookup for a typed coordinate completes
		// inside the button action, while the field text is rewritten later and needs until().
		// Example: 48.8566, 2.3522 comes back as "48.857 , 2.352", rounded to three decimals and
		// joined by " , ".
		assertEquals("Paris", info.getCurrentCity());
		assertEquals(48.8566, map.getCenterPosition().getLatitude(), 1e-3);
		until(() -> "48.857 , 2.352".equals(coordinate.getText()));
		// the storage panel's add stores it and turns inactive until the map moves again
		Field addField = XLocationStorageControlPanel.class.getDeclaredField("add");
		addField.setAccessible(true);
		Component add = (Component) addField.get(main.window.locationStorageControlPanel);
		List<LocationInformationContainer> stored = main.window.locationStorageControlPanel.getLocationInformationStorageData();
		// The size is taken before the first add, so only the entries added from here on are
		// compared.
		int before = stored.size();
		press(add);

		// an address search moves the map to the place found, keeps the search text, shows the new
		// centre in the coordinate field and lets add store the place
		JYPFSearchField address = find(content, JYPFSearchField.class).get(0);
		address.setText("Munich Germany");
		click((AbstractButton) main.get("setAddressButton"));
		until(() -> "Munich".equals(info.getCurrentCity()));
		assertEquals(48.137, map.getCenterPosition().getLatitude(), 1e-3);
		assertTrue(address.getTextEntries().contains("Munich Germany"));
		until(() -> "48.137 , 11.575".equals(coordinate.getText()));
		press(add);
		List<String> added = new ArrayList<String>();
		// With before at, say, 0, the sublist covers indexes 0 and 1, which must be Paris then
		// Munich, in the order the two adds ran.
		for (LocationInformationContainer place : stored.subList(before, stored.size())) {
			added.add(place.getLocationInfo().getCityName());
		}
		assertEquals(Arrays.asList("Paris", "Munich"), added);
		// the same address searched again after the map moved finds the place again
		coordinate.setText("48.8566, 2.3522");
		click((AbstractButton) main.get("setCenterCoordinateButton"));
		assertEquals("Paris", info.getCurrentCity());
		address.setText("Munich Germany");
		click((AbstractButton) main.get("setAddressButton"));
		until(() -> "Munich".equals(info.getCurrentCity()));

		// switching the altitude setting on looks up the elevation of the pin and shows it
		main.window.settingsContainer.setWriteGPSAltitudeSetting(false);
		main.window.settingsContainer.setWriteGPSAltitudeSetting(true);
		// The elevation appears as a visible label somewhere inside the map component, so every
		// JLabel under it is searched.
		until(() -> find(map, JLabel.class).stream().anyMatch(l -> l.isVisible() && "123 m".equals(l.getText())));

		// choosing German in the language menu reloads the labels
		assertEquals("Country:", info.getCurrentCountryLabel());
		// The action command is the locale code, as the language menu sends it.
		main.window.actionPerformed(new ActionEvent(main.window, 0, "de_DE"));
		assertEquals("Land:", info.getCurrentCountryLabel());

		// quitting adds the images tagged in this run to the stored total
		main.window.settingsContainer.setTaggedImages(5);
		main.window.taggedImages = 2;
		assertTrue(main.window.quit_common());
		assertEquals(Integer.valueOf(7), main.window.settingsContainer.getTaggedImages());
	}

	/**
	 * Every field but the city and the position is taken from munich(); the longitude is fixed at
	 * 11.5, and the keyword list holds only the city name.
	 */
	private static LocationInformationContainer place(String city, double lat) {
		GPSLocationInfo info = munich();
		info.setCityName(city);
		info.setGeoPosition(lat, 11.5);
		return new LocationInformationContainer(info, new ArrayList<String>(Arrays.asList(city)));
	}

	@Test
	public void storagePanelStoresAndWalksTheLocations() throws Exception {
		GeoTaggerSettings settings = settings();
		XLocationInformationPanel info = new XLocationInformationPanel();
		// the storage works while the licence is found or the trial phase lasts
		XLocationStorageControlPanel storage = new XLocationStorageControlPanel(settings, info, true);
		// Adds happen in the order Augsburg, Bamberg, Coburg, and each add stores whatever the
		// info panel shows at that moment.
		for (LocationInformationContainer place : Arrays.asList(place("Augsburg", 48.3), place("Bamberg", 49.8), place("Coburg", 50.2))) {
			info.setLocationInformation(place);
			storage.actionPerformed(new ActionEvent(this, 0, UIEvent.PROPERTY_KEY_LOCATION_STORAGE_ADD));
		}
		List<String> walked = new ArrayList<String>();
		// Trace: NEXT wraps from Coburg to Augsburg, NEXT gives Bamberg, PREV gives Augsburg, PREV
		// wraps to Coburg, PREV gives Bamberg.
		for (String command : Arrays.asList(UIEvent.PROPERTY_KEY_LOCATION_STORAGE_NEXT, UIEvent.PROPERTY_KEY_LOCATION_STORAGE_NEXT,
				UIEvent.PROPERTY_KEY_LOCATION_STORAGE_PREV, UIEvent.PROPERTY_KEY_LOCATION_STORAGE_PREV, UIEvent.PROPERTY_KEY_LOCATION_STORAGE_PREV)) {
			storage.actionPerformed(new ActionEvent(this, 0, command));
			walked.add(info.getCurrentCity());
		}
		// past the last comes the first, before the first the last
		assertEquals(Arrays.asList("Augsburg", "Bamberg", "Augsburg", "Coburg", "Bamberg"), walked);
		// removing the shown one shows the one before it
		storage.actionPerformed(new ActionEvent(this, 0, UIEvent.PROPERTY_KEY_LOCATION_STORAGE_REMOVE));
		// Bamberg is removed here, which leaves Augsburg and Coburg.
		assertEquals("Augsburg", info.getCurrentCity());

		// stored at quit, loaded at the next start
		settings.storeLocationInformationData(storage.getLocationInformationStorageData());
		settings.save();
		GeoTaggerSettings next = new GeoTaggerSettings(new GeoSettingsHandler(BASE));
		next.load();
		List<String> stored = new ArrayList<String>();
		for (LocationInformationContainer place : next.getLocationInformationStorageData()) {
			stored.add(place.getLocationInfo().getCityName() + place.getKeyWords());
		}
		assertEquals(Arrays.asList("Augsburg[Augsburg]", "Coburg[Coburg]"), stored);
	}

	/**
	 * The task runs on the event thread; get returns its value or rethrows its exception wrapped
	 * in an ExecutionException.
	 */
	private static <T> T onSwingThread(Callable<T> task) throws Exception {
		FutureTask<T> future = new FutureTask<T>(task);
		SwingUtilities.invokeAndWait(future);
		return future.get();
	}

	@Test
	public void statusWindowFiltersTheLogByTextAndLevel() throws Exception {
		// The returned settings are unused; the call is needed for the preference reset and the
		// theme and factory setup.
		settings();
		final XStatusWindowFrame status = new XStatusWindowFrame(50, 50, 800, 300);
		// the window lists what the program tells the user (the main window's log among it)
		CommonLogger logger = CommonLogger.getLogger(GeoTaggerBase.class.getName());
		logger.info("apple pie");
		logger.warning("apple crumble");
		logger.error("banana split");
		final JTable table = find(status.getContentPane(), JTable.class).get(0);
		final JTextField text = find(status.getContentPane(), JTextField.class).get(0);
		@SuppressWarnings("unchecked")
		final JComboBox<String> level = find(status.getContentPane(), JComboBox.class).get(0);
		// The filter text comes from the field, not from the key: the same event with key 'e'
		// filters by "apple" and by "banana".
		final KeyEvent typed = new KeyEvent(text, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_E, 'e');
		// the user types and chooses on the Swing event thread
		final Callable<Integer> filterByText = () -> {
			status.keyReleased(typed);
			return table.getRowCount();
		};

		SwingUtilities.invokeAndWait(() -> text.setText("apple"));
		// Rows may reach the table after the logger returns, so the count is polled until both
		// apple messages are shown.
		until(() -> 2 == onSwingThread(filterByText));
		SwingUtilities.invokeAndWait(() -> level.setSelectedItem(CommonLogger.Loglevel.WARNING.getUIString()));
		// At warning level the info message is dropped, which leaves only "apple crumble".
		assertEquals(1, (int) onSwingThread(table::getRowCount));
		SwingUtilities.invokeAndWait(() -> text.setText("banana"));
		// the errors pass the warning level too
		assertEquals(1, (int) onSwingThread(filterByText));
		status.setVisible(false);
	}

	@Test
	public void licenceDialogRefusesAGarbageFile() throws Exception {
		settings();
		final File garbage = tmp.newFile("license.dat");
		// The file holds text that is not a licence.
		Files.write(garbage.toPath(), "not a licence".getBytes());
		XLicenseDialog dialog = new XLicenseDialog(50, 50, 630, 660);
		AbstractButton load = null;
		// The load button is found by its action command; if none matches, load stays null and
		// click fails.
		for (AbstractButton button : find(dialog.getContentPane(), AbstractButton.class)) {
			if ("LOAD_LICENSE_FILE_AC".equals(button.getActionCommand())) {
				load = button;
			}
		}
		final AtomicReference<Object> message = new AtomicReference<Object>();
		// The thread is started before click, because the dialogs opened by the load button have
		// to be answered while click waits for the button's action to return.
		Thread user = new Thread(() -> {
			try {
				// Waits for any window that contains a file chooser, then selects the garbage file
				// and approves it on the event thread.
				Window chooserWindow = awaitWindow(w -> false == find(w, JFileChooser.class).isEmpty());
				JFileChooser chooser = find(chooserWindow, JFileChooser.class).get(0);
				SwingUtilities.invokeAndWait(() -> {
					chooser.setSelectedFile(garbage);
					chooser.approveSelection();
				});
				Window answer = awaitWindow(w -> false == find(w, JOptionPane.class).isEmpty());
				message.set(find(answer, JOptionPane.class).get(0).getMessage());
				SwingUtilities.invokeAndWait(answer::dispose);
			} catch (Exception e) {
				message.set(e);
			}
		});
		user.start();
		click(load);
		// Waits at most 30 seconds; if the thread is still running, the message is probably unset
		// and the assertion fails.
		user.join(30000);
		assertEquals("Invalid license", message.get());

		// the mail link is a link on its own words only
		XHtmlLabel mail = null;
		for (XHtmlLabel label : find(dialog.getContentPane(), XHtmlLabel.class)) {
			// The label is found by its rendered text; if several match, the last one wins.
			if (shown(label).startsWith("If you have donated")) {
				mail = label;
			}
		}
		// Over "donated" the cursor stays the default, and over "email me" it becomes the hand, so
		// only the link words are active.
		pointAt(mail, "donated", MouseEvent.MOUSE_MOVED);
		assertEquals(Cursor.DEFAULT_CURSOR, mail.getCursor().getType());
		pointAt(mail, "email me", MouseEvent.MOUSE_MOVED);
		assertEquals(Cursor.HAND_CURSOR, mail.getCursor().getType());
		dialog.dispose();
	}

	@Test
	public void aboutDialogShowsUnknownWithoutBuildAndCodeName() throws Exception {
		settings();
		// With build and codename cleared, the dialog shows "unknown" for both: in parentheses
		// after the version, and on the build line.
		System.setProperty("space.universe.galaxy.solarsystem.earth.geoNamesTagger.version", "1.0.0");
		System.clearProperty("space.universe.galaxy.solarsystem.earth.geoNamesTagger.build");
		System.clearProperty("space.universe.galaxy.solarsystem.earth.geoNamesTagger.codename");
		XAboutDialog dialog = new XAboutDialog(50, 50, 400, 410);
		List<String> texts = new ArrayList<String>();
		for (JLabel label : find(dialog.getContentPane(), JLabel.class)) {
			texts.add(label.getText());
		}
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Version: 1.0.0 (unknown)", "Build: unknown")));
		dialog.dispose();
	}

	@Test
	public void updateDialogShowsTheRemoteVersion() throws Exception {
		settings();
		System.setProperty("space.universe.galaxy.solarsystem.earth.geoNamesTagger.version", "1.0.0");
		XUpdateDialog dialog = new XUpdateDialog(50, 50, 400, 410);
		List<String> texts = new ArrayList<String>();
		for (JLabel label : find(dialog.getContentPane(), JLabel.class)) {
			texts.add(label.getText());
		}
		assertTrue(texts.toString(), texts.contains("New Version: 1.1.0"));
		dialog.dispose();
	}

	/** What the label shows, as its HTML view renders it. */
	private static String shown(JLabel label) throws Exception {
		// BasicHTML stores the rendering View under this key only for HTML text; for plain text
		// the property is null and the call throws. The document text has no tags, and trim
		// removes the surrounding line breaks.
		Document document = ((View) label.getClientProperty(BasicHTML.propertyKey)).getDocument();
		return document.getText(0, document.getLength()).trim();
	}

	/** Points the mouse at the shown text in the label (and clicks there), as a user does. */
	private static void pointAt(JLabel label, String text, int... ids) throws Exception {
		// The bounds of the third character of the match put the point inside the word rather than
		// on its edge. Example: "email me" found at index 40 uses character 42, and the point is
		// one pixel in at half the character's height.
		Rectangle at = label.getAccessibleContext().getAccessibleText().getCharacterBounds(shown(label).indexOf(text) + 2);
		for (int id : ids) {
			// Each event id is dispatched in the order given, on the event thread, with no
			// modifiers and a click count of 1.
			SwingUtilities.invokeAndWait(() -> label.dispatchEvent(new MouseEvent(label, id, System.nanoTime(), 0, at.x + 1, at.y + at.height / 2, 1, false)));
		}
	}

	/**
	 * The move comes before the click, so the label has updated its hover state when the click
	 * arrives.
	 */
	private static void pointAndClick(JLabel label, String text) throws Exception {
		pointAt(label, text, MouseEvent.MOUSE_MOVED, MouseEvent.MOUSE_CLICKED);
	}

	@Test
	public void linksHandTheBrowserTheirAddress() throws Exception {
		GeoTaggerSettings settings = settings();
		Path browser = Paths.get(System.getenv("OSASCRIPT_LOG"));
		Files.deleteIfExists(browser);
		XAboutDialog about = new XAboutDialog(50, 50, 400, 410);
		for (JLinkLabel link : find(about.getContentPane(), JLinkLabel.class)) {
			if (shown(link).contains("openstreetmap")) {
				// Only links whose rendered text mentions openstreetmap are clicked, so the log
				// gets exactly one line from the about dialog.
				pointAndClick(link, "http://www.openstreetmap.org/");
			}
		}
		XConfigDialog config = new XConfigDialog(50, 50, 520, 690, settings);
		JLinkLabel faq = find(config.getContentPane(), JLinkLabel.class).get(0);
		// The text before the address is separated from it by three non-breaking spaces.
		assertEquals("Need further assistance?\u00a0\u00a0\u00a0http://www.geotagger.example/gnt/FAQ", shown(faq));
		pointAndClick(faq, "http://www.geotagger.example/gnt/FAQ");
		assertEquals(Cursor.HAND_CURSOR, faq.getCursor().getType());

		// HTML labels: a secure address is a link, and a mail link is one on its own words only
		JHTMLLabel secure = new JHTMLLabel("https://www.geotagger.example/gnt");
		JHTMLLabel mail = new JHTMLLabel("Write <a href=\"mailto:contact@mail.example\">to us</a>.");
		// Labels outside a window have zero size; giving them their preferred size lets the
		// character bounds fall inside them.
		secure.setSize(secure.getPreferredSize());
		mail.setSize(mail.getPreferredSize());
		pointAndClick(secure, "https://www.geotagger.example/gnt");
		// The mail label is only hovered, never clicked, so it adds nothing to the log.
		pointAt(mail, "Write", MouseEvent.MOUSE_MOVED);
		assertEquals(Cursor.DEFAULT_CURSOR, mail.getCursor().getType());

		String open = "tell application \"Safari\" to make new document with properties {URL:\"%s\"}";
		// The expected lines follow the order of the three clicks: the about link, the FAQ, then
		// the secure address.
		List<String> expected = Arrays.asList(String.format(open, "http://www.openstreetmap.org/"), String.format(open, "http://www.geotagger.example/gnt/FAQ"),
				String.format(open, "https://www.geotagger.example/gnt"));
		// The log is polled until it has at least three lines; the equality check then also fails
		// on a fourth line or a different order.
		until(() -> Files.exists(browser) && 3 <= Files.readAllLines(browser).size());
		assertEquals(expected, Files.readAllLines(browser));
		about.dispose();
		config.dispose();
	}
}
