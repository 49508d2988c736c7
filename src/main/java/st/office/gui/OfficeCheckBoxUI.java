package st.office.gui;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.plaf.basic.BasicCheckBoxUI;

/**
 * Look of OfficeCheckBox; OfficeCheckBox shares one instance among all its boxes. BasicCheckBoxUI
 * paints the state icon that the box returns from its icon getters (normal, selected, rollover,
 * disabled); the text after it is drawn in the office colours, as OfficeRadioButtonUI does.
 */
public class OfficeCheckBoxUI extends BasicCheckBoxUI {

	@Override
	protected void installDefaults(AbstractButton b) {
		super.installDefaults(b);
		OfficeRadioButtonUI.installOfficeDefaults(b);
	}

	@Override
	protected void paintText(Graphics g, AbstractButton b, Rectangle textRect, String text) {
		OfficeRadioButtonUI.paintOfficeText(g, b, textRect, text);
	}
}
