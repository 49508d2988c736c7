/*
 * Undecorated dialog with its own root pane, an optional icon in the top-left of the layered pane,
 * and a glass pane overlay that shows a loader or a disconnect screen over the content. Every
 * constructor passes to init, which installs the icon and the glass pane and makes a modal dialog
 * application-modal. The OfficeGlassDialog methods forward to the glass pane, so loader and
 * disconnect share one overlay, one status text and one reset.
 */
package st.office.gui;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;

import st.office.gui.glass.DisabledGlassPane;

public class OfficeDialog extends JDialog implements OfficeGlassDialog {
    private static final long serialVersionUID = 4334785281350643334L;
    private JLabel iconButton;
    private DisabledGlassPane glass;

    /**
     * Constructors differ only in the owner type; each ends in init with the given icon or null.
     */
    public OfficeDialog(JFrame parent, String title, boolean modal) {
        this(title, null, parent, modal);
    }

    public OfficeDialog(String title, ImageIcon icon, boolean modal) {
        this(title, icon, null, modal);
    }

    public OfficeDialog(String title, boolean modal) {
        this(title, null, null, modal);
    }

    public OfficeDialog(Dialog parent, String title, boolean modal) {
        super(parent, title, modal);
        init(null);
    }

    public OfficeDialog(Dialog parent, String title, ImageIcon icon, boolean modal) {
        super(parent, title, modal);
        init(icon);
    }

    public OfficeDialog(Frame parent, String title, boolean modal) {
        super(parent, title, modal);
        init(null);
    }

    public OfficeDialog(String title, ImageIcon icon, JFrame parent, boolean modal) {
        super(parent, title, modal);
        init(icon);
    }

    public OfficeDialog(JFrame parent, String title, ImageIcon icon, boolean modal) {
        this(title, icon, parent, modal);
    }

    /**
     * The super call here takes no modal flag, so modality is set afterwards and before init reads
     * isModal.
     */
    public OfficeDialog(Window parent, String title, ImageIcon icon, boolean modal) {
        super(parent, title);
        this.setModal(modal);
        init(icon);
    }

    private void init(ImageIcon icon) {
        if (icon != null) {
            // The label sits at 2,2 at the icon's own size, and the same image becomes the window
            // icon.
            getLayeredPane().add(iconButton = new JLabel(icon));
            iconButton.setBounds(2, 2, icon.getIconWidth(), icon.getIconHeight());
            // Re-adds the label to the palette layer so it paints above the content.
            installInLayeredPane(iconButton);
            setIconImage(icon.getImage());
        }
        glass = new DisabledGlassPane(this);
        getRootPane().setGlassPane(glass);
        // A modal dialog blocks every window of the application; a modeless one stays modeless.
        if (isModal())
            setModalityType(ModalityType.APPLICATION_MODAL);
    }

    /**
     * Changes the window icon and, when the dialog was built with an icon, the corner label too; a
     * null icon throws on getImage.
     */
    public void setIconImage(ImageIcon icon) {
        this.setIconImage(icon.getImage());
        if (iconButton != null)
            iconButton.setIcon(icon);
    }

    private void installInLayeredPane(JComponent component) {
        JLayeredPane layeredPane = getRootPane().getLayeredPane();
        layeredPane.add(component, JLayeredPane.PALETTE_LAYER, 20);
        layeredPane.setOpaque(false);
        component.revalidate();
        component.setVisible(true);
    }

    @Override
    protected JRootPane createRootPane() {
        OfficeRootPane rp = new OfficeRootPane();
        rp.setOpaque(true);
        return rp;
    }

    /**
     * Replaces JDialog's usual setup: key and window events are enabled, the root pane is an
     * OfficeRootPane, and the window is undecorated with PLAIN_DIALOG decoration style on the root
     * pane.
     */
    @Override
    protected void dialogInit() {
        this.enableEvents(AWTEvent.KEY_EVENT_MASK | AWTEvent.WINDOW_EVENT_MASK);
        this.setBackground(Color.white);
        this.setLocale(JComponent.getDefaultLocale());
        this.setRootPane(createRootPane());
        this.setRootPaneCheckingEnabled(true);
        setUndecorated(true);
        getRootPane().setWindowDecorationStyle(JRootPane.PLAIN_DIALOG);
    }

    @Override
    public void showDiconnect() {
        showGlass(DisabledGlassPane.MODE_DISCONNECT);
    }

    @Override
    public void showLoader() {
        showGlass(DisabledGlassPane.MODE_LOADER);
    }

    /**
     * validate after activate lays out the shown overlay.
     */
    private void showGlass(int mode) {
        glass.setMode(mode);
        glass.activate(this);
        glass.validate();
    }

    @Override
    public void hideDisconnect() {
        hideGlass();
    }

    @Override
    public void hideLoader() {
        hideGlass();
    }

    private void hideGlass() {
        glass.deactivate();
    }

    /**
     * Writes the same status line as setLoaderStatus, since one glass pane serves both modes.
     */
    public void setDisconnectStatus(String text) {
        glass.setStatus(text);
    }

    @Override
    public void setLoaderStatus(String text) {
        glass.setStatus(text);
    }

    @Override
    public Action getConnectAction(String cmd) {
        return glass.getAction(cmd);
    }

    @Override
    public void setLoaderProgress(String text) {
        glass.setProgress(text);
    }

    @Override
    public void resetLoader() {
        glass.reset();
    }

    /**
     * Clears the same glass pane as resetLoader.
     */
    @Override
    public void resetConnectDialog() {
        glass.reset();
    }

    @Override
    public OfficeStatusBar getStatusBar() {
        // Dialogs have no status bar; callers get null.
        return null;
    }

    @Override
    public void addActionListener(ActionListener listner, String cmd) {
        glass.addActionListener(listner, cmd);
    }

    @Override
    public void removeActionListener(ActionListener listner, String cmd) {
        glass.removeActionListener(listner, cmd);
    }

    @Override
    public Component getComponentDialog() {
        return this;
    }

}
