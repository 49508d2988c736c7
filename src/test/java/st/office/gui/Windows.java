package st.office.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.swing.JLabel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/**
 * Finds the parts of a shown window and drives it the way the mouse does.
 */
final class Windows {

	private Windows() {
	}

	static <T extends Component> List<T> findAll(Container c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Container) {
				found.addAll(findAll((Container) child, type));
			}
		}
		return found;
	}

	static OfficeTitlePane titlePane(RootPaneContainer w) {
		return findAll(w.getLayeredPane(), OfficeTitlePane.class).get(0);
	}

	/**
	 * The text that the title bar shows.
	 */
	static String shownTitle(RootPaneContainer w) {
		return findAll(titlePane(w), JLabel.class).get(0).getText();
	}

	/**
	 * The window buttons are the last components of the title pane, close at the end.
	 */
	static OfficePlainButton windowButton(RootPaneContainer w, int fromEnd) {
		OfficeTitlePane tp = titlePane(w);
		return (OfficePlainButton) tp.getComponent(tp.getComponentCount() - 1 - fromEnd);
	}

	/**
	 * Waits up to 5 seconds until the check, run on the event thread, holds.
	 */
	static void waitFor(BooleanSupplier check) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		AtomicBoolean ok = new AtomicBoolean();
		while (true) {
			SwingUtilities.invokeAndWait(() -> ok.set(check.getAsBoolean()));
			if (ok.get())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			Thread.sleep(50);
		}
	}

	/**
	 * Waits until the window keeps still, runs the step on the event thread and waits until the
	 * window keeps the bounds: the X server reports the window's earlier moves late, and each
	 * report sets its bounds.
	 */
	static void step(Window w, Rectangle bounds, Runnable step) throws Exception {
		settle(w, null);
		SwingUtilities.invokeAndWait(step);
		Toolkit.getDefaultToolkit().sync();
		settle(w, bounds);
	}

	/**
	 * Waits until the window has had the bounds (or, for null, the same bounds) for 200 ms.
	 */
	private static void settle(Window w, Rectangle bounds) throws Exception {
		Rectangle last = null;
		for (int settled = 0, i = 0; settled < 4; i++) {
			Thread.sleep(50);
			Rectangle now = w.getBounds();
			settled = now.equals(bounds == null ? last : bounds) ? settled + 1 : 0;
			last = now;
			if (i == 100)
				assertEquals(bounds, now);
		}
	}

	static void mouse(Window w, int id, int x, int y, int clicks, int modifiers) {
		Point s = w.getLocationOnScreen();
		w.dispatchEvent(new MouseEvent(w, id, System.currentTimeMillis(), modifiers, x, y, s.x + x, s.y + y, clicks,
				false, MouseEvent.BUTTON1));
	}

	/**
	 * Presses the left button at x,y of the window, drags it by dx,dy and lets it go.
	 */
	static void drag(Window w, int x, int y, int dx, int dy) {
		Point s = w.getLocationOnScreen();
		mouse(w, MouseEvent.MOUSE_PRESSED, x, y, 1, InputEvent.BUTTON1_DOWN_MASK);
		w.dispatchEvent(new MouseEvent(w, MouseEvent.MOUSE_DRAGGED, System.currentTimeMillis(),
				InputEvent.BUTTON1_DOWN_MASK, x + dx, y + dy, s.x + x + dx, s.y + y + dy, 0, false, MouseEvent.BUTTON1));
		w.dispatchEvent(new MouseEvent(w, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, x + dx, y + dy,
				s.x + x + dx, s.y + y + dy, 1, false, MouseEvent.BUTTON1));
	}

	/**
	 * The second click of a double click: AWT gives MOUSE_CLICKED only to the press's target.
	 */
	static void doubleClick(Window w, int x, int y) {
		mouse(w, MouseEvent.MOUSE_PRESSED, x, y, 2, InputEvent.BUTTON1_DOWN_MASK);
		mouse(w, MouseEvent.MOUSE_RELEASED, x, y, 2, 0);
		mouse(w, MouseEvent.MOUSE_CLICKED, x, y, 2, 0);
	}
}
