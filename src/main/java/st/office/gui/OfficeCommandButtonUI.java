/*
 * Paints Swing buttons as gradient panels with a one-pixel border with cut corners, an icon at the
 * left (centred when there is no text) and centred text. One shared instance serves every button:
 * createUI hands it out, installDefaults loads the colour fields from OfficeDefaults, and paint
 * runs layout to fill the shared static rectangles before painting the background, the icon and
 * then the text. The background colours follow the model state: pressed, rollover, focused or
 * plain. Preferred and minimum sizes come from the text width, the icon size and the icon-text
 * gap.
 */
package st.office.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

import st.office.OfficeDefaults;

import sun.swing.SwingUtilities2;

public class OfficeCommandButtonUI extends BasicButtonUI {
    /**
     * Single UI delegate returned by createUI for every button, so the colour fields below hold
     * whatever the latest installDefaults call loaded and are shared by all buttons.
     */
    private static OfficeCommandButtonUI buttonUI = new OfficeCommandButtonUI();

    /**
     * These stay null until installDefaults runs, so it must run before any painting.
     */
    private Color BUTTON_FOCUS_GRADIENT_START;
    private Color BUTTON_FOCUS_GRADIENT_MIDDLE;
    private Color BUTTON_FOCUS_GRADIENT_END;
    private Color BUTTON_FOCUS_BORDER_COLOR;
    private Color GRADIENT_PRESSED_START;
    private Color GRADIENT_PRESSED_MIDDLE;
    private Color GRADIENT_PRESSED_END;
    private Color GRADIENT_PRESSED_BORDER_COLOR;
    private Color DISABLE_TEXT_COLOR;
    private Color GRADIENT_START;
    private Color GRADIENT_MIDDLE;
    private Color GRADIENT_END;
    private Color GRADIENT_BORDER_COLOR;
    private Color BUTTON_GRADIENT_START;
    private Color BUTTON_GRADIENT_MIDDLE;
    private Color BUTTON_GRADIENT_END;
    private Color BUTTON_BORDER_COLOR;
    private Color BUTTON_FOREGROUND;

    public OfficeCommandButtonUI() {
        super();
    }

    /**
     * Gives a button with no margin a 2-pixel margin on each side and keeps any existing margin,
     * then returns the shared delegate rather than a new one.
     */
    public static ComponentUI createUI(JComponent c) {
        AbstractButton b = (AbstractButton) c;
        if (b.getMargin() == null)
            b.setMargin(new Insets(2, 2, 2, 2));

        return buttonUI;
    }

    /**
     * Sets a 4-pixel icon-text gap and the button font, and reloads every colour field from
     * OfficeDefaults, one key per field.
     */
    protected void installDefaults(AbstractButton b) {
        b.setIconTextGap(4);
        BUTTON_FOREGROUND = OfficeDefaults.getColor("office.button.foreground");
        BUTTON_FOCUS_GRADIENT_START = OfficeDefaults.getColor("office.button.focus.gradient.start");
        BUTTON_FOCUS_GRADIENT_MIDDLE = OfficeDefaults.getColor("office.button.focus.gradient.middle");
        BUTTON_FOCUS_GRADIENT_END = OfficeDefaults.getColor("office.button.focus.gradient.end");
        BUTTON_FOCUS_BORDER_COLOR = OfficeDefaults.getColor("office.button.focus.border.color");
        GRADIENT_PRESSED_START = OfficeDefaults.getColor("office.gradient.pressed.start");
        GRADIENT_PRESSED_MIDDLE = OfficeDefaults.getColor("office.gradient.pressed.middle");
        GRADIENT_PRESSED_END = OfficeDefaults.getColor("office.gradient.pressed.end");
        GRADIENT_PRESSED_BORDER_COLOR = OfficeDefaults.getColor("office.gradient.pressed.border.color");
        DISABLE_TEXT_COLOR = OfficeDefaults.getColor("office.disable.text.color");
        GRADIENT_START = OfficeDefaults.getColor("office.gradient.start");
        GRADIENT_MIDDLE = OfficeDefaults.getColor("office.gradient.middle");
        GRADIENT_END = OfficeDefaults.getColor("office.gradient.end");
        GRADIENT_BORDER_COLOR = OfficeDefaults.getColor("office.gradient.border.color");
        BUTTON_GRADIENT_START = OfficeDefaults.getColor("office.button.gradient.start");
        BUTTON_GRADIENT_MIDDLE = OfficeDefaults.getColor("office.button.gradient.middle");
        BUTTON_GRADIENT_END = OfficeDefaults.getColor("office.button.gradient.end");
        BUTTON_BORDER_COLOR = OfficeDefaults.getColor("office.button.border.color");
        b.setFont(OfficeDefaults.getFont("Button.font"));
    }

