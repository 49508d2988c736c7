package st.office.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

import st.office.OfficeDefaults;

import sun.swing.SwingUtilities2;

/**
 * The delegate of OfficeTabbedPane and OfficeSimpleTabbedPane: the ribbon tabs on TOP and the
 * content tabs at the BOTTOM, in the scroll tab layout. Only the selected tab and the tab under
 * the mouse get a frame; the selected one opens into the content border. Disabled tabs have grey
 * text and no rollover frame. The top text of an OfficeTabbedPane stands at the right end of the
 * tab row, and the tab row scrolls with office arrow buttons.
 */
public class OfficeTabbedPaneUI extends BasicTabbedPaneUI {

	private Color BORDER_DARK;
	private Color BORDER_LIGHT;
	private Color DARK_SHADOW;
	private Color DARK_SHADOW_OVER;
	private Color LIGHT_HIGHLIGHT;
	private Color LIGHT_HIGHLIGHT_OVER;
	private Color SHADOW;
	private Color SHADOW_OVER;
	private Color PANEL_BACKGROUND;
	private Color PANEL_GRADIENT_START;
	private Color PANEL_GRADIENT_END;
	private Color TOPTEXT_BACKGROUND;
	private Color TOPTEXT_FOREGROUND;
	private Color DISABLE_TEXT_COLOR;

	public OfficeTabbedPaneUI() {
	}

	public static ComponentUI createUI(JComponent c) {
		return new OfficeTabbedPaneUI();
	}

	@Override
	protected void installDefaults() {
		super.installDefaults();
		BORDER_DARK = OfficeDefaults.getColor("office.tab.border.dark");
		BORDER_LIGHT = OfficeDefaults.getColor("office.tab.border.light");
		DARK_SHADOW = OfficeDefaults.getColor("office.tab.dark.shadow");
		DARK_SHADOW_OVER = OfficeDefaults.getColor("office.tab.dark.shadow.over");
		LIGHT_HIGHLIGHT = OfficeDefaults.getColor("office.tab.light.highlight");
		LIGHT_HIGHLIGHT_OVER = OfficeDefaults.getColor("office.tab.light.highlight.over");
		SHADOW = OfficeDefaults.getColor("office.tab.shadow");
		SHADOW_OVER = OfficeDefaults.getColor("office.tab.shadow.over");
		PANEL_BACKGROUND = OfficeDefaults.getColor("office.tab.panel.background");
		PANEL_GRADIENT_START = OfficeDefaults.getColor("office.tab.panel.gradient.start");
		PANEL_GRADIENT_END = OfficeDefaults.getColor("office.tab.panel.gradient.end");
		TOPTEXT_BACKGROUND = OfficeDefaults.getColor("office.tab.toptext.background");
		TOPTEXT_FOREGROUND = OfficeDefaults.getColor("office.tab.toptext.foreground");
		DISABLE_TEXT_COLOR = OfficeDefaults.getColor("office.disable.text.color");
		// Insets are given for TOP; BasicTabbedPaneUI turns them for the other placements.
		tabInsets = new Insets(2, 8, 2, 8);
		selectedTabPadInsets = new Insets(0, 0, 0, 0);
		tabAreaInsets = new Insets(2, 2, 0, 2);
		contentBorderInsets = new Insets(1, 1, 1, 1);
		tabRunOverlay = 0;
	}

	/**
	 * The tab row scrolls with OfficeScroller arrows on the ribbon (TOP) and with scroll-bar
	 * arrows elsewhere. The tabbed pane takes only UIResource children as its own parts, not as
	 * pages.
	 */
	@Override
	protected JButton createScrollButton(int direction) {
		if (tabPane.getTabPlacement() == TOP) {
			return new TabScroller(direction);
		}
		return new TabArrowButton(direction);
	}

	/**
	 * The tab under the mouse changes its look, so the tab it leaves and the one it enters are
	 * repainted.
	 */
	@Override
	protected void setRolloverTab(int index) {
		int old = getRolloverTab();
		super.setRolloverTab(index);
		if (old != index) {
			repaintTab(old);
			repaintTab(index);
		}
	}

