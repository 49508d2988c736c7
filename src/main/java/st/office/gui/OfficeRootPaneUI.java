package st.office.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicRootPaneUI;

/**
 * The delegate that OfficeRootPane always installs. While the window decoration style is not
 * NONE it puts an OfficeTitlePane at the top of the layered pane and an OfficeFrameBorder around
 * the root pane; dragging the title bar moves the window, a double click on it maximises or
 * restores the window, and dragging the border or its corners resizes it.
 */
public class OfficeRootPaneUI extends BasicRootPaneUI {

    /**
     * Width of the band along each edge that resizes, and the length of each corner along its two
     * edges (the side of OfficeFrameBorder's corner pieces).
     */
    private static final int GRIP = 5;
    private static final int CORNER = 13;

    /**
     * Edge bits of a resize; each combination indexes its cursor in CURSORS.
     */
    private static final int WEST = 1, EAST = 2, NORTH = 4, SOUTH = 8;
    private static final int[] CURSORS = { Cursor.DEFAULT_CURSOR, Cursor.W_RESIZE_CURSOR,
            Cursor.E_RESIZE_CURSOR, 0, Cursor.N_RESIZE_CURSOR, Cursor.NW_RESIZE_CURSOR,
            Cursor.NE_RESIZE_CURSOR, 0, Cursor.S_RESIZE_CURSOR, Cursor.SW_RESIZE_CURSOR,
            Cursor.SE_RESIZE_CURSOR };

    private boolean closeButtonVisible = true;
    private boolean iconifyButtonVisible = true;
    private boolean maximizeButtonVisible = true;
    private Action[] topMenuActions;

    private JRootPane root;
    private OfficeTitlePane titlePane;
    private LayoutManager savedLayout;
    private final WindowMouseHandler mouseHandler = new WindowMouseHandler();

    public OfficeRootPaneUI() {
    }

    public static ComponentUI createUI(JComponent c) {
        return new OfficeRootPaneUI();
    }

    public void installUI(JComponent c) {
        super.installUI(c);
        root = (JRootPane) c;
        if (root.getWindowDecorationStyle() != JRootPane.NONE) {
            installDecorations();
        }
    }

    public void uninstallUI(JComponent c) {
        uninstallDecorations();
        super.uninstallUI(c);
        root = null;
    }

    /**
     * Follows the windowDecorationStyle property, which OfficeFrame and OfficeDialog set after
     * this delegate is installed.
     */
    public void propertyChange(PropertyChangeEvent e) {
        super.propertyChange(e);
        if ("windowDecorationStyle".equals(e.getPropertyName())) {
            uninstallDecorations();
            if (root.getWindowDecorationStyle() != JRootPane.NONE) {
                installDecorations();
            }
        }
    }

    private void installDecorations() {
        root.setBorder(new OfficeFrameBorder());
        titlePane = new OfficeTitlePane(root);
        titlePane.setCloseButtonVisible(closeButtonVisible);
        titlePane.setIconifyButtonVisible(iconifyButtonVisible);
        titlePane.setMaximizeButtonVisible(maximizeButtonVisible);
        titlePane.setTopMenuActions(topMenuActions);
        root.getLayeredPane().add(titlePane, JLayeredPane.FRAME_CONTENT_LAYER);
        savedLayout = root.getLayout();
        root.setLayout(new DecoratedLayout());
        root.addMouseListener(mouseHandler);
        root.addMouseMotionListener(mouseHandler);
        root.revalidate();
        root.repaint();
    }

    private void uninstallDecorations() {
        if (titlePane == null)
            return;
        root.removeMouseListener(mouseHandler);
        root.removeMouseMotionListener(mouseHandler);
        root.setLayout(savedLayout);
        root.getLayeredPane().remove(titlePane);
        root.setBorder(null);
        root.setCursor(null);
        titlePane = null;
        root.revalidate();
        root.repaint();
    }

    public void setCloseButtonVisible(boolean flag) {
        closeButtonVisible = flag;
        if (titlePane != null)
            titlePane.setCloseButtonVisible(flag);
    }

    public void setIconifyButtonVisible(boolean flag) {
        iconifyButtonVisible = flag;
        if (titlePane != null)
            titlePane.setIconifyButtonVisible(flag);
    }

    public void setMaximizeButtonVisible(boolean flag) {
        maximizeButtonVisible = flag;
        if (titlePane != null)
            titlePane.setMaximizeButtonVisible(flag);
    }

    public void setTopMenuActions(Action[] actions) {
        topMenuActions = actions;
        if (titlePane != null)
            titlePane.setTopMenuActions(actions);
    }

    /**
     * Lays out the root pane like JRootPane does, with the title pane at the top of the layered
     * pane above the menu bar and the content pane.
     */
    private class DecoratedLayout implements LayoutManager {

