package st.office.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Lays a component out at its preferred size and paints it into an image, the way a window would
 * show it.
 */
final class Painted {

	private Painted() {
	}

	static BufferedImage paint(Component c) {
		Dimension d = c.getPreferredSize();
		c.setSize(Math.max(d.width, 1), Math.max(d.height, 1));
		return paintAsLaidOut(c);
	}

	static BufferedImage paintAsLaidOut(Component c) {
		c.doLayout();
		if (c instanceof java.awt.Container) {
			for (Component child : ((java.awt.Container) c).getComponents()) {
				child.doLayout();
			}
		}
		BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		c.paint(g);
		g.dispose();
		return img;
	}
}
