package st.office.utils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

/**
 * Finds the parts of a window that a test drives, and answers the message boxes that the windows
 * open, as a user would.
 */
public final class Components {

	private Components() {
	}

	/** The first component of the type that passes the test, depth first, or null. */
	public static <T> T find(Container root, Class<T> type, Predicate<? super T> which) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c) && which.test(type.cast(c))) {
				return type.cast(c);
			}
			if (c instanceof Container) {
				T found = find((Container) c, type, which);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Waits, five seconds at most, until a window opened from invokeLater is showing. */
	public static void waitUntilShowing(Window w) throws InterruptedException {
		for (int i = 0; i < 200 && !w.isShowing(); i++) {
			Thread.sleep(25);
		}
	}

	/**
	 * Started on the event thread, it closes every message box that shows, noting its message,
	 * until stopped.
	 */
	public static Timer closeMessageBoxes(List<Object> messages) {
		Timer timer = new Timer(50, e -> {
			for (Window w : Window.getWindows()) {
				JOptionPane pane = w.isShowing() && w instanceof JDialog ? find((JDialog) w, JOptionPane.class, p -> true) : null;
				if (pane != null) {
					messages.add(pane.getMessage());
					w.dispose();
				}
			}
		});
		timer.start();
		return timer;
	}
}
