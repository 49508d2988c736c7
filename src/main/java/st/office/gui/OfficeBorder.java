package st.office.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

import st.office.OfficeDefaults;

/**
 * Thin frame around a ribbon group: a dark outer line with rounded corners, an inner line and a
 * light line along the inner top and left.
 */
public class OfficeBorder extends AbstractBorder {

	private static final long serialVersionUID = -2870541364517720329L;

	private static final int SIZE = 2;

	private final Color outer = OfficeDefaults.getColor("office.panel.border.dark");
	private final Color light = OfficeDefaults.getColor("office.panel.border.light");
	private final Color inner = OfficeDefaults.getColor("office.border.color.in");
	private final Color fill = OfficeDefaults.getColor("office.border.fill");

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		Color old = g.getColor();
		int r = x + width - 1;
		int b = y + height - 1;
		// The corner pixels left out by the rounding.
		g.setColor(fill);
		g.drawLine(x, y, x, y);
		g.drawLine(r, y, r, y);
		g.drawLine(x, b, x, b);
		g.drawLine(r, b, r, b);
		g.setColor(outer);
		g.drawLine(x + 1, y, r - 1, y);
		g.drawLine(x + 1, b, r - 1, b);
		g.drawLine(x, y + 1, x, b - 1);
		g.drawLine(r, y + 1, r, b - 1);
		g.setColor(inner);
		g.drawRect(x + 1, y + 1, width - 3, height - 3);
		g.setColor(light);
		g.drawLine(x + 2, y + 2, r - 2, y + 2);
		g.drawLine(x + 2, y + 2, x + 2, b - 2);
		g.setColor(old);
	}

	public Insets getBorderInsets(Component c) {
		return new Insets(SIZE, SIZE, SIZE, SIZE);
	}

	public Insets getBorderInsets(Component c, Insets insets) {
		insets.left = insets.top = insets.right = insets.bottom = SIZE;
		return insets;
	}
}
