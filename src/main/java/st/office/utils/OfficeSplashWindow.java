package st.office.utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * Simple splashscreen.
 * 
 */
public class OfficeSplashWindow extends Window
{

	/**
	 * Shared by all instances. splash clears it after its pause; paint draws the splash image
	 * either way.
	 */
	private static boolean first = true;

	private static OfficeSplashWindow instance;

	private static final long serialVersionUID = 1898289266578744464L;

	/** Splash image. */
	private Image image;

	/** True if paint called one or more. */
	private boolean paintCalled = false;

	private JLabel lbVersion;

	private JLabel lbProgramm;

	/** Private constructor to prevent instantiation. */
	private OfficeSplashWindow(Frame parent, Image image, String version, String programm, String status)
	{
		super(parent);
		this.lbVersion = new JLabel("", JLabel.RIGHT);
		this.lbProgramm = new JLabel("", JLabel.LEFT);
		this.image = image;
		setLayout(new SplashLayout(new Dimension(image.getWidth(this), image.getHeight(this))));
		this.lbVersion.setText(version);
		this.lbVersion.setHorizontalAlignment(JLabel.RIGHT);
		this.lbVersion.setForeground(Color.white);
		this.lbProgramm.setText(programm);
		this.lbProgramm.setHorizontalAlignment(JLabel.LEFT);
		this.lbProgramm.setForeground(Color.white);
		add(this.lbVersion);
		add(this.lbProgramm);
		// Use a MediaTracker so we can check the status
		// of the image loading.
		MediaTracker mt = new MediaTracker(this);
		mt.addImage(image, 0);
		try
		{
			// Wait for the image to load
			mt.waitForID(0);
		}
		catch (InterruptedException e)
		{}
		// Check for any loading errors
		if (mt.isErrorID(0))
		{
			// If the image didn't load, don't attempt to show it!
			setSize(0, 0);
			System.err.println("Warning: SplashWindow couldn't load splash image.");
			// A failed image will never be painted, so the flag is set and waiters are released
			// here; otherwise the wait loop in splash could block forever.
			synchronized (this)
			{
				paintCalled = true;
				notifyAll();
			}
			return;
		}
		// The image has been loaded so show the SplashWindow
		int imgWidth = image.getWidth(this);
		int imgHeight = image.getHeight(this);
		// Size the window
		setSize(imgWidth, imgHeight);
		// Center the window
		Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the window, e.g. a 1920x1080 screen and a 600x300 image give (660, 390).
		setLocation((screenDim.width - imgWidth) / 2, (screenDim.height - imgHeight) / 2);
	}

	public void paint(Graphics g)
	{
		// Every paint draws the image. The first paint, before or after first is cleared, marks
		// the window as painted and wakes a waiting caller.
		// Draw the loaded image on the SplashWindow
		g.drawImage(image, 0, 0, this);
		if (first)
		{
			synchronized (this)
			{
				this.paintCalled = true;
				notifyAll();
			}
		}
		else if (!this.paintCalled)
		{
			this.paintCalled = true;
			synchronized (this)
			{
				notifyAll();
			}
		}
		this.paintComponents(g);
	}

	/**
	 * Calls paint directly, skipping the default background clear.
	 */
	public void update(Graphics g)
	{
		paint(g);
	}

	/**
	 * Shows the given splash.
	 * 
	 * @param image
	 *            Loaded specified splash.
	 * @param version
	 *            Application version.
	 * @param programm
	 *            Description application.
	 * @param status
	 *            Application stats.
	 */
	public static void splash(Image image, String version, String programm, String status)
	{
		// Does nothing while a splash is showing or when the image is null.
		if (instance == null && image != null)
		{
			// Hidden owner frame. disposeSplash disposes it, which also disposes this owned
			// window.
			Frame f = new Frame();
			first = true;
			instance = new OfficeSplashWindow(f, image, version, programm, status);
			instance.setVisible(true);
			int waiter = 0;
			// Ten 50 ms sleeps, about 500 ms, during which paint still draws the image. An
			// interrupt ends the pause early.
			while (waiter++ < 10)
			{
				try
				{
					Thread.currentThread().sleep(50);
				}
				catch (InterruptedException e)
				{
					break;
				}
			}
			first = false;
			// Only single-processor callers off the event thread block until a paint happens.
			// Waiting on the event thread would stall the thread that runs paint.
			if (!EventQueue.isDispatchThread()
					&& Runtime.getRuntime().availableProcessors() == 1)
			{
				synchronized (instance)
				{
					// Loops past spurious wakeups. Interrupts are ignored, so only paintCalled
					// ends the wait.
					while (!instance.paintCalled)
					{
						try
						{
							instance.wait();
						}
						catch (InterruptedException e)
						{}
					}
				}
			}
		}
	}

