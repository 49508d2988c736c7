package st.office.gui;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicRootPaneUI;

/**
 * The delegate that OfficeRootPane always installs.
 */
public class OfficeRootPaneUI extends BasicRootPaneUI {

    private boolean closeButtonVisible = true;
    private boolean iconifyButtonVisible = true;
    private boolean maximizeButtonVisible = true;
    private Action[] topMenuActions;

    public OfficeRootPaneUI() {
    }

    public static ComponentUI createUI(JComponent c) {
        return new OfficeRootPaneUI();
    }

    public void setCloseButtonVisible(boolean flag) {
        closeButtonVisible = flag;
    }

    public void setIconifyButtonVisible(boolean flag) {
        iconifyButtonVisible = flag;
    }

    public void setMaximizeButtonVisible(boolean flag) {
        maximizeButtonVisible = flag;
    }

    public void setTopMenuActions(Action[] actions) {
        topMenuActions = actions;
    }
}
