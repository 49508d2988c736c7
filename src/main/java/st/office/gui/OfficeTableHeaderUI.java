package st.office.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Delegate of OfficeTableHeader. Each header cell is painted by the column's renderer, or by the
 * header's default renderer (OfficeTableHeader always holds its own OfficeTableCellHeaderRenderer,
 * which paints the gradient, the border and the title itself). Column resizing comes from
 * BasicTableHeaderUI's mouse handler; columns are never dragged, because the header keeps
 * reordering off.
 */
public class OfficeTableHeaderUI
	extends BasicTableHeaderUI {

	public OfficeTableHeaderUI() {
		super();
	}

	/**
	 * Paints every column whose header cell meets the clip.
	 */
	@Override
	public void paint(final Graphics g, final JComponent c) {
		final Rectangle clip = g.getClipBounds();
		final int count = header.getColumnModel().getColumnCount();
		for(int column = 0; column < count; column++) {
			final Rectangle cellRect = header.getHeaderRect(column);
			if(clip == null || cellRect.intersects(clip)) {
				paintCell(g, cellRect, column);
			}
		}
		// The renderers stay in the pane after painting; they are not needed there any more.
		rendererPane.removeAll();
	}

	/**
	 * Paints the header cell of the column at the given view index into cellRect.
	 */
	protected void paintCell(final Graphics g, final Rectangle cellRect, final int column) {
		rendererPane.paintComponent(g, getHeaderComponent(column), header, cellRect.x, cellRect.y, cellRect.width, cellRect.height, true);
	}

	/**
	 * Returns the renderer component of the column's header cell, prepared with the column's
	 * header value. Row -1 tells the renderer that it paints a header.
	 */
	protected Component getHeaderComponent(final int column) {
		final TableColumn aColumn = header.getColumnModel().getColumn(column);
		TableCellRenderer renderer = aColumn.getHeaderRenderer();
		if(renderer == null) {
			renderer = header.getDefaultRenderer();
		}
		return renderer.getTableCellRendererComponent(header.getTable(), aColumn.getHeaderValue(), false, false, -1, column);
	}

	/**
	 * The height of the tallest header cell, 0 without columns.
	 */
	protected int getHeaderHeight() {
		int height = 0;
		final int count = header.getColumnModel().getColumnCount();
		for(int column = 0; column < count; column++) {
			height = Math.max(height, getHeaderComponent(column).getPreferredSize().height);
		}
		return height;
	}

	/**
	 * The width is the sum of the column widths, so the header scrolls together with its table.
	 */
	@Override
	public Dimension getPreferredSize(final JComponent c) {
		final TableColumnModel columnModel = header.getColumnModel();
		return new Dimension(columnModel.getTotalColumnWidth(), getHeaderHeight());
	}
}
