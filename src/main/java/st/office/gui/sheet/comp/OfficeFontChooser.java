package st.office.gui.sheet.comp;

import javax.swing.JPanel;

/**
 * Font chooser panel. The chosen font is the panel's font: set it with setFont, read it with
 * getFont, as FontTracker does when an action fires.
 */
public class OfficeFontChooser extends JPanel
{
	private static final long serialVersionUID = -6321508453296474613L;
}