    /**
     * Scratch rectangles shared by all buttons: paint sets viewRect, layout sets iconRect and
     * textRect, and the painting methods read them within the same paint call, so they hold valid
     * values only during a paint.
     */
    private static Rectangle viewRect = new Rectangle();
    private static Rectangle textRect = new Rectangle();
    private static Rectangle iconRect = new Rectangle();

    /**
     * Centres the text in rect, in the foreground colour or the disabled colour. E.g. rect
     * 0,0,100,24 with a 40-pixel-wide string, font height 16 and ascent 12 gives x = (100 - 40) /
     * 2 = 30 and baseline y = (24 - 16) / 2 + 12 = 16. Null text draws nothing.
     */
    private void paintText(AbstractButton b, Graphics2D g, String text, Rectangle rect) {
        FontMetrics fm = g.getFontMetrics();
        if (b.isEnabled())
            g.setColor(BUTTON_FOREGROUND);
        else
            g.setColor(DISABLE_TEXT_COLOR);

        if (text != null)
            g.drawString(text, rect.x + (rect.width - fm.stringWidth(text)) / 2,
                    rect.y + (rect.height - fm.getHeight()) / 2 + fm.getAscent());
    }

    public void paint(Graphics g1, JComponent c) {
        AbstractButton b = (AbstractButton) c;
        ButtonModel m = b.getModel();

        Dimension size = c.getSize();
        Graphics2D g = (Graphics2D) g1;
        Font font = g.getFont();
        FontMetrics fm = g1.getFontMetrics(font);
        g.setFont(b.getFont());
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // Make room for border
        viewRect.setFrame(0, 0, size.getWidth() - 1, size.getHeight() - 1);
        // layout fills iconRect and textRect, which the icon and text painting below read.
        String text = layout(b, fm, b.getWidth(), b.getHeight());

        // A press counts only while the button is also armed, that is while the mouse is still
        // over it. A rollover uses the GRADIENT_* colours via paintFocus, and any other state
        // falls to paintButton, which picks the focus or plain colours.
        if (m.isArmed() && m.isPressed()) {
            paintButtonPressed(g, b);
        } else if (m.isRollover()) {
            paintFocus(g, b);
        } else {
            paintButton(g, b);
        }

        if (b.getIcon() != null)
            paintIcon(g, c, iconRect);

        paintText(b, g, text, textRect);
        // Restores the caller's font so later painting on the same Graphics is unaffected.
        g.setFont(font);
    }

    /**
     * With an icon, the icon is placed gap pixels from the left edge and centred vertically, or
     * centred horizontally when there is no text. The text area starts after a gap on both sides
     * of the icon and ends one gap before the right edge. E.g. gap 4, icon 16x16 and button 100x24
     * give iconRect 4,4,16,16 and textRect 24,0,72,24. Without an icon the text area is the whole
     * button. Returns the button text, which may be null.
     */
    private String layout(AbstractButton b, FontMetrics fm, int w, int h) {

        String foo = b.getText();
        Icon icon = b.getIcon();

        int gap = b.getIconTextGap();
        int ho = 0;

        if (foo != null)
            ho = fm.getHeight();

        if (icon != null) {
            ho += Math.max(ho, icon.getIconHeight());
            double ix = gap;
            double iw = b.getIcon().getIconWidth();
            double ih = b.getIcon().getIconHeight();

            double iy = (b.getHeight() - ih) / 2;

            int x = (int) (ix * 2 + iw);

            if (foo != null && foo.length() > 0)
                iconRect.setFrame(ix, iy, iw, ih);
            else
                iconRect.setFrame((w - iw) / 2, iy, iw, ih);
            textRect.setFrame(x, 0, w - x - gap, h);
        } else {
            iconRect.setFrame(0, 0, 0, 0);
            textRect.setFrame(0, 0, w, h);
        }
        return foo;
    }

    /**
     * Uses the disabled icon when the button is disabled and has one, otherwise the normal icon,
     * drawn at the top-left of iconRect. Does nothing without an icon.
     */
    protected void paintIcon(Graphics g, JComponent c, Rectangle iconRect) {
        AbstractButton b = (AbstractButton) c;
        Icon icon = b.getIcon();
        Icon tmpIcon = null;

        if (icon == null)
            return;

        if (!b.isEnabled())
            tmpIcon = b.getDisabledIcon();

        if (tmpIcon != null)
            icon = tmpIcon;
        
        icon.paintIcon(c, g, iconRect.x, iconRect.y);
    }

