package st.office.gui;

import java.awt.Dimension;

/**
 * Holds one ribbon page in an OfficeTabbedPane tab. The page keeps its height and scrolls
 * sideways when the window is narrower than the page; a wider window stretches it.
 */
public class OfficeMenuBarScroller extends OfficeScrollPane {

	private static final long serialVersionUID = -3126006462290415371L;

	public OfficeMenuBarScroller(OfficeMenuBarPanel page) {
		super(page, VERTICAL_SCROLLBAR_NEVER, HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// The tabbed pane draws the frame around the page.
		setBorder(null);
	}

	/**
	 * Keeps room below the page for a scroll bar that shows only as needed, so that the bar
	 * never covers the group titles; while the bar is hidden the page stretches into that room.
	 */
	@Override
	public Dimension getPreferredSize() {
		Dimension d = super.getPreferredSize();
		if (getHorizontalScrollBarPolicy() == HORIZONTAL_SCROLLBAR_AS_NEEDED) {
			d.height += getHorizontalScrollBar().getPreferredSize().height;
		}
		return d;
	}
}
