/*
 * Text field for float values whose document refuses, with a beep, any insertion that would not
 * leave a number, though blank text is let through. The integer constructors convert to float,
 * setFloat writes two decimals, and reads give 0 for blank or unparsable text.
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
 * Right-aligned field that only accepts text which parses as a float, or a lone "-", "." or "-."
 * while one is typed.
 */
public class OfficeFloatTextEditor extends JTextField {
    private static final long serialVersionUID = 6824180674168493702L;
    /**
     * Kept so document listeners can be added to it directly.
     */
    private FloatDocument document = new FloatDocument();

    public OfficeFloatTextEditor(float value) {
        super();
        setColumns(12);
        setDocument(document);
        // Inserted through FloatDocument.insertString, so the start value is checked like typed
        // text.
        this.setText("" + value);
        this.setHorizontalAlignment(SwingConstants.RIGHT);
    }

    public OfficeFloatTextEditor(int defaultValue) {
        this((float) defaultValue);
    }

    /**
     * The conversion to float rounds large values, e.g. 16777217 becomes 16777216.
     */
    public OfficeFloatTextEditor(long defaultValue) {
        this((float) defaultValue);
    }

    public OfficeFloatTextEditor(short defaultValue) {
        this((float) defaultValue);
    }

    public void addDocumentListener(DocumentListener listener) {
        document.addDocumentListener(listener);
    }

    public void removeDocumentListener(DocumentListener listener) {
        document.removeDocumentListener(listener);
    }

    public float getFloat() {
        try {
            return Float.parseFloat(getText());
        } catch (Exception e) {
            return 0;
        }
    }

    public void setFloat(float d) {
        // Pads to at least six characters with two decimals and swaps a locale comma for a dot,
        // e.g. 3.14159 gives "  3.14".
        this.setText(String.format("%6.2f", d).replace(",", "."));
    }

    /**
     * Blank text gives 0, and so does text that does not parse, such as the "-" of a number being
     * typed, as getFloat does.
     */
    public Float getValue() {
        String t = getText().trim();
        return (t == null || t.length() == 0) ? 0f : getFloat();
    }

    public void setValue(Float n) {
        this.setText(n != null ? n.toString() : "");
    }

    private class FloatDocument extends PlainDocument {
        private static final long serialVersionUID = 1L;

        FloatDocument() {
        }

        @Override
        public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {

            String res = getText(0, getLength());
            // Builds the text as it would be after the insertion, e.g. "5" with "-" at offset 0
            // gives "-5".
            res = res.substring(0, offset) + text + res.substring(offset);
            // A blank result, such as spaces typed into an empty field, is inserted unchecked;
            // getValue then reads it as 0.
            if (res == null || res.trim().length() == 0) {
                super.insertString(offset, text, attributes);
                return;
            }

            try {
                // A lone "-", "." or "-." is the start of a number being typed, e.g. "-.5".
                if (!res.matches("-?\\.?"))
                    Float.parseFloat(res);
                // Runs only when the check passed; otherwise the beep below fires and the text
                // stays as it was.
                super.insertString(offset, text, attributes);
            } catch (Exception e) {
                Toolkit.getDefaultToolkit().beep();
            }
        }
    }
}