	/**
	 * Invokes {@link #splash(java.awt.Image, String, String, String)}
	 * with the loaded image.
	 * 
	 * @param imageURL
	 *            Image to show.
	 * @param version
	 *            Application version.
	 * @param programm
	 *            Description application.
	 * @param status
	 *            Application stats.
	 */
	public static void splash(URL imageURL, String version, String programm, String status)
	{
		if (imageURL != null)
		{
			splash(Toolkit.getDefaultToolkit().createImage(imageURL), version,
					programm, status);
		}
	}

	public static void disposeSplash()
	{
		if (instance != null)
		{
			// Clearing instance lets a later splash call show a new window.
			instance.getOwner().dispose();
			instance = null;
		}
	}

	public static Image getBannerImage()
	{
		return new ImageIcon(OfficeSplashWindow.class.getResource("logo-load.png")).getImage();
	}

	/**
	 * Invokes a main method for the specified className.
	 * 
	 * @param className
	 *            Class executed at which there should be a main method.
	 * @param args
	 *            Arguments of the main method.
	 */
	public static void invokeMain(String className, String[] args)
	{
		try
		{
			@SuppressWarnings({
					"unchecked", "rawtypes"
			})
			Class clazz = Class.forName(className);
			Method method = clazz.getMethod("main", new Class[] {
					String[].class
			});
			// The array is wrapped so it reaches main as its single String[] argument instead of
			// being spread as varargs.
			method.invoke(null, new Object[] {
				args
			});
		}
		catch (ClassNotFoundException
				| IllegalAccessException
				| IllegalArgumentException
				| NoSuchMethodException
				| SecurityException
				| InvocationTargetException e)
		{
			System.err.println("Error inworking main method: " + e);
			InternalError error = new InternalError("Failed to invoke main method");
			error.initCause(e);
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "<html>" + "Failed to invoke main method for <tt><font color='red'>"
					+ className + "</font></tt><br><font color='#880000'>" + e, "Error", JOptionPane.ERROR_MESSAGE);
			// Exceptions thrown by the invoked main arrive as InvocationTargetException. Any
			// failure shows a dialog and ends the process with status -1.
			System.exit(-1);
		}
	}

	/**
	 * Inner class so it can recognise the two labels. It reports the image size as both minimum
	 * and preferred size.
	 */
	public final class SplashLayout implements LayoutManager
	{

		private Dimension psize;

		public SplashLayout(Dimension size)
		{
			this.psize = size;
		}

		@Override
		public void addLayoutComponent(String string, Component comp)
		{}

		@Override
		public void layoutContainer(Container container)
		{
			Component[] children = container.getComponents();
			int c = children.length;
			for (int i = 0; i < c; i++)
			{
				if (children[i].equals(lbVersion))
				{
					// Fixed pixel bounds: the version label covers x 294 to 510, y 134 to 150; the
					// program label covers x 132 to 504, y 78 to 106.
					children[i].setBounds(294, 134, 216, 16);
				}
				else if (children[i].equals(lbProgramm))
				{
					children[i].setBounds(132, 78, 372, 28);
				}
			}
		}

		@Override
		public Dimension minimumLayoutSize(Container c)
		{
			return this.psize;
		}

		@Override
		public Dimension preferredLayoutSize(Container container)
		{
			return this.psize;
		}

		@Override
		public void removeLayoutComponent(Component c)
		{}
	}

	public static void main(String[] args)
	{
		splash(getBannerImage(), "Версия:1.0.131",
			 "Автоматизированное рабочее место оператора и конструктора для настройки",
			"Загрузка...");
		try
		{
			Thread.sleep(100000);
		}
		catch (InterruptedException e)
		{}
		disposeSplash();
	}
}
