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
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class OfficeSplashWindow2 extends Window
{

	/**
	 * Shared by all instances. True during splash's pause; paint draws the image either way.
	 */
	private static boolean first = true;

	private static OfficeSplashWindow2 instance;

	/** Splash image. */
	private Image image;

	/** True if paint called one or more. */
	private boolean paintCalled = false;

	private JLabel lbVersion;

	private JLabel lbProgramm;

	/** Private constructor to prevent instantiation. */
	private OfficeSplashWindow2(Frame parent, Image image, String version, String programm, String status)
	{
		// Unlike OfficeSplashWindow, nothing here waits for the image to load, so the image must
		// come loaded, as from getBannerImage. The window takes its size and is centred.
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
		setSize(image.getWidth(this), image.getHeight(this));
		setLocationRelativeTo(null);
	}

	public void paint(Graphics g)
	{
		// Every paint draws the image. The first paint, during or after the pause, marks the window
		// as painted and wakes a waiting caller.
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
	 * Skips the default background clear before painting.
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
		// Ignored while a splash is showing or when the image is null.
		if (instance == null && image != null)
		{
			// Hidden owner frame, which disposeSplash disposes together with this window.
			Frame f = new Frame();
			first = true;
			instance = new OfficeSplashWindow2(f, image, version, programm, status);
			instance.setVisible(true);
			int waiter = 0;
			// Ten 100 ms sleeps, about one second. An interrupt ends the pause early.
			while (waiter++ < 10)
			{
				try
				{
					Thread.currentThread().sleep(100);
				}
				catch (InterruptedException e)
				{
					break;
				}
			}
			first = false;
			// Blocks only single-processor callers off the event thread, since waiting there would
			// stall the paint it waits for. Interrupts are ignored.
			if (!EventQueue.isDispatchThread()
					&& Runtime.getRuntime().availableProcessors() == 1)
			{
				synchronized (instance)
				{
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

	public static void disposeSplash()
	{
		if (instance != null)
		{
			instance.getOwner().dispose();
			instance = null;
		}
	}

	public static Image getBannerImage()
	{
		return new ImageIcon(OfficeSplashWindow2.class.getResource("logo-load.png")).getImage();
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
			// The args array is wrapped so it arrives as main's single String[] argument.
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
			// Any failure, including an exception thrown by main itself, shows a dialog and exits
			// with status -1.
			System.exit(-1);
		}
	}

	public final class SplashLayout implements LayoutManager
	{

		private final Dimension psize;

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
				// Fixed pixel bounds: version at x 294 to 510, y 134 to 150; program text at x 132
				// to 504, y 78 to 106.
				if (children[i].equals(lbVersion))
				{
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
		// splash has already paused about one second, so the splash shows only that long.
		disposeSplash();
	}
}