	private void repaintTab(int index) {
		if (index >= 0 && index < tabPane.getTabCount()) {
			tabPane.repaint(getTabBounds(tabPane, index));
		}
	}

	private boolean isRollover(int tabIndex) {
		return tabIndex == getRolloverTab() && tabPane.isEnabled() && tabPane.isEnabledAt(tabIndex);
	}

	/**
	 * In the scroll tab layout the tab row is a panel of its own, and this paints all of it.
	 */
	@Override
	protected void paintTabArea(Graphics g, int tabPlacement, int selectedIndex) {
		Rectangle clip = g.getClipBounds();
		g.setColor(PANEL_BACKGROUND);
		g.fillRect(clip.x, clip.y, clip.width, clip.height);
		super.paintTabArea(g, tabPlacement, selectedIndex);
		if (tabPane instanceof OfficeTabbedPane) {
			paintTopText(g, tabPlacement, ((OfficeTabbedPane) tabPane).getTopText());
		}
	}

	/**
	 * Draws the text right-aligned in the tab row, when it fits after the last tab.
	 */
	private void paintTopText(Graphics g, int tabPlacement, String text) {
		int count = tabPane.getTabCount();
		if (text == null || text.length() == 0 || count == 0 || rects.length < count) {
			return;
		}
		FontMetrics fm = SwingUtilities2.getFontMetrics(tabPane, g);
		Insets in = tabPane.getInsets();
		Rectangle last = rects[count - 1];
		int w = fm.stringWidth(text) + 8;
		int x = tabPane.getWidth() - in.left - in.right - getTabAreaInsets(tabPlacement).right - w;
		if (x < last.x + last.width + 4) {
			return;
		}
		g.setColor(TOPTEXT_BACKGROUND);
		g.fillRect(x, last.y + 1, w, last.height - 2);
		g.setColor(TOPTEXT_FOREGROUND);
		SwingUtilities2.drawString(tabPane, g, text, x + 4, last.y + (last.height - fm.getHeight()) / 2 + fm.getAscent());
	}

	/**
	 * The selected tab gets the panel gradient, from light at its outer edge to the colour that
	 * meets the content; the tab under the mouse gets the rollover colours. Other tabs show only
	 * their text on the tab row.
	 */
	@Override
	protected void paintTabBackground(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected) {
		if (isSelected) {
			fillTab(g, tabPlacement, x, y, w, h, PANEL_GRADIENT_START, PANEL_GRADIENT_END);
		} else if (isRollover(tabIndex)) {
			fillTab(g, tabPlacement, x, y, w, h, SHADOW_OVER, DARK_SHADOW_OVER);
		}
	}

	/**
	 * Fills the tab inside its outline with a gradient from its outer edge (the top on TOP, the
	 * bottom on BOTTOM) to its inner edge.
	 */
	private void fillTab(Graphics g, int tabPlacement, int x, int y, int w, int h, Color outer, Color inner) {
		Graphics2D g2 = (Graphics2D) g;
		Paint paint = g2.getPaint();
		boolean top = tabPlacement != BOTTOM;
		g2.setPaint(new GradientPaint(0, top ? y : y + h - 1, outer, 0, top ? y + h - 1 : y, inner));
		g2.fillRect(x + 1, top ? y + 1 : y, w - 2, h - 1);
		g2.setPaint(paint);
	}

	/**
	 * A selected or rolled-over tab gets an outline with cut corners on its outer edge, open on
	 * the content side, a highlight line inside the outer edge and a shadow inside the right side.
	 */
	@Override
	protected void paintTabBorder(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected) {
		boolean over = !isSelected && isRollover(tabIndex);
		if (!isSelected && !over) {
			return;
		}
		boolean top = tabPlacement != BOTTOM;
		// The outer edge, the row inside it and the row that meets the content.
		int outer = top ? y : y + h - 1;
		int inside = top ? y + 1 : y + h - 2;
		int corner = top ? y + 2 : y + h - 3;
		int inner = top ? y + h - 1 : y;
		g.setColor(isSelected ? BORDER_DARK : BORDER_LIGHT);
		g.drawLine(x + 2, outer, x + w - 3, outer);
		g.drawLine(x + 1, inside, x + 1, inside);
		g.drawLine(x + w - 2, inside, x + w - 2, inside);
		g.drawLine(x, corner, x, inner);
		g.drawLine(x + w - 1, corner, x + w - 1, inner);
		g.setColor(isSelected ? LIGHT_HIGHLIGHT : LIGHT_HIGHLIGHT_OVER);
		g.drawLine(x + 2, inside, x + w - 3, inside);
		g.setColor(isSelected ? SHADOW : SHADOW_OVER);
		g.drawLine(x + 1, corner, x + 1, inner);
		g.setColor(isSelected ? DARK_SHADOW : DARK_SHADOW_OVER);
		g.drawLine(x + w - 2, corner, x + w - 2, inner);
	}

