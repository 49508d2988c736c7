package st.office.gui;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * The delegate of OfficeTabbedPane and OfficeSimpleTabbedPane.
 */
public class OfficeTabbedPaneUI extends BasicTabbedPaneUI {

	public OfficeTabbedPaneUI() {
	}

	public static ComponentUI createUI(JComponent c) {
		return new OfficeTabbedPaneUI();
	}
}
