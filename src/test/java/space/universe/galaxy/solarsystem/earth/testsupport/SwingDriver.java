package space.universe.galaxy.solarsystem.earth.testsupport;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.swing.SwingUtilities;

/**
 * Finds components and windows the way a user sees them, for the tests of the screens.
 */
public final class SwingDriver {

	private SwingDriver() {
	}

	/** All components of the type below the root, in tree order. */
	public static <T> List<T> find(Container root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			}
			if (c instanceof Container) {
				found.addAll(find((Container) c, type));
			}
		}
		return found;
	}

	/** Presses the mouse on the component, on the Swing event thread, as a user's click does. */
	public static void press(Component c) throws Exception {
		SwingUtilities.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false)));
	}

	/** Waits up to 20 s for a showing window the predicate accepts. */
	public static Window awaitWindow(Predicate<Window> which) throws InterruptedException {
		long until = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < until) {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && which.test(w)) {
					return w;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("window did not show");
	}

	/** Waits up to 20 s until the condition holds. */
	public static void until(Callable<Boolean> condition) throws Exception {
		long until = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < until) {
			if (Boolean.TRUE.equals(condition.call())) {
				return;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("condition not met");
	}
}