	/**
	 * Enabled tabs draw their text in the tab's foreground, disabled ones in the office disabled
	 * colour.
	 */
	@Override
	protected void paintText(Graphics g, int tabPlacement, Font font, FontMetrics metrics, int tabIndex, String title, Rectangle textRect, boolean isSelected) {
		if (tabPane.isEnabled() && tabPane.isEnabledAt(tabIndex)) {
			super.paintText(g, tabPlacement, font, metrics, tabIndex, title, textRect, isSelected);
			return;
		}
		g.setFont(font);
		g.setColor(DISABLE_TEXT_COLOR);
		SwingUtilities2.drawStringUnderlineCharAt(tabPane, g, title, tabPane.getDisplayedMnemonicIndexAt(tabIndex), textRect.x, textRect.y + metrics.getAscent());
	}

	@Override
	protected void paintFocusIndicator(Graphics g, int tabPlacement, Rectangle[] rects, int tabIndex, Rectangle iconRect, Rectangle textRect, boolean isSelected) {
	}

	/**
	 * The content border is one dark line. On the side of the tabs it opens under the selected
	 * tab, whose sides run on into the opening and whose gradient end fills it, when that tab is
	 * in view.
	 */
	@Override
	protected void paintContentBorderTopEdge(Graphics g, int tabPlacement, int selectedIndex, int x, int y, int w, int h) {
		paintContentEdge(g, tabPlacement == TOP, selectedIndex, x, y, w);
	}

	@Override
	protected void paintContentBorderBottomEdge(Graphics g, int tabPlacement, int selectedIndex, int x, int y, int w, int h) {
		paintContentEdge(g, tabPlacement == BOTTOM, selectedIndex, x, y + h - 1, w);
	}

	@Override
	protected void paintContentBorderLeftEdge(Graphics g, int tabPlacement, int selectedIndex, int x, int y, int w, int h) {
		g.setColor(BORDER_DARK);
		g.drawLine(x, y, x, y + h - 1);
	}

	@Override
	protected void paintContentBorderRightEdge(Graphics g, int tabPlacement, int selectedIndex, int x, int y, int w, int h) {
		g.setColor(BORDER_DARK);
		g.drawLine(x + w - 1, y, x + w - 1, y + h - 1);
	}

	private void paintContentEdge(Graphics g, boolean tabSide, int selectedIndex, int x, int y, int w) {
		g.setColor(BORDER_DARK);
		Rectangle sel = selectedIndex < 0 ? null : getTabBounds(selectedIndex, calcRect);
		if (!tabSide || sel == null || sel.x < x || sel.x + sel.width > x + w) {
			g.drawLine(x, y, x + w - 1, y);
			return;
		}
		g.drawLine(x, y, sel.x, y);
		g.drawLine(sel.x + sel.width - 1, y, x + w - 1, y);
		g.setColor(PANEL_GRADIENT_END);
		g.drawLine(sel.x + 1, y, sel.x + sel.width - 2, y);
	}

	/**
	 * Ribbon tab-row arrow.
	 */
	private static class TabScroller extends OfficeScroller implements UIResource {

		private static final long serialVersionUID = 2291675380346375208L;

		TabScroller(int direction) {
			super(direction);
		}
	}

	/**
	 * Content tab-row arrow.
	 */
	private static class TabArrowButton extends OfficeBasicArrowButton implements UIResource {

		private static final long serialVersionUID = -6418229371846187045L;

		TabArrowButton(int direction) {
			super(direction);
		}
	}
}
