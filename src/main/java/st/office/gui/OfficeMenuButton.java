package st.office.gui;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

import st.office.utils.OfficeUtils;

/**
 * Large ribbon button with a drop-down strip along one side. Clicking the strip opens the popup
 * menu of its actions; clicking the rest of the button fires the button's own action.
 */
public class OfficeMenuButton extends OfficeButton {

	private static final long serialVersionUID = 4682217460353817716L;

	/**
	 * The side of the strip, a SwingConstants value: TOP, LEFT, BOTTOM or RIGHT.
	 */
	private int menuPosition = SwingConstants.BOTTOM;

	private JPopupMenu popup = null;

	/**
	 * Set by a press inside the strip and cleared when the mouse is released, so the click that
	 * follows opens the menu instead of firing the action.
	 */
	private boolean menuPressed = false;

	public OfficeMenuButton(String text, Icon icon) {
		super(text, null);
		setIcon(icon);
	}

	public void setMenuPosition(int position) {
		menuPosition = position;
		repaint();
	}

	/**
	 * Builds the popup menu: one item per action, made by OfficeUtils.createMenuItem, and a
	 * separator for each null entry.
	 */
	public void setPopupMenuActions(Action[] actions) {
		popup = new JPopupMenu();
		for (Action action : actions) {
			if (action == null) {
				popup.addSeparator();
			} else {
				popup.add(OfficeUtils.createMenuItem(action));
			}
		}
	}

	/**
	 * The strip along the side set by setMenuPosition; OfficeMenuButtonUI paints its arrow there.
	 */
	Rectangle getMenuRect() {
		int s = OfficeMenuButtonUI.MENU_HEIGHT;
		int w = getWidth();
		int h = getHeight();
		switch (menuPosition) {
		case SwingConstants.TOP:
			return new Rectangle(0, 0, w, s);
		case SwingConstants.LEFT:
			return new Rectangle(0, 0, s, h);
		case SwingConstants.RIGHT:
			return new Rectangle(w - s, 0, s, h);
		default:
			return new Rectangle(0, h - s, w, s);
		}
	}

	/**
	 * The button's own listener fires on release, so the press decides what the click does.
	 */
	@Override
	protected void processMouseEvent(MouseEvent e) {
		if (e.getID() == MouseEvent.MOUSE_PRESSED) {
			menuPressed = popup != null && getMenuRect().contains(e.getPoint());
		}
		super.processMouseEvent(e);
		if (e.getID() == MouseEvent.MOUSE_RELEASED) {
			menuPressed = false;
		}
	}

	/**
	 * A click on the strip opens the menu beside the strip, outside the button.
	 */
	@Override
	protected void fireActionPerformed(ActionEvent event) {
		if (!menuPressed) {
			super.fireActionPerformed(event);
			return;
		}
		int x = 0;
		int y = getHeight();
		switch (menuPosition) {
		case SwingConstants.TOP:
			y = -popup.getPreferredSize().height;
			break;
		case SwingConstants.LEFT:
			x = -popup.getPreferredSize().width;
			y = 0;
			break;
		case SwingConstants.RIGHT:
			x = getWidth();
			y = 0;
			break;
		}
		popup.show(this, x, y);
	}

	/**
	 * Always installs the shared OfficeMenuButtonUI.
	 */
	@Override
	public void updateUI() {
		setUI(OfficeMenuButtonUI.createUI(this));
	}
}
