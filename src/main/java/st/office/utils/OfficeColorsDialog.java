/*
 * Shows the Color entries of a map in a table sorted by key, and lets the user edit the selected
 * entry with six sliders: red, green and blue from 0 to 255, and hue, saturation and value scaled
 * to 0 to 100. Selecting a row loads its color into the sliders while the loading flag is set, so
 * the slider listeners do not write back. A slider move changes that row's CColor, repaints the
 * row and puts the new Color into the UIManager defaults under the color's name. Toolbar buttons
 * restore the original RGB values, set one hue on every row, or print the table as Java source to
 * stdout.
 */
package st.office.utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import st.office.gui.OfficeCommandButton;
import st.office.gui.OfficePanel;

@SuppressWarnings({ "rawtypes", "unchecked", "unused" })
public class OfficeColorsDialog extends javax.swing.JFrame
{	private static final long serialVersionUID = -1130598787675655577L;
	private ColorTableModel model;
	private JTable jt;
	// Set only while a row selection is loading the sliders; every slider listener skips its
	// write-back while it is true.
	private boolean loading = false;
	// Indexes 0 to 2 hold raw RGB values. Indexes 3 to 5 hold the HSV floats (0 to 1) times 100.
	private JSlider[] slColor =
	{	new JSlider(0, 255), new JSlider(0, 255), new JSlider(0, 255),
		new JSlider(0, 100), new JSlider(0, 100), new JSlider(0, 100)
	};
	final String[] headers =
	{	"Name", "R", "G", "B", "Hue", "Sat", "Val"
	};
	final Class[] clazz =
	{	CColor.class, Integer.class, Integer.class, Integer.class, Float.class, Float.class, Float.class
	};

