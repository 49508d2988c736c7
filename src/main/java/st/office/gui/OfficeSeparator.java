package st.office.gui;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.plaf.SeparatorUI;

/**
 * Separator drawn by OfficeSeparatorUI, vertical unless another orientation is given.
 */
public class OfficeSeparator extends JSeparator {

  private static final long serialVersionUID = 3093327783995159498L;
  private OfficeSeparatorUI ui;
  private final static String uiClassID = "OfficeSeparatorUI";

  public OfficeSeparator() {
    this(SwingConstants.VERTICAL);
  }

  public OfficeSeparator(int orientation) {
    super(orientation);
  }

  /**
   * Gets the UI object that renders this component.
   *
   * @return the SeparatorUI object
   * @see javax.swing.JSeparator#getUI()
   */
  public SeparatorUI getUI() {
    return ui;
  }

  /**
   * Sets the UI delegate for this separator.
   *
   * @param ui  the SeparatorUI UI delegate
   * @see javax.swing.JSeparator#setUI
   */
  public void setUI(SeparatorUI ui) {
    super.setUI(ui);
  }

  /**
   * Installs the office separator UI, creating it on first use.
   *
   * @see JSeparator#updateUI
   */
  public void updateUI() {
    // Installs OfficeSeparatorUI directly instead of asking UIManager, so the look and feel in use
    // does not change how this separator is drawn.
    if (ui == null) {
      ui = new OfficeSeparatorUI();
    }
    setUI(ui);
  }

  /**
   * Returns the name of the L&F class that renders this component.
   *
   * @return the string "OfficeSeparatorUI"
   * @see JComponent#getUIClassID
   * @see UIDefaults#getUI
   */
  public String getUIClassID() {
    return uiClassID;
  }
}
