package st.office.gui.sheet.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * A border that paints only one side.
 * <pre>
 * The default side is the top and the colors are derived from the component background. 
 * The user can choose one of the 4 sides, top, bottom, left and right.
 * <code>
 * 	  table.setBorder( new OneSideBorder(OneSideBorder.BOTTOM_BORDER ));
 * </code>
 * </pre>
 */
public class OneSideBorder extends AbstractBorder
{
	/** bottom side border */
	public static final int BOTTOM_BORDER = 1;
	
	/** left side border */
	public static final int LEFT_BORDER = 2;

	/** right side border */
	public static final int RIGHT_BORDER = 3;

	/** top side border */
	public static final int TOP_BORDER = 0;

	/** default border width */
	private static final int WDT = 2;

	/** The side of the border */
	private int orient = TOP_BORDER;
	
	/** border insets */
	private Insets myInsets = new Insets(0, 0, WDT, 0);

	/**
	 * Default constructor, paints a line at the TOP_BORDER of the border.
	 */
	public OneSideBorder()
	{
		this(TOP_BORDER);
	}

	/**
	 * This constructor specifies the side of the border.
	 * 
	 * @param orient the side of the border
	 */
	public OneSideBorder(int orient)
	{
		this.orient = orient;
		// WDT (2) pixels are reserved on the chosen side only. Any value other than BOTTOM, LEFT
		// or RIGHT gets the top inset, but orient keeps the given value.
		switch (orient)
		{
		case BOTTOM_BORDER:
			myInsets = new Insets(0, 0, WDT, 0);
			break;
		case LEFT_BORDER:
			myInsets = new Insets(0, WDT, 0, 0);
			break;
		case RIGHT_BORDER:
			myInsets = new Insets(0, 0, 0, WDT);
			break;
		default:
			myInsets = new Insets(WDT, 0, 0, 0);
			break;
		}
	}

	/*
	 * @see javax.swing.border.Border#paintBorder(java.awt.Component, java.awt.Graphics, int, int, int, int)
	 */
	public void paintBorder(Component comp, Graphics g, int x, int y, int width, int height)
	{
		// The caller's color is saved here and restored at the end, so painting that follows the
		// border is unaffected.
		Color c = g.getColor();
		if (orient == BOTTOM_BORDER)
		{
			// Two one-pixel lines fill the 2-pixel bottom inset: the lighter line on the outer
			// row, the darker line just inside it.
			g.setColor(comp.getBackground().brighter().brighter());
			g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
			g.setColor(comp.getBackground().darker());
			g.drawLine(x, y + height - 2, x + width - 1, y + height - 2);
		}
		else
		if (orient == TOP_BORDER)
		{
			// The top side reverses the bottom: the darker line is on the outer row and the
			// lighter line is below it.
			g.setColor(comp.getBackground().darker());
			g.drawLine(x, y, x + width - 1, y);
			g.setColor(comp.getBackground().brighter().brighter());
			g.drawLine(x, y + 1, x + width - 1, y + 1);
		}
		else
		if (orient == RIGHT_BORDER)
		{
			// The right side puts the darker line one pixel inside the lighter outer column.
			g.setColor(comp.getBackground().darker());
			g.drawLine(x + width - 2, y, x + width - 2, y + height - 1);
			g.setColor(comp.getBackground().brighter().brighter());
			g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
		}
		else
		if (orient == LEFT_BORDER)
		{
			// The left side mirrors the right: the darker line on the outer column.
			g.setColor(comp.getBackground().darker());
			g.drawLine(x, y, x, y + height - 1);
			g.setColor(comp.getBackground().brighter().brighter());
			g.drawLine(x + 1, y, x + 1, y + height - 1);
		}
		g.setColor(c);
	}
	/*
	 * @see javax.swing.border.Border#getBorderInsets(java.awt.Component)
	 */
	public Insets getBorderInsets(Component comp)
	{
		// The same Insets instance is returned on every call.
		return myInsets;
	}

	/*
	 * @see javax.swing.border.Border#getBorderInsets(java.awt.Component, java.awt.Insets)
	 */
	public Insets getBorderInsets(Component comp, Insets insets)
	{
		insets.set(myInsets.top, myInsets.left, myInsets.bottom, myInsets.right);
		return insets;
	}

	/*
	 * @see javax.swing.border.Border#isBorderOpaque()
	 */
	public boolean isBorderOpaque()
	{
		return true;
	}
}
