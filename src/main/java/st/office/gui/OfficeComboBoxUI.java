package st.office.gui;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboBoxUI;

/* 
 * меняет BasicArrowButton на OfficeBasicArrowButton в ArrowButton выпадающего списка
 *
 */
public class OfficeComboBoxUI extends BasicComboBoxUI {
	/**
	 * Each combo box gets its own instance: the basic delegate keeps that box's popup, list and
	 * listeners.
	 */
	public static ComponentUI createUI(JComponent c) {
		return new OfficeComboBoxUI();
	}
	
	@Override
	protected OfficeBasicArrowButton createArrowButton() {
		// The arrow points down. It keeps the name the basic combo box uses for its arrow button.
		OfficeBasicArrowButton button = new OfficeBasicArrowButton(SwingConstants.SOUTH);
		button.setName("ComboBox.arrowButton");
		return button;
	}	
}
