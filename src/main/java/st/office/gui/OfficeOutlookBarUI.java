package st.office.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.Timer;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ButtonUI;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

import st.office.OfficeDefaults;

/**
 * The delegate of OfficeOutlookBar. Each tab gets a full-width button drawn by OfficeTabButtonUI;
 * the buttons follow the tabs' titles, icons, enabled state and alignment at every layout.
 */
public class OfficeOutlookBarUI extends BasicTabbedPaneUI implements OutlookBarUI {

	/**
	 * An animated change of page takes STEPS ticks of DELAY milliseconds.
	 */
	private static final int STEPS = 8;
	private static final int DELAY = 20;

	private final List<JButton> buttons = new ArrayList<JButton>();
	/**
	 * The selected page as last seen, the page that is closing, and how far the selected page is
	 * open (0 to 1) while the other closes.
	 */
	private Component shown;
	private Component leaving;
	private float open = 1;
	private final Timer timer = new Timer(DELAY, e -> step());
	private final ChangeListener selection = e -> selected();

	public static ComponentUI createUI(JComponent c) {
		return new OfficeOutlookBarUI();
	}

	/**
	 * A page that is already an OfficeScrollPane is its own scroll pane.
	 */
	public OfficeScrollPane makeScrollPane(Component page) {
		return page instanceof OfficeScrollPane ? (OfficeScrollPane) page : new OfficeScrollPane(page);
	}

	@Override
	protected LayoutManager createLayoutManager() {
		return new OutlookLayout();
	}

	@Override
	protected void installListeners() {
		super.installListeners();
		tabPane.addChangeListener(selection);
		shown = tabPane.getSelectedComponent();
	}

	@Override
	protected void uninstallListeners() {
		super.uninstallListeners();
		tabPane.removeChangeListener(selection);
		timer.stop();
	}

	@Override
	protected void uninstallComponents() {
		super.uninstallComponents();
		for (JButton b : buttons) {
			tabPane.remove(b);
		}
		buttons.clear();
	}

	/**
	 * Nothing to paint: the buttons and the pages paint themselves over the background.
	 */
	@Override
	public void paint(Graphics g, JComponent c) {
	}

	private void selected() {
		Component next = tabPane.getSelectedComponent();
		if (((OfficeOutlookBar) tabPane).isAnimated() && shown != null && next != null && next != shown) {
			leaving = shown;
			open = 0;
			timer.restart();
		}
		shown = next;
	}

	private void step() {
		open += 1f / STEPS;
		if (open >= 1) {
			open = 1;
			leaving = null;
			timer.stop();
		}
		tabPane.revalidate();
		tabPane.repaint();
	}

	/**
	 * Gives every tab its button, and brings the buttons up to date with the tabs.
	 * @return the tab count
	 */
	private int syncButtons() {
		OfficeOutlookBar bar = (OfficeOutlookBar) tabPane;
		int count = bar.getTabCount();
		while (buttons.size() > count) {
			bar.remove(buttons.remove(buttons.size() - 1));
		}
		while (buttons.size() < count) {
			JButton b = new TabButton();
			b.addActionListener(e -> bar.setSelectedIndex(buttons.indexOf(b)));
			buttons.add(b);
			bar.add(b);
		}
		for (int i = 0; i < count; i++) {
			JButton b = buttons.get(i);
			b.setText(bar.getTitleAt(i));
			b.setIcon(bar.getIconAt(i));
			b.setEnabled(bar.isEnabledAt(i));
			b.setHorizontalAlignment(bar.getAlignmentAt(i));
		}
		if (rects.length != count) {
			rects = new Rectangle[count];
		}
		return count;
	}

	/**
	 * A tab's button. Being a UIResource, it is kept by JTabbedPane as a plain child, not as a
	 * page.
	 */
	private static class TabButton extends JButton implements UIResource {
		private static final long serialVersionUID = -3213407095195081939L;

		TabButton() {
			setFont(OfficeDefaults.getFont("office.title.font"));
			setForeground(OfficeDefaults.getColor("office.title.foreground"));
			setRolloverEnabled(true);
		}

		@Override
		public void updateUI() {
			setUI((ButtonUI) OfficeTabButtonUI.createUI(this));
		}
	}

	/**
	 * Buttons stacked from the top, with the selected page between its button and the next; the
	 * page takes all the height the buttons leave. The tab rectangles are the buttons' bounds.
	 */
	private class OutlookLayout extends TabbedPaneLayout {

		@Override
		public Dimension preferredLayoutSize(Container parent) {
			return size(true);
		}

		@Override
		public Dimension minimumLayoutSize(Container parent) {
			return size(false);
		}

		@Override
		public void calculateLayoutInfo() {
			layoutContainer(tabPane);
		}

		/**
		 * The widest button or page, and the buttons' heights with the highest page.
		 */
		private Dimension size(boolean preferred) {
			int count = syncButtons();
			int w = 0;
			int h = 0;
			int pageHeight = 0;
			for (int i = 0; i < count; i++) {
				Dimension b = buttons.get(i).getPreferredSize();
				Component c = tabPane.getComponentAt(i);
				Dimension p = preferred ? c.getPreferredSize() : c.getMinimumSize();
				w = Math.max(w, Math.max(b.width, p.width));
				h += b.height;
				pageHeight = Math.max(pageHeight, p.height);
			}
			Insets in = tabPane.getInsets();
			return new Dimension(w + in.left + in.right, h + pageHeight + in.top + in.bottom);
		}

		@Override
		public void layoutContainer(Container parent) {
			int count = syncButtons();
			Insets in = tabPane.getInsets();
			int w = tabPane.getWidth() - in.left - in.right;
			int free = tabPane.getHeight() - in.top - in.bottom;
			for (JButton b : buttons) {
				free -= b.getPreferredSize().height;
			}
			free = Math.max(0, free);
			int opened = leaving == null ? free : Math.round(free * open);
			Component selected = tabPane.getSelectedComponent();
			setVisibleComponent(selected);
			int y = in.top;
			for (int i = 0; i < count; i++) {
				JButton b = buttons.get(i);
				b.setBounds(in.left, y, w, b.getPreferredSize().height);
				rects[i] = b.getBounds();
				y += b.getHeight();
				Component page = tabPane.getComponentAt(i);
				int h = page == selected ? opened : (page == leaving ? free - opened : 0);
				page.setBounds(in.left, y, w, h);
				page.setVisible(page == selected || page == leaving);
				y += h;
			}
		}
	}
}
