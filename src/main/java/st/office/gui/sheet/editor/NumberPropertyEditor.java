package st.office.gui.sheet.editor;

import java.beans.PropertyEditorSupport;
import java.lang.reflect.InvocationTargetException;

/**
 * Base editor of the number properties: the text is read into, and the value held as, an
 * instance of the number class given to the constructor.
 */
public class NumberPropertyEditor extends PropertyEditorSupport
{
	/** Number class of the value (Double, Float, Integer, Long, Short) */
	private final Class type;

	/**
	 * @param type number class with a static valueOf(String)
	 */
	public NumberPropertyEditor(Class type)
	{
		this.type = type;
	}

	/**
	 * Reads the text with the number class's valueOf(String).
	 *
	 * @throws IllegalArgumentException if the text is not a number of that class
	 */
	public void setAsText(String text)
	{
		try
		{
			setValue(type.getMethod("valueOf", String.class).invoke(null, text.trim()));
		}
		catch (InvocationTargetException e)
		{
			throw new IllegalArgumentException(e.getCause());
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalArgumentException(e);
		}
	}
}
