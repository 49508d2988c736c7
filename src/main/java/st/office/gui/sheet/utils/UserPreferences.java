package st.office.gui.sheet.utils;

import javax.swing.JFileChooser;

/**
 * Choosers shared by the tools.
 */
public class UserPreferences {

	/**
	 * A new chooser that picks directories only.
	 */
	public static JFileChooser getDefaultDirectoryChooser() {
		JFileChooser chooser = new JFileChooser();
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		return chooser;
	}
}