    /**
     * Fills the top half inside the insets from start to middle, and the bottom half from middle
     * to end, each one pixel in from the sides. Then it draws the border on viewRect. E.g. h = 24:
     * top band from in.top + 1 for 12 pixels, bottom band from in.top + 12 for 11.
     */
    protected void paintButton(Graphics g, AbstractButton b, Color start, Color middle, Color end, Color border) {
        Graphics2D g2 = (Graphics2D) g;
        Color bg = g2.getColor();
        Insets in = b.getInsets();
        float w = b.getWidth() - in.left - in.right;
        float h = b.getHeight() - in.top - in.bottom;
        Rectangle2D rect = new Rectangle2D.Float(in.left + 1, in.top + 1, w - 2, h / 2);
        // The gradient runs from y 0 to h / 2 in Graphics coordinates, not from the band's own top
        // edge.
        GradientPaint gp = new GradientPaint(0, 0, start, 0, h / 2, middle);
        Paint paint = g2.getPaint();
        g2.setPaint(gp);
        g2.fill(rect);
        rect = new Rectangle2D.Float(in.left + 1, in.top + h / 2, w - 2, h / 2 - 1);
        gp = new GradientPaint(0, h / 2, middle, 0, h, end);
        g2.setPaint(gp);
        g2.fill(rect);
        // Puts back the caller's paint before the border, and the colour at the end.
        g2.setPaint(paint);
        g2.setColor(border);
        // Each border side stops two pixels short of the corners, and a single pixel is set
        // diagonally inside each corner. E.g. a 60x24 button gives viewRect 0,0,59,23, a top line
        // from x 2 to 57, and corner dots at 1,1 and 58,22.
        int x1 = viewRect.x;
        int y1 = viewRect.y;
        int x2 = viewRect.x + viewRect.width;
        int y2 = viewRect.y + viewRect.height;
        g2.drawLine(x1 + 2, y1, x2 - 2, y1);
        g2.drawLine(x1 + 2, y2, x2 - 2, y2);
        g2.drawLine(x1, y1 + 2, x1, y2 - 2);
        g2.drawLine(x2, y1 + 2, x2, y2 - 2);
        g2.fillRect(x1 + 1, y1 + 1, 1, 1);
        g2.fillRect(x1 + 1, y2 - 1, 1, 1);
        g2.fillRect(x2 - 1, y1 + 1, 1, 1);
        g2.fillRect(x2 - 1, y2 - 1, 1, 1);
        g2.setColor(bg);
    }

    /**
     * Rollover state, painted with the GRADIENT_* colours and border.
     */
    protected void paintFocus(Graphics g, AbstractButton b) {
        paintButton(g, b, GRADIENT_START, GRADIENT_MIDDLE, GRADIENT_END, GRADIENT_BORDER_COLOR);
    }

    /**
     * Idle state: keyboard focus switches to the focus gradient and border.
     */
    protected void paintButton(Graphics g, AbstractButton b) {
        if (b.hasFocus()) {
            paintButton(g, b, BUTTON_FOCUS_GRADIENT_START, BUTTON_FOCUS_GRADIENT_MIDDLE, BUTTON_FOCUS_GRADIENT_END,
                    BUTTON_FOCUS_BORDER_COLOR);
        } else {
            paintButton(g, b, BUTTON_GRADIENT_START, BUTTON_GRADIENT_MIDDLE, BUTTON_GRADIENT_END, BUTTON_BORDER_COLOR);
        }
    }

    protected void paintButtonPressed(Graphics g, AbstractButton b) {
        paintButton(g, b, GRADIENT_PRESSED_START, GRADIENT_PRESSED_MIDDLE, GRADIENT_PRESSED_END,
                GRADIENT_PRESSED_BORDER_COLOR);
    }

    /**
     * Minimum equals preferred, so a layout manager cannot shrink the button below its content
     * size.
     */
    public Dimension getMinimumSize(JComponent c) {
        return getPreferredSize(c);
    }

    public Dimension getPreferredSize(JComponent c) {
        AbstractButton b = (AbstractButton) c;
        return getPreferredButtonSize(b, b.getIconTextGap());
    }

    /**
     * Adds gap on each side of the text and on each side of the icon, plus gap on each side of the
     * whole. Height is the taller of text and icon plus 2 * gap. E.g. gap 4, text 50 wide and 16
     * high, icon 16x16: width 50 + 8 + 16 + 8 + 8 = 90, height 16 + 8 = 24. Empty text counts as
     * no text.
     */
    private Dimension getPreferredButtonSize(AbstractButton b, int gap) {
        String text = b.getText();
        int wo = 0;
        int ho = 0;
        Icon icon = b.getIcon();
        FontMetrics fm = SwingUtilities2.getFontMetrics(b, b.getFont());

        if (text != null && text.length() > 0) {
            wo = fm.stringWidth(text) + gap * 2;
            ho = fm.getHeight();
        }

        if (icon != null) {
            ho = Math.max(ho, icon.getIconHeight());
            wo += icon.getIconWidth() + gap * 2;
        }

        wo += gap * 2;
        ho += gap * 2;

        return new Dimension(wo, ho);
    }
}
