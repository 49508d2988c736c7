package st.office.gui.table;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import st.office.gui.OfficeTableHeader;

/**
 * Column header that stacks ColumnGroup labels above the columns and sizes each column for text
 * wrapped into lines along the header height.
 */
public class GroupableTableHeader extends OfficeTableHeader {
	private static final long serialVersionUID = 6945419152422008813L;

	private GroupableTableHeaderUI headerUI;

	private static final String uiClassID = "GroupableTableHeaderUI";

	/**
	 * Vector of <code>ColumnGroup</code> elements
	 */
	protected Vector columnGroups;

	private boolean isRotating = false;

	private Dimension vSize = new Dimension(1, 19);

	private TableCellRenderer renderer;

	/**
	 * Constructor.
	 * 
	 * @param model -
	 */
	public GroupableTableHeader(TableColumnModel model) {
		super(model);

		setUI(headerUI);

		// turn on tooltips
		ToolTipManager.sharedInstance().registerComponent(this);
		// ToolTipManager is shared, so these delays apply to every component in the application,
		// not just this header.
		ToolTipManager.sharedInstance().setDismissDelay(4000);
		ToolTipManager.sharedInstance().setInitialDelay(500);
		ToolTipManager.sharedInstance().setReshowDelay(500);

		// always can rotate
		isRotating = true;

		// Reordering stays off whatever is passed, because setReorderingAllowed below ignores its
		// argument.
		setReorderingAllowed(false);
	}

	/**
	 * Returns the name of the UI class that implements the L&F for this component.
	 * 
	 * @see JComponent#getUIClassID
	 * @see UIDefaults#getUI
	 */
	public String getUIClassID() {
		return uiClassID;
	}

	/**
	 * Returns the L&F object that renders this component.
	 * 
	 * @return the GroupableTableHeaderUI object that renders this component
	 */
	public GroupableTableHeaderUI getUI() {
		return headerUI;
	}

	/**
	 * Sets the L&F object that renders this component.
	 */
	public void updateUI() {
		if (headerUI == null) {
			headerUI = new GroupableTableHeaderUI();
		}
		setUI(headerUI);
	}

	// Estimates the width of a header whose text is wrapped into lines
	// no longer than the available header height.
	public int computeColumnWidth(String value, int height, int level) {

		String buffer = value.trim();
		StringTokenizer tk = new StringTokenizer(buffer);
		String sline = "";
		String token = "";

		Font f = getFont();
		if (f == null)
			f = UIManager.getFont("TableHeader.font");

		FontMetrics fm = this.getFontMetrics(f);
		int lines = 1, h;

		// The line length is the given height minus one font line per enclosing group. For
		// example, height 60, level 2 and font height 15 give 30 px per line.
		h = height - level * fm.getHeight();

		while (tk.hasMoreTokens()) {
			token = " " + tk.nextToken();
			int w = fm.stringWidth(sline + token);
			// The comparison is strict, so a line exactly h pixels wide does not fit.
			if (w < h)
				sline = sline.concat(token);
			else {
				// A word wider than the line starts the first line alone and adds no empty one.
				if (sline.length() > 0)
					lines++;
				sline = token;
			}
		}
		if (sline.trim().length() > 0)
			lines++;

		// The result is lines times the font height plus 4. For example, 3 lines at 15 px give 49
		// px.
		return lines * fm.getHeight() + 4;
	}

	public void pack() {
		TableColumn tc;
		int level = 0, w;
		Object value;

		for (int i = 0; i < this.getColumnModel().getColumnCount(); i++) {
			tc = this.getColumnModel().getColumn(i);
			value = tc.getHeaderValue();
			level = getColumnLevel(tc);
			// vSize.width only grows, so it ends up as the widest column seen by any pack call.
			vSize.width = Math.max(vSize.width, w = computeColumnWidth(value.toString(), vSize.height, level));
			tc.setPreferredWidth(w);
		}
	}

	/**
	 * 
	 * @param up -
	 * @param step -
	 */
	public void resize(boolean up, int step) {
		if (up)
			vSize.height += step;
		else
			vSize.height -= step;

		// All header cells share vSize as their preferred size, so this relayout resizes every
		// cell. The height is not bounded.
		revalidate();
	}

	private String getTooltip(GroupableTableHeader header, int index) {
		String tooltip;
		TableColumn tc = header.getColumnModel().getColumn(index);
		Enumeration en = header.getColumnGroups(tc);
		ColumnGroup c;
		tooltip = "";
		// A column with no groups gives null, and the tooltip is then just the column's own header
		// value.
		if (en != null)
			while (en.hasMoreElements()) {
				c = (ColumnGroup) en.nextElement();
				// Group labels come first, one per line, with the column's label last.
				tooltip += c.getHeaderValue().toString() + "\n";
			}

		try {
			tooltip = tooltip + tc.getHeaderValue().toString();
			header.setToolTipText(tooltip);
		} catch (Exception ex) {
			tooltip = null;
		}

		return tooltip;
	}