        public void layoutContainer(Container parent) {
            Insets i = root.getInsets();
            int w = root.getWidth() - i.left - i.right;
            int h = root.getHeight() - i.top - i.bottom;
            root.getLayeredPane().setBounds(i.left, i.top, w, h);
            root.getGlassPane().setBounds(i.left, i.top, w, h);
            int y = titlePane.getPreferredSize().height;
            titlePane.setBounds(0, 0, w, y);
            if (root.getJMenuBar() != null) {
                int mh = root.getJMenuBar().getPreferredSize().height;
                root.getJMenuBar().setBounds(0, y, w, mh);
                y += mh;
            }
            root.getContentPane().setBounds(0, y, w, Math.max(0, h - y));
        }

        public Dimension preferredLayoutSize(Container parent) {
            return size(titlePane.getPreferredSize(), root.getContentPane().getPreferredSize(),
                    root.getJMenuBar() == null ? null : root.getJMenuBar().getPreferredSize());
        }

        public Dimension minimumLayoutSize(Container parent) {
            return size(titlePane.getMinimumSize(), root.getContentPane().getMinimumSize(),
                    root.getJMenuBar() == null ? null : root.getJMenuBar().getMinimumSize());
        }

        private Dimension size(Dimension title, Dimension content, Dimension menu) {
            Insets i = root.getInsets();
            Dimension d = new Dimension(Math.max(title.width, content.width), title.height
                    + content.height);
            if (menu != null) {
                d.width = Math.max(d.width, menu.width);
                d.height += menu.height;
            }
            d.width += i.left + i.right;
            d.height += i.top + i.bottom;
            return d;
        }

        public void addLayoutComponent(String name, Component comp) {
        }

        public void removeLayoutComponent(Component comp) {
        }
    }

    /**
     * Listens on the root pane, which gets the mouse events of the border and of the title bar's
     * free area. The drag (MOVE_CURSOR or a set of edge bits) is chosen when the button goes down.
     */
    private class WindowMouseHandler extends MouseInputAdapter {

        private int drag = -1;
        private Point start;
        private Rectangle startBounds;

        public void mouseMoved(MouseEvent e) {
            root.setCursor(Cursor.getPredefinedCursor(CURSORS[edges(e.getPoint())]));
        }

        public void mouseExited(MouseEvent e) {
            if (drag < 0)
                root.setCursor(null);
        }

        public void mousePressed(MouseEvent e) {
            Window w = SwingUtilities.getWindowAncestor(root);
            if (w == null || e.getButton() != MouseEvent.BUTTON1)
                return;
            drag = edges(e.getPoint());
            if (drag == 0)
                drag = inTitle(e.getPoint()) ? Cursor.MOVE_CURSOR : -1;
            start = e.getLocationOnScreen();
            startBounds = w.getBounds();
        }

        public void mouseDragged(MouseEvent e) {
            Window w = SwingUtilities.getWindowAncestor(root);
            if (w == null || drag < 0)
                return;
            int dx = e.getXOnScreen() - start.x;
            int dy = e.getYOnScreen() - start.y;
            Rectangle r = new Rectangle(startBounds);
            if (drag == Cursor.MOVE_CURSOR) {
                r.translate(dx, dy);
            } else {
                Dimension min = w.getMinimumSize();
                if ((drag & WEST) != 0) {
                    r.width = Math.max(min.width, startBounds.width - dx);
                    r.x = startBounds.x + startBounds.width - r.width;
                }
                if ((drag & EAST) != 0)
                    r.width = Math.max(min.width, startBounds.width + dx);
                if ((drag & NORTH) != 0) {
                    r.height = Math.max(min.height, startBounds.height - dy);
                    r.y = startBounds.y + startBounds.height - r.height;
                }
                if ((drag & SOUTH) != 0)
                    r.height = Math.max(min.height, startBounds.height + dy);
            }
            w.setBounds(r);
            w.validate();
        }

        public void mouseReleased(MouseEvent e) {
            drag = -1;
        }

        public void mouseClicked(MouseEvent e) {
            if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1
                    && edges(e.getPoint()) == 0 && inTitle(e.getPoint()))
                titlePane.toggleMaximize();
        }

        private boolean inTitle(Point p) {
            return SwingUtilities.convertRectangle(titlePane.getParent(), titlePane.getBounds(),
                    root).contains(p);
        }

        /**
         * The edges a press at p resizes: none unless p lies in the GRIP band of a resizable
         * window; within CORNER of a corner both of its edges.
         */
        private int edges(Point p) {
            Window w = SwingUtilities.getWindowAncestor(root);
            boolean resizable = w instanceof Frame ? ((Frame) w).isResizable()
                    : w instanceof Dialog && ((Dialog) w).isResizable();
            int width = root.getWidth(), height = root.getHeight();
            boolean west = p.x < GRIP, east = p.x >= width - GRIP;
            boolean north = p.y < GRIP, south = p.y >= height - GRIP;
            if (!resizable || !(west || east || north || south))
                return 0;
            west |= p.x < CORNER;
            east |= p.x >= width - CORNER;
            north |= p.y < CORNER;
            south |= p.y >= height - CORNER;
            return (west ? WEST : 0) | (east ? EAST : 0) | (north ? NORTH : 0) | (south ? SOUTH : 0);
        }
    }
}
