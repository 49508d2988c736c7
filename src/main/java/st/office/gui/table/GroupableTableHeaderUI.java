package st.office.gui.table;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.table.TableColumnModel;

import st.office.gui.OfficeTableHeaderUI;

/**
 * Delegate of GroupableTableHeader. Above each column it stacks the column's chain of
 * ColumnGroups, outermost first, and paints the column's own cell below them in the remaining
 * height. A column without groups takes the full height.
 */
public class GroupableTableHeaderUI extends OfficeTableHeaderUI {

	public GroupableTableHeaderUI() {
		super();
	}

	public void paint(Graphics g, JComponent c) {
		GroupableTableHeader gheader = (GroupableTableHeader) header;
		Rectangle clip = g.getClipBounds();
		TableColumnModel cm = header.getColumnModel();
		int height = header.getHeight();
		// A group spans several columns; it is painted at the first of them only.
		Set<ColumnGroup> painted = new HashSet<ColumnGroup>();
		for (int column = 0; column < cm.getColumnCount(); column++) {
			Rectangle cellRect = header.getHeaderRect(column);
			int top = 0;
			Enumeration groups = gheader.getColumnGroups(cm.getColumn(column));
			if (groups != null)
				while (groups.hasMoreElements()) {
					ColumnGroup group = (ColumnGroup) groups.nextElement();
					Dimension d = group.getSize(header.getTable());
					if (painted.add(group)) {
						Rectangle groupRect = new Rectangle(cellRect.x, top, d.width, d.height);
						if (clip == null || groupRect.intersects(clip))
							paintGroup(g, groupRect, group);
					}
					top += d.height;
				}
			cellRect.y = top;
			cellRect.height = height - top;
			if (clip == null || cellRect.intersects(clip))
				paintCell(g, cellRect, column);
		}
		rendererPane.removeAll();
	}

	private void paintGroup(Graphics g, Rectangle r, ColumnGroup group) {
		Component comp = group.getHeaderRenderer().getTableCellRendererComponent(header.getTable(), group.getHeaderValue(), false, false, -1, -1);
		rendererPane.paintComponent(g, comp, header, r.x, r.y, r.width, r.height, true);
	}

	/**
	 * The largest, over the columns, of the column's group heights plus its own cell height.
	 */
	protected int getHeaderHeight() {
		GroupableTableHeader gheader = (GroupableTableHeader) header;
		TableColumnModel cm = header.getColumnModel();
		int height = 0;
		for (int column = 0; column < cm.getColumnCount(); column++) {
			int h = getHeaderComponent(column).getPreferredSize().height;
			Enumeration groups = gheader.getColumnGroups(cm.getColumn(column));
			if (groups != null)
				while (groups.hasMoreElements())
					h += ((ColumnGroup) groups.nextElement()).getSize(header.getTable()).height;
			height = Math.max(height, h);
		}
		return height;
	}
}
