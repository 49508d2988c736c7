package st.office.gui;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Tree drawn in the office colours and icons, on a DefaultTreeModel.
 */
public class OfficeTree extends JTree {

	private static final long serialVersionUID = 7415568713715641682L;

	/**
	 * @param root the root node, or null for an empty tree
	 */
	public OfficeTree(DefaultMutableTreeNode root) {
		super(new DefaultTreeModel(root));
	}

	@Override
	public void updateUI() {
		setUI(new OfficeTreeUI());
	}
}
