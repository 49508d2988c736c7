/*
 * Text field for double values whose document checks every insertion and refuses, with a beep,
 * text that would not form a number. Values read back as 0.0 when the text is blank or does not
 * parse.
 */
package st.office.gui;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Right-aligned field that only accepts text which parses as a double, or a lone "-", "." or "-."
 * while one is typed.
 */
public class OfficeDoubleTextEditor extends JTextField {

    private static final long serialVersionUID = 6824180674168493702L;
    /**
     * Kept so document listeners can be attached to it directly; the constructor installs it
     * before setting text.
     */
    private final DoubleDocument document = new DoubleDocument();

    public OfficeDoubleTextEditor(double value) {
        super();
        setColumns(12);
        setDocument(document);
        // Goes through DoubleDocument.insertString, so the start value is checked like typed text.
        this.setText("" + value);
        this.setHorizontalAlignment(SwingConstants.RIGHT);

    }

    public void addDocumentListener(DocumentListener listener) {
        document.addDocumentListener(listener);
    }

    public void removeDocumentListener(DocumentListener listener) {
        document.removeDocumentListener(listener);
    }

    /**
     * Trims, then gives 0.0 for blank or unparsable text, e.g. a lone "-" while typing.
     */
    public Double getValue() {
        String t = getText().trim();
        if (t == null || t.length() == 0)
            return 0.0;
        try {
            return Double.valueOf(t);
        } catch (Exception e) {
            return 0.0;
        }
    }

    public void setValue(Double n) {
        this.setText(n != null ? n.toString() : "");
    }

    public void setDouble(double n) {
        this.setText("" + n);
    }

    /**
     * Same 0.0 fallback as getValue, returned as a primitive.
     */
    public double getDouble() {
        try {
            return Double.parseDouble(getText());
        } catch (Exception e) {
            return 0.0;
        }
    }

    private class DoubleDocument extends PlainDocument {
        private static final long serialVersionUID = 1L;

        DoubleDocument() {
        }

        @Override
        public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {

            // Builds the text as it would be after the insertion, e.g. "12" with "." at offset 1
            // gives "1.2".
            String res = getText(0, getLength());
            res = res.substring(0, offset) + text + res.substring(offset);
            // When the result is blank, the inserted text alone must parse, so whitespace typed
            // into an empty field is refused with a beep.
            if (res == null || res.trim().length() == 0) {
                try {
                    Double.parseDouble(text);
                    super.insertString(offset, text, attributes);
                } catch (Exception e) {
                    Toolkit.getDefaultToolkit().beep();
                }
                return;
            }

            try {
                // A lone "-", "." or "-." is the start of a number being typed, e.g. "-.5".
                if (!res.matches("-?\\.?"))
                    Double.parseDouble(res);
                // Reached only when the check passed; a failed parse beeps and leaves the document
                // unchanged.
                super.insertString(offset, text, attributes);
            } catch (Exception e) {
                Toolkit.getDefaultToolkit().beep();
            }
        }
    }
}
