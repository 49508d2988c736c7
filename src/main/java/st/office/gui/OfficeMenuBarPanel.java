package st.office.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * One ribbon page: OfficeMenuPanel groups left to right in the order added, each as tall as the
 * page. The group under the mouse is shown active.
 */
public class OfficeMenuBarPanel extends OfficePanel {

	private static final long serialVersionUID = 4417283146829730917L;

	/**
	 * When true, the last group stands at the right edge of the page.
	 */
	private boolean helpRightAligned = false;

	public OfficeMenuBarPanel() {
		setLayout(new BarLayout());
	}

	public boolean isHelpRightAligned() {
		return helpRightAligned;
	}

	public void setHelpRightAligned(boolean helpRightAligned) {
		this.helpRightAligned = helpRightAligned;
		revalidate();
		repaint();
	}

	/**
	 * A group is watched through itself and all its children, because the mouse over a button
	 * leaves the group's own area.
	 */
	protected void addImpl(Component comp, Object constraints, int index) {
		super.addImpl(comp, constraints, index);
		if (comp instanceof OfficeMenuPanel) {
			watch(comp, new Hover((OfficeMenuPanel) comp));
		}
	}

	private void watch(Component c, Hover hover) {
		c.addMouseListener(hover);
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				watch(child, hover);
			}
		}
	}

	/**
	 * Makes its group active on entry and inactive once the mouse is outside the group's bounds.
	 */
	private static class Hover extends MouseAdapter {

		private final OfficeMenuPanel group;

		Hover(OfficeMenuPanel group) {
			this.group = group;
		}

		public void mouseEntered(MouseEvent e) {
			group.setActive(true);
		}

		public void mouseExited(MouseEvent e) {
			if (!group.contains(SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), group))) {
				group.setActive(false);
			}
		}
	}

	/**
	 * OfficeMenuLayout, with the last group moved to the right edge when helpRightAligned is set
	 * and the page is wider than its groups.
	 */
	private class BarLayout extends OfficeMenuLayout {

		public void layoutContainer(Container parent) {
			super.layoutContainer(parent);
			int count = parent.getComponentCount();
			if (helpRightAligned && count > 0) {
				Component last = parent.getComponent(count - 1);
				Insets in = parent.getInsets();
				int x = parent.getWidth() - in.right - last.getWidth();
				if (x > last.getX()) {
					last.setLocation(x, last.getY());
				}
			}
		}
	}
}
