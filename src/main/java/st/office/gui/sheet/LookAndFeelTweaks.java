package st.office.gui.sheet;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.LayoutManager2;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Layout helpers for the pages that hold a property sheet.
 */
public class LookAndFeelTweaks {

	/**
	 * A layout that stacks the children top to bottom at full width, inside the insets. Each
	 * child gets its preferred height; the children added with the "*" constraint share the
	 * height that is left.
	 */
	public static LayoutManager createVerticalPercentLayout() {
		return new VerticalPercentLayout();
	}

	private static class VerticalPercentLayout implements LayoutManager2, Serializable {

		private static final long serialVersionUID = 5301863446935473315L;

		/** Children that take the remaining height */
		private final Set<Component> filling = new HashSet<Component>();

		public void addLayoutComponent(Component comp, Object constraints) {
			if ("*".equals(constraints)) {
				filling.add(comp);
			}
		}

		public void addLayoutComponent(String name, Component comp) {
			addLayoutComponent(comp, name);
		}

		public void removeLayoutComponent(Component comp) {
			filling.remove(comp);
		}

		public Dimension preferredLayoutSize(Container parent) {
			return size(parent, true);
		}

		public Dimension minimumLayoutSize(Container parent) {
			return size(parent, false);
		}

		public Dimension maximumLayoutSize(Container target) {
			return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
		}

		public float getLayoutAlignmentX(Container target) {
			return 0.5f;
		}

		public float getLayoutAlignmentY(Container target) {
			return 0.5f;
		}

		public void invalidateLayout(Container target) {
		}

		/**
		 * The widest child and the sum of the heights, plus the insets.
		 */
		private Dimension size(Container parent, boolean preferred) {
			Insets insets = parent.getInsets();
			Dimension size = new Dimension(insets.left + insets.right, insets.top + insets.bottom);
			int width = 0;
			for (Component c : parent.getComponents()) {
				if (c.isVisible()) {
					Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
					width = Math.max(width, d.width);
					size.height += d.height;
				}
			}
			size.width += width;
			return size;
		}

		public void layoutContainer(Container parent) {
			Insets insets = parent.getInsets();
			int width = parent.getWidth() - insets.left - insets.right;
			int rest = parent.getHeight() - insets.top - insets.bottom;
			int count = 0;
			for (Component c : parent.getComponents()) {
				if (c.isVisible()) {
					if (filling.contains(c)) {
						count++;
					} else {
						rest -= c.getPreferredSize().height;
					}
				}
			}
			int y = insets.top;
			for (Component c : parent.getComponents()) {
				if (c.isVisible()) {
					int height = filling.contains(c) ? Math.max(0, rest) / count : c.getPreferredSize().height;
					c.setBounds(insets.left, y, width, height);
					y += height;
				}
			}
		}
	}
}
