package st.office.gui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Dial component whose state lives in a DialModel. It listens to the model and repaints on every
 * change.
 */
public class OfficeDial extends JComponent implements ChangeListener {

    private static final long serialVersionUID = -6320390172313782074L;
    private DialModel model = null;
    private Insets dialInsets = new Insets(2, 2, 2, 2);
    private String title = "";
    /**
     * getFont always returns this fixed font, whatever setFont was given.
     */
    private static final Font font = new Font("Dialog", Font.PLAIN, 10);

    /**
     * Creates a dial using the specified title and a default dial model.
     * @param title - the dial title
     */
    public OfficeDial(String title) {
        this(title, new DialModel());
    }

    /**
     * Creates a dial using the specified model.
     * @param title - the dial title
     * @param m   - the dial model
     */
    public OfficeDial(String title, DialModel m) {
        init(title, m);
    }

    /**
     * Creates a dial that has the following initial values:
     * <pre>
     * minimum = minVal
     * maximum = maxVal
     * value   = startVal
     * </pre>
     * @param title - the dial title
     * @param minVal  - the dial minimum value
     * @param maxVal  - the dial maximum value
     * @param startVal - the initial dial value
     */
    public OfficeDial(String title, int minVal, int maxVal, int startVal) {
        this(title, new DialModel(startVal, minVal, maxVal));
    }

    @Override
    public Font getFont() {
        return font;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean isOpaque() {
        return false;
    }

    private void init(String title, DialModel m) {
        this.title = title;
        Dimension sz = new Dimension(64, 80);
        model = m;
        model.addChangeListener(this);
        setPreferredSize(sz);
        setSize(sz);
        setUI(new BasicDialUI());
        updateUI();
    }

    /**
     * A null model is replaced by a fresh default one. The dial stops listening to the old model.
     * Listeners get a "model" change with the old and new models.
     */
    public void setModel(DialModel m) {
        DialModel old;
        old = model;

        if (m == null)
            model = new DialModel();
        else
            model = m;

        old.removeChangeListener(this);
        model.addChangeListener(this);
        repaint();
        firePropertyChange("model", old, model);
    }

    public DialModel getModel() {
        return model;
    }

    /**
     * Goes to the model directly, so no "value" property change is fired.
     */
    public void resetToMinimum() {
        model.setValue(model.getMinimum());
    }

    public void resetToMaximum() {
        model.setValue(model.getMaximum());
    }

    public void stateChanged(ChangeEvent e) {
        repaint();
    }

    public int getMinimum() {
        return model.getMinimum();
    }

    public void setMinimum(int m) {
        int old;

        old = this.getMinimum();

        if (m != old) {
            model.setMinimum(m);
            firePropertyChange("minimum", old, m);
        }
    }

    public int getMaximum() {
        return model.getMaximum();
    }

    public void setMaximum(int m) {
        // old is a double, so the "maximum" event carries Double values, while "minimum" and
        // "value" carry Integer ones.
        double old;

        old = this.getMaximum();

        if (m != old) {
            model.setMaximum(m);
            firePropertyChange("maximum", old, m);
        }
    }

    public int getValue() {
        return model.getValue();
    }

    public void setValue(int m) {
        // Values outside minimum..maximum are dropped, not clamped. An unchanged value fires
        // nothing.
        if (m < model.getMinimum() || m > model.getMaximum())
            return;

        int old = model.getValue();
        if (m != old) {
            System.out.println("set dial value" + " " + m);

            model.setValue(m);
            firePropertyChange("value", old, m);
        }
    }

    public void setDialInsets(Insets i) {
        dialInsets = i;
        repaint();
    }

    public void setDialInsets(int top, int left, int bottom, int right) {
        dialInsets = new Insets(top, left, bottom, right);
        repaint();
    }

    public Insets getDialInsets() {
        return dialInsets;
    }

    @Override
    public boolean isEnabled() {
        // Enabled state is read from the model; setEnabled keeps the component and the model in
        // step.
        return model.isEnabled();
    }

    @Override
    public void setEnabled(boolean flag) {
        super.setEnabled(flag);
        model.setEnabled(flag);
    }

}
