package st.office.gui.sheet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

/**
 * Table model of the visible rows of a property sheet: column 0 holds the row's {@link Item},
 * column 1 the value of its property. Items with sub-properties (and categories) start collapsed.
 */
public class PropertySheetTableModel extends AbstractTableModel implements PropertySheet {

	private static final long serialVersionUID = -2810291633744913247L;

	private static final Comparator<Item> BY_NAME = Comparator.comparing((Item item) -> item.name, Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER));

	private final List<Property> properties = new ArrayList<Property>();
	/** Top-level items, categories or properties */
	private final List<Item> roots = new ArrayList<Item>();
	/** Visible items, one per row */
	private final List<Item> rows = new ArrayList<Item>();
	private int mode = VIEW_AS_FLAT_LIST;
	private boolean sortingCategories;
	private boolean sortingProperties;

	/**
	 * VIEW_AS_FLAT_LIST or VIEW_AS_CATEGORIES (top-level properties grouped under their category).
	 */
	public void setMode(int mode) {
		this.mode = mode;
		rebuild();
	}

	public void setSortingCategories(boolean sortingCategories) {
		this.sortingCategories = sortingCategories;
		rebuild();
	}

	public void setSortingProperties(boolean sortingProperties) {
		this.sortingProperties = sortingProperties;
		rebuild();
	}

	public void setProperties(Property[] properties) {
		this.properties.clear();
		this.properties.addAll(Arrays.asList(properties));
		rebuild();
	}

	public Property[] getProperties() {
		return properties.toArray(new Property[properties.size()]);
	}

	public void addProperty(Property property) {
		addProperty(properties.size(), property);
	}

	public void addProperty(int index, Property property) {
		properties.add(index, property);
		rebuild();
	}

	public void removeProperty(Property property) {
		properties.remove(property);
		rebuild();
	}

	public int getPropertyCount() {
		return properties.size();
	}

	public Iterator propertyIterator() {
		return properties.iterator();
	}

	public int getRowCount() {
		return rows.size();
	}

	public int getColumnCount() {
		return 2;
	}

	public Item getPropertySheetElement(int row) {
		return rows.get(row);
	}

	public Object getValueAt(int row, int column) {
		Item item = rows.get(row);
		if (column == 0) {
			return item;
		}
		return item.property == null ? null : item.property.getValue();
	}

	/**
	 * Builds the items anew from the properties, all collapsed, and shows them.
	 */
	private void rebuild() {
		roots.clear();
		Map<String, Item> categories = new HashMap<String, Item>();
		for (Property property : properties) {
			String category = mode == VIEW_AS_CATEGORIES ? property.getCategory() : null;
			Item parent = null;
			if (category != null) {
				parent = categories.get(category);
				if (parent == null) {
					categories.put(category, parent = new Item(category, null, null));
					roots.add(parent);
				}
			}
			(parent == null ? roots : parent.children).add(new Item(property.getDisplayName(), property, parent));
		}
		sort(roots, mode == VIEW_AS_CATEGORIES ? sortingCategories : sortingProperties);
		showRows();
		fireTableDataChanged();
	}

	private void sort(List<Item> items, boolean sorting) {
		if (sorting) {
			items.sort(BY_NAME);
		}
		for (Item item : items) {
			sort(item.children, sortingProperties);
		}
	}

	private void showRows() {
		rows.clear();
		addRows(roots);
	}

	private void addRows(List<Item> items) {
		for (Item item : items) {
			rows.add(item);
			if (item.expanded) {
				addRows(item.children);
			}
		}
	}

	/**
	 * One row of the sheet: a property, or a category when it has no property.
	 */
	public class Item {
		private final String name;
		private final Property property;
		private final Item parent;
		private final List<Item> children = new ArrayList<Item>();
		private boolean expanded;

		private Item(String name, Property property, Item parent) {
			this.name = name;
			this.property = property;
			this.parent = parent;
			if (property != null) {
				for (Property sub : property.getSubProperties()) {
					children.add(new Item(sub.getDisplayName(), sub, this));
				}
			}
		}

		public String getName() {
			return name;
		}

		public Property getProperty() {
			return property;
		}

		/**
		 * 0 for a top-level item, one more for each level below.
		 */
		public int getDepth() {
			return parent == null ? 0 : parent.getDepth() + 1;
		}

		public boolean hasToggle() {
			return !children.isEmpty();
		}

		public boolean isExpanded() {
			return expanded;
		}

		/**
		 * Expands or collapses the sub-items and updates the rows below this one.
		 */
		public void toggle() {
			int row = rows.indexOf(this);
			int before = rows.size();
			expanded = !expanded;
			showRows();
			int change = rows.size() - before;
			if (change > 0) {
				fireTableRowsInserted(row + 1, row + change);
			} else if (change < 0) {
				fireTableRowsDeleted(row + 1, row - change);
			}
		}
	}
}
