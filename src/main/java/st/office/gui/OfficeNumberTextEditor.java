package st.office.gui;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class OfficeNumberTextEditor extends JTextField {

	private static final long serialVersionUID = 6824180674168493702L;
	private IntegerDocument document = new IntegerDocument();

	private class IntegerDocument extends PlainDocument {

		private static final long serialVersionUID = 1L;

		IntegerDocument() {
		}

		/**
		 * An insert is kept only if the whole resulting text is blank, a lone "-" that starts a
		 * negative number, or parses as an int. For example "12" plus "a" is rejected with a beep,
		 * and so are values past the int range.
		 */
		public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
			String res = getText(0, getLength());
			res = res.substring(0, offset) + str + res.substring(offset);
			if (res == null || res.trim().length() == 0 || res.equals("-")) {
				super.insertString(offset, str, attr);
			} else {
				try {
					Integer.parseInt(res);
					super.insertString(offset, str, attr);
				} catch (Exception e) {
					Toolkit.getDefaultToolkit().beep();
				}
			}
		}
	}

	public OfficeNumberTextEditor(int value) {
		this(value, 8);
	}

	public OfficeNumberTextEditor(int value, int columns) {
		super();
		setColumns(columns);
		setDocument(document);
		setText(value + "");
		setHorizontalAlignment(RIGHT);
	}

	/**
	 * Listeners go on this editor's own document, the one installed in the constructor.
	 */
	public void addDocumentListener(DocumentListener listener) {
		document.addDocumentListener(listener);
	}

	public void removeDocumentListener(DocumentListener listener) {
		document.removeDocumentListener(listener);
	}

	/**
	 * Unparseable text yields 0 rather than an exception.
	 */
	public float getFloat() {
		try {
			return Float.parseFloat(getText());
		} catch (Exception e) {
			return 0;
		}
	}

	public double getDouble() {
		try {
			return Double.parseDouble(getText());
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Blank text counts as 0, and so does a lone "-", which removals can leave as well as typing.
	 */
	public int getValue() {
		String text = getText().trim();
		try {
			return text == null || text.length() == 0 ? 0 : Integer.valueOf(text);
		} catch (Exception e) {
			return 0;
		}
	}

	public void setValue(int n) {
		setText(n + "");
	}
}
