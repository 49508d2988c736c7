package st.office.gui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import st.office.OfficeDefaults;

/**
 * Заголовок окна: the title bar that OfficeRootPaneUI puts at the top of a decorated root pane.
 * From left to right it holds the room for the system button of the palette layer, the top menu,
 * the window title and the window buttons (iconify, maximise/restore and close for a frame, close
 * for a dialog), over the title bar gradient.
 */
public class OfficeTitlePane extends JComponent {

    private static final long serialVersionUID = -2718474352384128470L;

    private static final int GAP = 4;

    private final JRootPane root;
    private final JLabel title = new JLabel("", SwingConstants.CENTER);
    private final OfficeTopMenu topMenu = new OfficeTopMenu();
    private OfficePlainButton iconifyButton;
    private OfficePlainButton maximizeButton;
    private final OfficePlainButton closeButton;

    private final Color start = OfficeDefaults.getColor("office.title.bar.gradient.start");
    private final Color middle = OfficeDefaults.getColor("office.title.bar.gradient.middle");
    private final Color end = OfficeDefaults.getColor("office.title.bar.gradient.end");
    private final Color startAct = OfficeDefaults.getColor("office.title.bar.gradient.start.act");
    private final Color middleAct = OfficeDefaults.getColor("office.title.bar.gradient.middle.act");
    private final Color endAct = OfficeDefaults.getColor("office.title.bar.gradient.end.act");
    private final Color bottomLine = OfficeDefaults.getColor("office.title.bar.bottom.line");

    /**
     * The window between addNotify and removeNotify, and its bounds before maximising (null while
     * it is not maximised).
     */
    private Window window;
    private Rectangle normalBounds;
    private final WindowHandler handler = new WindowHandler();

