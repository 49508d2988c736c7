package st.office.gui;

import javax.swing.AbstractButton;

/**
 * The look of OfficePreviewButton: OfficePlainButtonUI's centred icon with rollover and pressed
 * shading, and no border or content fill of the button's own.
 */
public class OfficePreviewButtonUI extends OfficePlainButtonUI {

    protected void installDefaults(AbstractButton b) {
        super.installDefaults(b);
        b.setBorderPainted(false);
        b.setContentAreaFilled(false);
        b.setFocusPainted(false);
        b.setRolloverEnabled(true);
        b.setOpaque(false);
    }
}