	/**
	 * return vertical flag
	 */
	public boolean isRotating() {
		return isRotating;
	}

	/**
	 * Rotation is always enabled; the flag is ignored.
	 * 
	 * @param b -
	 */
	public void setRotating(boolean b) {
	}

	/**
	 * Creates default cell renderer.
	 * 
	 * @return default cell renderer.
	 */
	protected TableCellRenderer createDefaultRenderer() {
		renderer = (new UIR());
		return renderer;
	}

	/**
	 * Reordering forbidden
	 * 
	 * @param b -
	 */
	public void setReorderingAllowed(boolean b) {
		// The argument is ignored, and reordering is always forbidden.
		reorderingAllowed = false;
	}

	/**
	 * Add ColumnGroup
	 * 
	 * @param g -
	 *            ColumnGroup
	 */
	public void addColumnGroup(ColumnGroup g) {
		if (columnGroups == null)
			columnGroups = new Vector();
		columnGroups.addElement(g);
	}

	/**
	 * Removing a group that is not present changes nothing.
	 */
	public void remColumnGroup(ColumnGroup g) {
		if (columnGroups == null)
			columnGroups = new Vector();
		if (columnGroups.contains(g))
			columnGroups.removeElement(g);
	}

	public Enumeration getColumnGroups(TableColumn col) {
		if (columnGroups == null)
			return null;
		// The first top-level group that yields a non-null path for the column wins. Null means no
		// groups, or no group holds the column.
		Enumeration _enum = columnGroups.elements();
		while (_enum.hasMoreElements()) {
			ColumnGroup cGroup = (ColumnGroup) _enum.nextElement();
			Vector v_ret = cGroup.getColumnGroups(col, new Vector());
			if (v_ret != null) {
				return v_ret.elements();
			}
		}
		return null;
	}

	/**
	 * 
	 * @param name
	 * @return -
	 *            first found ColumnGroup with such name
	 */
	public ColumnGroup getColumnGroup(String name) {
		if (columnGroups == null)
			return null;
		// The match ignores case and surrounding spaces, and the first match is returned. name
		// must not be null.
		int pos = -1;
		for (int i = 0; i < columnGroups.size(); i++)
			if (((ColumnGroup) columnGroups.get(i)).text.trim().toUpperCase().equals(
					name.trim().toUpperCase())) {
				pos = i;
				break;
			}
		if (pos >= 0)
			return (ColumnGroup) columnGroups.get(pos);
		else
			return null;
	}

	public Vector getColumnGroups() {
		if (columnGroups == null)
			return null;
		// This is the header's own list, so changes made by callers affect the header directly.
		return columnGroups;
	}

	public int getGroupLevel() {
		if (columnGroups == null)
			return 0;
		int v_ret = 0;
		Enumeration _enum = columnGroups.elements();
		while (_enum.hasMoreElements()) {
			ColumnGroup cGroup = (ColumnGroup) _enum.nextElement();
			v_ret = Math.max(cGroup.getGroupLevel(), v_ret);
		}
		return v_ret;
	}

	/**
	 * The level is the number of groups enclosing the column, and 0 when it has none.
	 */
	public int getColumnLevel(TableColumn tc) {
		if (columnGroups == null)
			return 0;
		int v_ret = 0;
		Enumeration _enum = getColumnGroups(tc);
		if (_enum == null)
			return 0;
		while (_enum.hasMoreElements()) {
			_enum.nextElement();
			v_ret++;
		}
		return v_ret;
	}

	public void setColumnMargin() {
		if (columnGroups == null)
			return;
		// Every top-level group gets a margin of 0.
		int columnMargin = 0;
		Enumeration _enum = columnGroups.elements();

		while (_enum.hasMoreElements()) {
			ColumnGroup cGroup = (ColumnGroup) _enum.nextElement();
			cGroup.setColumnMargin(columnMargin);
		}
	}

	/**
	 * Header render
	 */
	class UIR extends JLabel implements TableCellRenderer {
		private static final long serialVersionUID = 4393780505733106101L;

		/**
		 * Constructor without parameters
		 */
		UIR() {
			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			setHorizontalAlignment(CENTER);
			setVerticalAlignment(CENTER);
		}

		public Component getTableCellRendererComponent(JTable table, Object value, 
				boolean isSelected, boolean hasFocus, 
				int row, int column) {
			
			if (table != null) {
				JTableHeader header = table.getTableHeader();
				if (header != null) {
					setForeground(header.getForeground());
					setBackground(header.getBackground());
					// The cast requires the table's header to be a GroupableTableHeader.
					header.setToolTipText(getTooltip((GroupableTableHeader) header, column));
					setFont(header.getFont());
				}
			}

			// column name
			setText((value == null) ? "" : value.toString());

			return this;
		}

		public Dimension getPreferredSize() {
			return vSize;
		}
	}
}
