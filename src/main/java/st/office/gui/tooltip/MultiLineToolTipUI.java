package st.office.gui.tooltip;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.plaf.basic.BasicToolTipUI;

import sun.swing.SwingUtilities2;

/**
 * Tooltip delegate that shows the tip text split at '\n', one line per row inside the insets.
 */
public class MultiLineToolTipUI extends BasicToolTipUI {

	@Override
	public void paint(Graphics g, JComponent c) {
		FontMetrics fm = SwingUtilities2.getFontMetrics(c, g, c.getFont());
		Insets in = c.getInsets();
		String[] lines = getLines(c);
		g.setColor(c.getForeground());
		g.setFont(c.getFont());
		for (int i = 0; i < lines.length; i++) {
			SwingUtilities2.drawString(c, g, lines[i], in.left, in.top + i * fm.getHeight() + fm.getAscent());
		}
	}

	/**
	 * The widest line by all the lines, plus the insets.
	 */
	@Override
	public Dimension getPreferredSize(JComponent c) {
		FontMetrics fm = c.getFontMetrics(c.getFont());
		Insets in = c.getInsets();
		String[] lines = getLines(c);
		int width = 0;
		for (String line : lines) {
			width = Math.max(width, SwingUtilities2.stringWidth(c, fm, line));
		}
		return new Dimension(width + in.left + in.right, lines.length * fm.getHeight() + in.top + in.bottom);
	}

	private String[] getLines(JComponent c) {
		String text = ((JToolTip) c).getTipText();
		return text == null ? new String[0] : text.split("\n", -1);
	}
}
