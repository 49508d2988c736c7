package st.office.gui.wizard;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.ListCellRenderer;

/**
 * Отрисовка списка шагов "мастера": "n. имя шага" (when numbered), word-wrapped to the given
 * width, each row as tall as its wrapped text. The current step, set by setSelectedIndex, is shown
 * in bold. The renderer is never disabled, so it keeps its colours in the disabled step list.
 */
public class WrappedCellRenderer extends JTextArea implements ListCellRenderer {

    private static final long serialVersionUID = -4617385307224862161L;

    private final boolean numbered;
    private final int width;
    private int selectedIndex = -1;

    public WrappedCellRenderer(boolean numbered, int width) {
        this.numbered = numbered;
        this.width = width;
        setLineWrap(true);
        setWrapStyleWord(true);
        setEditable(false);
        setBorder(BorderFactory.createEmptyBorder(2, 12, 2, 11));
    }

    /**
     * The list is not told; the caller repaints it when showing the step.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        setText(numbered ? (index + 1) + ". " + value : String.valueOf(value));
        // The list keeps the row heights it measured, so every row is measured in bold: a row
        // still fits when its step becomes the current one.
        setPreferredSize(null);
        setFont(doDeriveFont(list.getFont(), Font.BOLD));
        setSize(width, Short.MAX_VALUE);
        setPreferredSize(new Dimension(width, getPreferredSize().height));
        if (index != selectedIndex) setFont(doDeriveFont(list.getFont(), Font.PLAIN));
        return this;
    }

    public static Font doDeriveFont(Font font, int style) {
        return font.deriveFont(style);
    }
}
