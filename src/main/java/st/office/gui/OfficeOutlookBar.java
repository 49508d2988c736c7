package st.office.gui;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

import st.office.OfficeDefaults;

/**
 * Outlook-style bar, an accordion: every tab is a full-width button, the buttons are stacked
 * from the top, and the selected tab's page opens under its button, above the buttons of the
 * later tabs. Each page is wrapped for scrolling by the UI's makeScrollPane.
 */
public class OfficeOutlookBar extends JTabbedPane {

	private static final long serialVersionUID = 5660088366852665639L;

	/**
	 * The client property of a page that holds its tab's own alignment.
	 */
	private static final String ALIGNMENT = "OfficeOutlookBar.alignment";

	private boolean animated;

	/**
	 * The alignment of the tabs that have none of their own.
	 */
	private int tabsAlignment = SwingConstants.CENTER;

	public OfficeOutlookBar() {
		setBackground(OfficeDefaults.getColor("office.panel.background"));
	}

	@Override
	public void updateUI() {
		setUI(new OfficeOutlookBarUI());
	}

	/**
	 * Every addTab ends here: the page is added as the scroll pane the UI makes of it.
	 */
	@Override
	public void insertTab(String title, Icon icon, Component component, String tip, int index) {
		super.insertTab(title, icon, ((OutlookBarUI) getUI()).makeScrollPane(component), tip, index);
	}

	/**
	 * @param animated true: a newly selected page slides open while the old one closes
	 */
	public void setAnimated(boolean animated) {
		this.animated = animated;
	}

	public boolean isAnimated() {
		return animated;
	}

	/**
	 * Aligns the icon and title of every tab, and of the tabs added later.
	 * @param alignment SwingConstants.LEFT, CENTER or RIGHT
	 */
	public void setAllTabsAlignment(int alignment) {
		tabsAlignment = alignment;
		for (int i = 0; i < getTabCount(); i++) {
			setAlignmentAt(i, alignment);
		}
	}

	/**
	 * Aligns the icon and title of one tab.
	 * @param index the tab
	 * @param alignment SwingConstants.LEFT, CENTER or RIGHT
	 */
	public void setAlignmentAt(int index, int alignment) {
		((JComponent) getComponentAt(index)).putClientProperty(ALIGNMENT, alignment);
		revalidate();
	}

	public int getAlignmentAt(int index) {
		Object alignment = ((JComponent) getComponentAt(index)).getClientProperty(ALIGNMENT);
		return alignment == null ? tabsAlignment : (Integer) alignment;
	}
}
