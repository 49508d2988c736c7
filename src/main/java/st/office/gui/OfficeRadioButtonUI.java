package st.office.gui;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicRadioButtonUI;

import st.office.OfficeDefaults;

import sun.swing.SwingUtilities2;

/**
 * Look of OfficeRadioButton; OfficeRadioButton shares one instance among all its buttons.
 * BasicRadioButtonUI paints the state icon that the button returns from its icon getters (normal,
 * selected, rollover, disabled); this delegate draws the text after it in the office colours.
 * OfficeCheckBoxUI draws its text the same way.
 */
public class OfficeRadioButtonUI extends BasicRadioButtonUI {

	@Override
	protected void installDefaults(AbstractButton b) {
		super.installDefaults(b);
		installOfficeDefaults(b);
	}

	@Override
	protected void paintText(Graphics g, AbstractButton b, Rectangle textRect, String text) {
		paintOfficeText(g, b, textRect, text);
	}

	/**
	 * Gives the button the office foreground and font. Only a colour or font that the look and
	 * feel set is replaced; one the program set stays.
	 */
	static void installOfficeDefaults(AbstractButton b) {
		if (b.getForeground() == null || b.getForeground() instanceof UIResource) {
			b.setForeground(new ColorUIResource(OfficeDefaults.getColor("office.button.foreground")));
		}
		if (b.getFont() == null || b.getFont() instanceof UIResource) {
			b.setFont(new FontUIResource(OfficeDefaults.getFont("office.button.font")));
		}
	}

	/**
	 * A disabled button draws its text in the office disabled colour instead of the etched text of
	 * the basic look.
	 */
	static void paintOfficeText(Graphics g, AbstractButton b, Rectangle textRect, String text) {
		FontMetrics fm = SwingUtilities2.getFontMetrics(b, g);
		g.setColor(b.isEnabled() ? b.getForeground() : OfficeDefaults.getColor("office.disable.text.color"));
		SwingUtilities2.drawStringUnderlineCharAt(b, g, text, b.getDisplayedMnemonicIndex(),
				textRect.x, textRect.y + fm.getAscent());
	}
}