	public OfficeColorsDialog( HashMap<Object, Object> colors )
	{
		super("MSOffice colors...");
		this.setContentPane(contentPane(colors));
		// Closing this frame ends the whole JVM, not just the window.
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE );
		this.pack();
	}

	// Each row stores one value, a CColor, because addRow is given a single-element array. Column
	// count and names come from headers, so the table still shows seven columns.
	class ColorTableModel extends DefaultTableModel
	{	private static final long serialVersionUID = -3259135149313582082L;

		public ColorTableModel( )
		{
		}
		public int getColumnCount()
		{	return headers.length;
		};

		public String getColumnName(int column)
		{	return headers[column];
		}

		// every column shows the CColor stored in the first column
		public Object getValueAt(int row, int column )
		{
			return super.getValueAt(row, 0);
		}
		public Class getColumnClass(int column)
		{
			// Every column reports CColor, so the one ColorRenderer registered for CColor draws
			// every cell, including the numeric ones.
			return CColor.class;
		}
		public boolean isCellEditable (int rowIndex, int columnIndex)
		{
			// Cells are read-only; colors change only through the sliders and the toolbar buttons.
			return false;
		}
	}

	private JComponent createTable()
	{	
		// JTable creates its columns from the model in order, so count is 0 only for the first
		// one, Name. That column gets a 300-pixel minimum width and the others keep their
		// defaults.
		class ColumnModel extends DefaultTableColumnModel
		{
			private static final long serialVersionUID = -2616081700446940414L;
			int count=0;
			ColumnModel()
			{
			}
			public void addColumn(TableColumn column)
			{	switch( count )
				{	case 0 : column.setMinWidth(300); break;
					default: ;
				}
				super.addColumn(column);
				count++;
			}
		}
		jt = new JTable( model = new ColorTableModel(), new ColumnModel() );
		JScrollPane jsp    =new JScrollPane(jt);
		OfficeUtils.setupJTable(jt);
		// With auto-resize off, the wide Name column is not squeezed; the scroll pane scrolls
		// horizontally instead.
		jt.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		jt.getSelectionModel().addListSelectionListener(
				new ListSelectionListener()
				{	public void valueChanged(ListSelectionEvent e)
					{	if( e.getValueIsAdjusting() ) return;
						int row = jt.getSelectedRow();
						if( row != -1 )
						{	CColor c = (CColor)jt.getValueAt(row, 0 );
							// loading keeps the slider listeners from writing the truncated values
							// back into the selected CColor, so selecting a row leaves it as it is.
							loading = true;
							slColor[0].setValue(c.getRed());
							slColor[1].setValue(c.getGreen());
							slColor[2].setValue(c.getBlue());
							// HSV floats are scaled and truncated, so a hue of 0.657 puts the
							// slider at 65.
							slColor[3].setValue((int) ( 100 * c.getHue()));
							slColor[4].setValue((int) ( 100 * c.getSaturation()));
							slColor[5].setValue((int) ( 100 * c.getValue()));
							loading = false;
						}
				    }
				});
		jt.setDefaultRenderer(CColor.class, new ColorRenderer() );
		return jsp;
	}

	class ColorRenderer extends JLabel implements TableCellRenderer
	{	private static final long serialVersionUID = -6825106769394472472L;
		public ColorRenderer()
		{	super("", JLabel.LEFT);
			setOpaque(true);
		}
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{	if( value == null ) return this;
			// Reads column 0 directly. The model's getValueAt returns the same CColor for any
			// column anyway.
			CColor c = (CColor)table.getValueAt(row, 0);
			// Only the Name cell shows selection colors. The other cells of a selected row keep
			// the row's own color as background, so the swatch stays visible.
			if( isSelected && column == 0 )
			{	setBackground( Color.blue );
				setForeground( Color.yellow );
			}
			else
			{
				setBackground(c.getColor());
				setForeground( UIManager.getColor("Table.foreground") );
			}
			switch( column )
			{	case 0:	setText(c.getName()); setHorizontalAlignment(LEFT); break;
				case 1:	setText(""+c.getRed() ); setHorizontalAlignment(CENTER); break;
				case 2:	setText(""+c.getGreen() ); setHorizontalAlignment(CENTER); break;
				case 3:	setText(""+c.getBlue() ); setHorizontalAlignment(CENTER); break;
				// Hue, saturation and value are floats between 0 and 1, printed with two decimals,
				// for example "  0.66".
				case 4:	setText(String.format("%6.2f",c.getHue())); setHorizontalAlignment(CENTER); break;
				case 5:	setText(String.format("%6.2f",c.getSaturation())); setHorizontalAlignment(CENTER); break;
				case 6:	setText(String.format("%6.2f",c.getValue())); setHorizontalAlignment(CENTER); break;
			}
			return this;
		}
	}

	private OfficePanel createEditor()
	{	OfficePanel p = new OfficePanel( new GridLayout( 6,2 ) );
		p.add(new JLabel( "Red:", JLabel.LEFT ) );
		p.add(slColor[0]);
		// All six listeners follow the same pattern: they act only with a row selected and loading
		// off, update one component of that CColor, repaint just that row, and store the new Color
		// in UIManager under the color's name.
		slColor[0].addChangeListener(new ChangeListener()
			{	public void stateChanged(ChangeEvent e)
				{	int row = jt.getSelectedRow();
					JSlider sl = (JSlider)e.getSource();
					if( row != -1 && !loading )
					{	CColor c = (CColor)jt.getValueAt(row, 0 );
						c.setR(sl.getValue());
						model.fireTableRowsUpdated(row, row);
						UIManager.getDefaults().put(c.getName(), c.getColor());
					}	
				}
			});
		p.add(new JLabel( "Green:", JLabel.LEFT ) );
		p.add(slColor[1]);
		slColor[1].addChangeListener(new ChangeListener()
			{	public void stateChanged(ChangeEvent e)
				{	int row = jt.getSelectedRow();
					JSlider sl = (JSlider)e.getSource();
					if( row != -1 && !loading )
					{	CColor c = (CColor)jt.getValueAt(row, 0 );
						c.setG(sl.getValue());
						model.fireTableRowsUpdated(row, row);
						UIManager.getDefaults().put(c.getName(), c.getColor());
					}	
				}
			});
		p.add(new JLabel( "Blue:", JLabel.LEFT ) );
		p.add(slColor[2]);
		slColor[2].addChangeListener(new ChangeListener()
			{	public void stateChanged(ChangeEvent e)
				{	int row = jt.getSelectedRow();
					JSlider sl = (JSlider)e.getSource();
					if( row != -1 && !loading )
					{	CColor c = (CColor)jt.getValueAt(row, 0 );
						c.setB(sl.getValue());
						model.fireTableRowsUpdated(row, row);
						UIManager.getDefaults().put(c.getName(), c.getColor());
					}	
				}
			});
		p.add(new JLabel( "Hue:", JLabel.LEFT ) );
		p.add(slColor[3]);
		slColor[3].addChangeListener(new ChangeListener()
			{	public void stateChanged(ChangeEvent e)
				{	int row = jt.getSelectedRow();
					JSlider sl = (JSlider)e.getSource();
					if( row != -1 && !loading )
					{	CColor c = (CColor)jt.getValueAt(row, 0 );
						// Converts the 0 to 100 slider back to CColor's 0 to 1 range, so 50
						// becomes a hue of 0.5.
						c.setHue(((float)sl.getValue())/100);
						model.fireTableRowsUpdated(row, row);
						UIManager.getDefaults().put(c.getName(), c.getColor());
					}	
				}
			});
		p.add(new JLabel( "Saturation:", JLabel.LEFT ) );
		p.add(slColor[4]);
		slColor[4].addChangeListener(new ChangeListener()
			{	public void stateChanged(ChangeEvent e)
				{	int row = jt.getSelectedRow();
					JSlider sl = (JSlider)e.getSource();
					if( row != -1 && !loading )
					{	CColor c = (CColor)jt.getValueAt(row, 0 );
						c.setSaturation(((float)sl.getValue())/100);
						model.fireTableRowsUpdated(row, row);
						UIManager.getDefaults().put(c.getName(), c.getColor());
					}	
				}
			});
		p.add(new JLabel( "Value:", JLabel.LEFT ) );
		p.add(slColor[5]);
		slColor[5].addChangeListener(new ChangeListener()
			{	public void stateChanged(ChangeEvent e)
				{	int row = jt.getSelectedRow();
					JSlider sl = (JSlider)e.getSource();
					if( row != -1 && !loading )
					{	CColor c = (CColor)jt.getValueAt(row, 0 );
						c.setValue(((float)sl.getValue())/100);
						model.fireTableRowsUpdated(row, row);
						UIManager.getDefaults().put(c.getName(), c.getColor());
					}	
				}
			});
		return p;
	}

	private Container contentPane(HashMap<Object, Object> colors)
	{	Color c=new Color(0,0,0);	
		// Collections.sort uses the keys' natural order, so the keys must be mutually comparable
		// or sorting throws ClassCastException.
		List keys = new ArrayList<Object>(colors.keySet());
		Collections.sort(keys);
		Iterator iterator = keys.iterator();
		
		JPanel p = new JPanel(new BorderLayout(2,2));
		OfficeCommandButton bt;
		Box box = Box.createHorizontalBox();
		box.add(Box.createHorizontalGlue());
		box.add(bt=new OfficeCommandButton("Origin"));
		bt.addActionListener(
				new ActionListener()
				{	public void actionPerformed(ActionEvent e)
					{	int rows = model.getRowCount();
						for( int i=0; i < rows; i++ )
						{	CColor c = (CColor)model.getValueAt(i, 0 );
							// Puts back the RGB captured when the CColor was built, and recomputes
							// its HSV.
							c.setOrigin();
						}
						model.fireTableDataChanged();
					}
				});
		box.add(Box.createHorizontalStrut(4));
		box.add(bt=new OfficeCommandButton("Save"));
		// prints the current colors as Java source to stdout
		bt.addActionListener(
				new ActionListener()
				{	public void actionPerformed(ActionEvent e)
					{	int rows = model.getRowCount();
						System.out.println("private static final Object[] keyValuesExtended = new Object[] {" );
						for( int i=0; i < rows; i++ )
						{	CColor c = (CColor)model.getValueAt(i, 0 );
							// Quotes the name and right-aligns it in a 64-character field, so the
							// printed "new Color(...)" parts line up.
							String foo=String.format("%64s", "\""+c.getName()+"\"");
							System.out.println( foo + ", new Color("+c.getRed()+","+c.getGreen()+","+c.getBlue()+"),");
						}
						System.out.println( "};");
					}
				});
		// One listener is shared by the ten hue buttons. The hue comes from the button's action
		// command, so "0.3" sets a hue of 0.3 on every row and keeps each row's saturation and
		// value.
		ActionListener huelist = new ActionListener()
		{	public void actionPerformed(ActionEvent e)
			{	float hue = Float.parseFloat(e.getActionCommand());
				int rows = model.getRowCount();
				for( int i=0; i < rows; i++ )
				{	CColor c = (CColor)model.getValueAt(i, 0 );
					c.setHue(hue);
				}
				model.fireTableDataChanged();
			}
		};
		// Builds buttons for hues 0.0 to 0.9 in steps of 0.1.
		for( int i=0; i < 10; i++ )
		{	box.add(bt=new OfficeCommandButton("Hue 0."+i));
			box.add(Box.createHorizontalStrut(4));
			bt.setActionCommand("0."+i );
			bt.addActionListener(huelist);
		}
		box.add(Box.createHorizontalStrut(4));

		p.setBorder(new EmptyBorder(4,4,4,4));
		p.add(createTable(),BorderLayout.CENTER);
		p.add(box,BorderLayout.NORTH);
		// Runs after createTable, because it adds rows through jt. Only values that are Colors
		// become rows; other entries are skipped.
		while( iterator.hasNext() )
		{	String foo = iterator.next().toString();
			Object val = colors.get(foo);
			if( val instanceof Color )
			{	c=(Color)val;
				CColor ccol = new CColor(c, foo );
				((DefaultTableModel)jt.getModel()).addRow(new Object[]{ccol});
			}
		}
		p.add(createEditor(), BorderLayout.SOUTH);
		return p;
	}

	// Holds a Color plus matching RGB ints and HSV floats. RGB setters rebuild the Color and
	// recompute HSV through convert. HSV setters rebuild the Color and the ints through converth.
	// The ro, go and bo fields keep the starting RGB for setOrigin.
	public class CColor implements Comparable
	{
		private float Hue=0, Saturation=0, Value=0, h=0, s=0, v=0;
		private String name="no name";
		private int r=0, g=0, b=0;
		private int ro=0, go=0, bo=0;
		private Color color;
		public CColor()
		{	this( new Color(0,0,0), "default" );
		}		
		public CColor( Color color, String name )
		{
			this.color = color;
			this.name = name;
			ToHsv(r=color.getRed(), g=color.getGreen(), b=color.getBlue() );
			ro=r; go=g; bo=b;
			// Keeps the starting HSV alongside the starting RGB kept in ro, go and bo.
			h=Hue; s=Saturation; v=Value;
		}
		public void setOrigin()
		{
			r=ro; g=go; b=bo; convert();
		}
		public Color getColor()
		{	return color;
		}
		private void convert()
		{	color = new Color( r, g, b );
			ToHsv(color.getRed(), color.getGreen(), color.getBlue() );
		}
		private void converth()
		{	color = new Color(Color.HSBtoRGB(Hue, Saturation, Value ));
			r=color.getRed(); g=color.getGreen(); b=color.getBlue();
		}
		public void setHue( float hue )
		{	Hue = hue;
			converth();
		}
		public void setSaturation( float v )
		{	Saturation = v;
			converth();
		}
		public void setValue( float v )
		{	Value = v;
			converth();
		}
		public void setR( int v )
		{	r = v;
			convert();
		}
		public void setG( int v )
		{	g = v;
			convert();
		}
		public void setB( int v )
		{	b = v;
			convert();
		}
		public float getValue()
		{	return Value;
		}
		public float getHue()
		{	return Hue;
		}
		public float getSaturation()
		{	return Saturation;
		}
		public String getName()
		{	return name;
		}
		public float[] getHsv()
		{	return new float[] { Hue, Saturation, Value };
		}
		/**
		 * Returns the ints as floats so that compareTo can compare arrays.
		 */
		public float[] getRgb()
		{	return new float[] { r, g, b };
		}
		/**
		 * Reads from color, which convert and converth rebuild from r, g and b, so both sources
		 * agree.
		 */
		public int getRed()
		{	return color.getRed();
		}
		public int getGreen()
		{	return color.getGreen();
		}
		public int getBlue()
		{	return color.getBlue();
		}
		public String toString()
		{	return "CColor: RGB("+r+","+g+","+b+"), HSV("+Hue+","+Saturation+","+Value+")";
		}
		/**
		 * Works on other scales: hue in degrees split into 60-degree sectors, saturation as a
		 * percentage. It scales components by 2 and caps them at 255, and prints them to stdout.
		 * For example, a hue of 90 falls in sector 1. A hue of 360 or more matches no case and
		 * gives black.
		 */
		public Color HSBtoRGB(float hue, float saturation, float brightness) 
		{	int h = (int)hue / 60;
			float
				vmin = ((100-saturation)*brightness/60f),
				alpha = (brightness-vmin)*(hue%60)/60,
				vinc = vmin + alpha,
				vdec = brightness - alpha, red=0, green=0, blue=0;
			
			switch(h)
			{	case 0: red = brightness; green = vinc; blue = vmin; break;
				case 1: red = vdec; green = brightness; blue = vmin; break;
				case 2: red = vmin; green = brightness; blue = vinc; break;
				case 3: red = vmin; green = vdec; blue = brightness; break;
				case 4: red = vinc; green = vmin; blue = brightness; break;
				case 5: red = brightness; green = vmin; blue = vdec; break;
			}				
			red = Math.min(255, 2f*red);
			green = Math.min(255, 2f*green);
			blue = Math.min(255, 2f*blue);
			System.out.println("Get color components: r="+red+", g="+green+", b="+blue);
			return new Color((int)(red), (int)(green), (int)(blue));
		}
		/**
		 * Compares hue, then saturation, then value. It returns -1 when the argument's component
		 * is lower than this color's and 1 when it is higher.
		 */
		public int compareHsv(Object o1)
		{	CColor c1 = (CColor) o1;
			CColor c2 = this;
			int value=0;
			float[] hsv1 = c1.getHsv();
			float[] hsv2 = c2.getHsv();
			if( hsv1[0] == hsv2[0] )
			{	if( hsv1[1] == hsv2[1] )
				{	if( hsv1[2] == hsv2[2] ) value = 0;
					else
					if( hsv1[2] < hsv2[2] ) value = -1;
					else value = 1;
				}
				else if( hsv1[1] < hsv2[1])  value = -1;
				else  value = 1;
			}
			else if( hsv1[0] < hsv2[0]) value = -1;
			else value = 1;
			return value;
		}
		/**
		 * Returns 0 only when all three RGB components are equal. Every other branch hands the
		 * result to compareHsv.
		 */
		public int compareTo(Object o1)
		{	CColor c1 = (CColor) o1;
			CColor c2 = this;
			int value=0;
			float[] rgb1 = c1.getRgb();
			float[] rgb2 = c2.getRgb();
			if( rgb1[0] == rgb2[0] )
			{	if( rgb1[1] == rgb2[1] )
				{	if( rgb1[2] == rgb2[2] ) value = 0;
					else
					if( rgb1[2] < rgb2[2] ) value = compareHsv(o1);
					else value = compareHsv(o1);
				}
				else if( rgb1[1] < rgb2[1])  value = compareHsv(o1);
				else  value = compareHsv(o1);
			}
			else if( rgb1[0] < rgb2[0]) value = compareHsv(o1);
			else value = compareHsv(o1);
			return value;
		}	
		private void ToHsv(int Red, int Green, int Blue)
		{
			// Fills the HSV fields with AWT's hue, saturation and brightness, each between 0 and
			// 1.
			float v[]=Color.RGBtoHSB(Red,Green,Blue, null);
			Hue = v[0];
			Saturation = v[1];
			Value = v[2];
		}		
	}

}
