package st.office.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

import st.office.OfficeDefaults;

/**
 * Edge of a side panel such as the tree bar: a dark outer line and a light line inside it.
 */
public class OfficeSideBorder extends AbstractBorder {

	private static final long serialVersionUID = -5781785523205429038L;

	private final Color dark = OfficeDefaults.getColor("office.panel.border.dark");
	private final Color light = OfficeDefaults.getColor("office.panel.border.light");

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		Color old = g.getColor();
		g.setColor(dark);
		g.drawRect(x, y, width - 1, height - 1);
		g.setColor(light);
		g.drawRect(x + 1, y + 1, width - 3, height - 3);
		g.setColor(old);
	}

	public Insets getBorderInsets(Component c, Insets insets) {
		insets.left = insets.top = insets.right = insets.bottom = 2;
		return insets;
	}
}