    public OfficeTitlePane(JRootPane root) {
        this.root = root;
        setLayout(new TitleLayout());
        title.setFont(OfficeDefaults.getFont("office.title.font"));
        title.setForeground(OfficeDefaults.getColor("office.title.foreground"));
        add(topMenu);
        add(title);
        if (root.getWindowDecorationStyle() == JRootPane.FRAME) {
            iconifyButton = createButton(Glyph.ICONIFY, new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    ((Frame) window).setState(Frame.ICONIFIED);
                }
            });
            maximizeButton = createButton(Glyph.MAXIMIZE, new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    toggleMaximize();
                }
            });
        }
        // Closing goes through WINDOW_CLOSING, so the window's default close operation and its
        // listeners decide what happens.
        closeButton = createButton(Glyph.CLOSE, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
            }
        });
    }

    private OfficePlainButton createButton(int glyph, ActionListener l) {
        OfficePlainButton b = new OfficePlainButton(null, null);
        b.setIcon(new Glyph(glyph));
        b.addActionListener(l);
        add(b);
        return b;
    }

    public void addNotify() {
        super.addNotify();
        window = SwingUtilities.getWindowAncestor(this);
        if (window != null) {
            window.addWindowListener(handler);
            window.addPropertyChangeListener("title", handler);
            title.setText(window instanceof Frame ? ((Frame) window).getTitle()
                    : window instanceof Dialog ? ((Dialog) window).getTitle() : null);
        }
    }

    public void removeNotify() {
        super.removeNotify();
        if (window != null) {
            window.removeWindowListener(handler);
            window.removePropertyChangeListener("title", handler);
            window = null;
        }
    }

    public void setCloseButtonVisible(boolean flag) {
        setVisible(closeButton, flag);
    }

    public void setIconifyButtonVisible(boolean flag) {
        setVisible(iconifyButton, flag);
    }

    public void setMaximizeButtonVisible(boolean flag) {
        setVisible(maximizeButton, flag);
    }

    private void setVisible(OfficePlainButton b, boolean flag) {
        if (b != null) {
            b.setVisible(flag);
            revalidate();
        }
    }

    public void setTopMenuActions(Action[] actions) {
        topMenu.setActions(actions);
    }

    /**
     * Maximises the window to the usable area of its screen, or gives it back its earlier bounds.
     * Does nothing while the window shows no maximise button.
     */
    void toggleMaximize() {
        if (maximizeButton == null || !maximizeButton.isVisible() || window == null)
            return;
        if (normalBounds == null) {
            normalBounds = window.getBounds();
            GraphicsConfiguration gc = window.getGraphicsConfiguration();
            Rectangle r = gc.getBounds();
            Insets i = Toolkit.getDefaultToolkit().getScreenInsets(gc);
            window.setBounds(r.x + i.left, r.y + i.top, r.width - i.left - i.right, r.height - i.top
                    - i.bottom);
        } else {
            window.setBounds(normalBounds);
            normalBounds = null;
        }
        window.validate();
        maximizeButton.setIcon(new Glyph(normalBounds == null ? Glyph.MAXIMIZE : Glyph.RESTORE));
    }

    /**
     * Two vertical gradients, start to middle over the top half and middle to end over the
     * bottom half, with the .act colours while the window is active, and the bottom line under
     * them.
     */
    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        boolean active = window != null && window.isActive();
        int w = getWidth(), h = getHeight();
        g2.setPaint(new GradientPaint(0, 0, active ? startAct : start, 0, h / 2, active ? middleAct
                : middle));
        g2.fillRect(0, 0, w, h / 2);
        g2.setPaint(new GradientPaint(0, h / 2, active ? middleAct : middle, 0, h - 1,
                active ? endAct : end));
        g2.fillRect(0, h / 2, w, h - 1 - h / 2);
        g2.setColor(bottomLine);
        g2.drawLine(0, h - 1, w - 1, h - 1);
    }

    private class WindowHandler extends WindowAdapter implements PropertyChangeListener {

        public void windowActivated(WindowEvent e) {
            repaint();
        }

        public void windowDeactivated(WindowEvent e) {
            repaint();
        }

        public void propertyChange(PropertyChangeEvent e) {
            title.setText((String) e.getNewValue());
        }
    }

    /**
     * Left to right: the room that the palette layer's components (OfficeFrame's system button,
     * OfficeDialog's icon) take at the top-left, the top menu, the title over the rest, and the
     * visible window buttons at the right. Everything is centred vertically.
     */
    private class TitleLayout implements LayoutManager {

        /**
         * The right and bottom edge of the palette layer's components, plus a gap. They are looked
         * for among all the children: a component added twice may stand after lower layers, where
         * getComponentsInLayer does not look.
         */
        private Dimension paletteRoom() {
            Dimension d = new Dimension(GAP, 0);
            JLayeredPane layers = root.getLayeredPane();
            for (Component c : layers.getComponents()) {
                if (layers.getLayer(c) != JLayeredPane.PALETTE_LAYER)
                    continue;
                d.width = Math.max(d.width, c.getX() + c.getWidth() + GAP);
                d.height = Math.max(d.height, c.getY() + c.getHeight() + 2);
            }
            return d;
        }

        public Dimension preferredLayoutSize(Container parent) {
            Dimension d = minimumLayoutSize(parent);
            d.width += title.getPreferredSize().width;
            return d;
        }

        /**
         * As wide as everything but the title, which may be cut.
         */
        public Dimension minimumLayoutSize(Container parent) {
            Dimension room = paletteRoom();
            Dimension d = new Dimension(room.width + 2 * GAP, room.height);
            for (Component c : getComponents()) {
                if (c.isVisible()) {
                    Dimension p = c.getPreferredSize();
                    d.width += c == title ? 0 : p.width;
                    d.height = Math.max(d.height, p.height + GAP);
                }
            }
            return d;
        }

        public void layoutContainer(Container parent) {
            int h = getHeight();
            int left = paletteRoom().width;
            Dimension p = topMenu.getPreferredSize();
            topMenu.setBounds(left, (h - p.height) / 2, p.width, p.height);
            left += p.width + GAP;
            int right = getWidth() - GAP;
            for (OfficePlainButton b : new OfficePlainButton[] { closeButton, maximizeButton,
                    iconifyButton }) {
                if (b != null && b.isVisible()) {
                    p = b.getPreferredSize();
                    right -= p.width;
                    b.setBounds(right, (h - p.height) / 2, p.width, p.height);
                }
            }
            title.setBounds(left, 0, Math.max(0, right - GAP - left), h);
        }

        public void addLayoutComponent(String name, Component comp) {
        }

        public void removeLayoutComponent(Component comp) {
        }
    }

    /**
     * Верхнее меню: a row of icon-only OfficePlainButtons, one for each top-menu action, each
     * firing its action.
     */
    public static class OfficeTopMenu extends JComponent {

        private static final long serialVersionUID = 3906651212413358457L;

        public OfficeTopMenu() {
            setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        }

        /**
         * OfficePlainButton blanks its text only once it sits in this menu, so the text is set
         * again after adding each button.
         */
        public void setActions(Action[] actions) {
            removeAll();
            if (actions != null) {
                for (Action a : actions) {
                    OfficePlainButton b = new OfficePlainButton(a);
                    add(b);
                    b.setText(b.getText());
                }
            }
            revalidate();
            repaint();
        }
    }

    /**
     * The 16x16 signs of the window buttons, drawn in the title foreground.
     */
    private static class Glyph implements Icon {

        static final int ICONIFY = 0, MAXIMIZE = 1, RESTORE = 2, CLOSE = 3;

        private final int kind;

        Glyph(int kind) {
            this.kind = kind;
        }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            Graphics2D g2 = (Graphics2D) g.create();
            g2.translate(x, y);
            g2.setColor(OfficeDefaults.getColor("office.title.foreground"));
            switch (kind) {
            case ICONIFY:
                g2.fillRect(4, 11, 8, 2);
                break;
            case MAXIMIZE:
                g2.drawRect(3, 3, 9, 9);
                g2.fillRect(3, 3, 10, 2);
                break;
            case RESTORE:
                g2.fillRect(5, 2, 9, 2);
                g2.drawLine(13, 2, 13, 10);
                g2.drawLine(11, 10, 13, 10);
                g2.drawRect(2, 6, 8, 7);
                g2.fillRect(2, 6, 9, 2);
                break;
            case CLOSE:
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g2.setStroke(new BasicStroke(2f));
                g2.drawLine(4, 4, 12, 12);
                g2.drawLine(12, 4, 4, 12);
                break;
            }
            g2.dispose();
        }

        public int getIconWidth() {
            return 16;
        }

        public int getIconHeight() {
            return 16;
        }
    }
}
