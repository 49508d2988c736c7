package st.office.gui;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

import st.office.OfficeDefaults;

/**
 * The delegate of OfficeTree. Colours, font, icons and indents are the Tree.* entries of the
 * office table itself, whatever look and feel is installed: OfficeDefaults.getColor would give
 * the installed look's own Tree.* colours, as every look has these keys.
 */
public class OfficeTreeUI extends BasicTreeUI {

	private static final UIDefaults TABLE = new UIDefaults(OfficeDefaults.getKeyValues());

	public static ComponentUI createUI(JComponent c) {
		return new OfficeTreeUI();
	}

	@Override
	protected void installDefaults() {
		super.installDefaults();
		tree.setBackground(TABLE.getColor("Tree.background"));
		tree.setForeground(TABLE.getColor("Tree.foreground"));
		tree.setFont(TABLE.getFont("Tree.font"));
		setExpandedIcon(TABLE.getIcon("Tree.expandedIcon"));
		setCollapsedIcon(TABLE.getIcon("Tree.collapsedIcon"));
		setLeftChildIndent(TABLE.getInt("Tree.leftChildIndent"));
		setRightChildIndent(TABLE.getInt("Tree.rightChildIndent"));
	}

	@Override
	protected TreeCellRenderer createDefaultCellRenderer() {
		DefaultTreeCellRenderer r = new DefaultTreeCellRenderer();
		r.setLeafIcon(TABLE.getIcon("Tree.leafIcon"));
		r.setOpenIcon(TABLE.getIcon("Tree.openIcon"));
		r.setClosedIcon(TABLE.getIcon("Tree.closedIcon"));
		r.setTextSelectionColor(TABLE.getColor("Tree.selectionForeground"));
		r.setTextNonSelectionColor(TABLE.getColor("Tree.textForeground"));
		r.setBackgroundSelectionColor(TABLE.getColor("Tree.selectionBackground"));
		r.setBackgroundNonSelectionColor(TABLE.getColor("Tree.textBackground"));
		r.setBorderSelectionColor(TABLE.getColor("Tree.selectionBorderColor"));
		return r;
	}
}
