package st.console.gui;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * This class maintains console properties
 */
public class Configuration extends Properties {

	/**
	 * Application settings directory name inside the user home directory
	 */
	public static final String HOME_DIR_NAME = ".st";
	/** Property file name */
	public static String PROPERTIES_FILE_NAME = "st-console.properties";
	
	/** Указатель положения по горизонтали главного окна приложения */
	public static final String PROPERTY_CONSOLE_X = "console-window-left";
	/** Указатель положения по вертикали главного окна приложения */
	public static final String PROPERTY_CONSOLE_Y = "console-window-top";
	/** Указатель ширины главного окна приложения */
	public static final String PROPERTY_CONSOLE_W = "console-window-width";
	/** Указатель высоты главного окна приложения */
	public static final String PROPERTY_CONSOLE_H = "console-window-height";

	/**
	 * The file this instance loads from and stores to.
	 */
	private String propertiesFileName = null;
	private static Configuration instance = null;

	/**
	 * Constructor
	 */
	Configuration() {
		
		// check the property file
		propertiesFileName = getHomeDir() + File.separator + PROPERTIES_FILE_NAME;
		File f = new File(propertiesFileName);

		// for new created property will be defined default values
		setProperty(PROPERTY_CONSOLE_X, "0");
		setProperty(PROPERTY_CONSOLE_Y, "0");
		setProperty(PROPERTY_CONSOLE_W, "800");
		setProperty(PROPERTY_CONSOLE_H, "600");

		
		try {
			// createNewFile returns false if the file already exists, so defaults are written only
			// into a newly created file.
			if( f.createNewFile() ) {
				store(); // create new property file and define default values
			}
		}
		catch ( IOException ioe ) {
			System.err.println("can't create/write properties file: " + ioe );
		}
		// Runs after the defaults are set. Values in the file override them, and keys absent from
		// the file keep their defaults.
		load();
	}
	
	/**
	 * Creates a configuration stored in a file of a subdirectory
	 * of the home directory
	 * @param path subdirectory inside the home directory
	 * @param fileName property file name
	 */
	public Configuration(String path, String fileName) {
		
		// check the property file
		File dir = new File(getHomeDir() + File.separator + path);
		if(!dir.exists()){
			dir.mkdirs();
		}
		// For example, path "a" and fileName "b.properties" give <home>/.st/a/b.properties.
		propertiesFileName = getHomeDir() + File.separator + path + File.separator + fileName;
		File f = new File(propertiesFileName);
		try {
			if( f.createNewFile() ) {
				// A new file is written from an empty property set, because this constructor sets
				// no defaults.
				store(); // create new property file
			}
		}
		catch ( IOException ioe ) {
			System.err.println("can't create/write properties file: " + ioe );
		}
		load();
	}

	/**
	 * Get home directory for property: user_home_dir/HOME_DIR_NAME
	 * @return the directory path, or null if it can't be created
	 */
	public static String getHomeDir() { 
		String filename = System.getProperty("user.home");
	
		// Path parts are joined with the platform separator.
		filename += File.separator + HOME_DIR_NAME;

		// check for directory
		File f = new File( filename );
		if( !f.exists() ) {
			
			// mkdir creates only the last level, so the user.home directory must already exist.
			if( !f.mkdir() ) {
				return null;
			}
		}
	
		return filename; 
	}

	public void load() {
		// Any failure, including a missing file, is only printed. The properties keep the
		// values they already held.
		try( FileInputStream fin = new FileInputStream( new File( propertiesFileName ) ) ) {
			super.load(fin);
		}
		catch( Exception e ) {
			System.err.println( e.getMessage() );
		}
	}

	public static Configuration getInstance() {
		if (instance == null)
			instance = new Configuration();
		return instance;
	}
	
	public void store() {
		try {
			// Rewrites the whole file with every current property. Failures are only printed.
			FileOutputStream fout = new FileOutputStream( new File( propertiesFileName ) );
			super.store( fout, null );
			fout.close();
		}
		catch( Exception e ) {
			System.err.println( "can't store properties: " + e );
		}
	}

	/**
	 * Gets an integer value of property by the key
	 * @param key
	 * @param defaultValue a default property value
	 * @return an integer value of property by the key
	 */
	public int getIntProperty( String key, int defaultValue ) {

		// The default is passed as a string, so a missing key parses back to defaultValue. A
		// present non-numeric value such as "80x" is printed and also yields defaultValue.
		String prop = getProperty( key, "" + defaultValue );

		try {
			return Integer.parseInt( prop );
		}
		catch( Exception e ) {
			System.err.println( e.getMessage() );
			return defaultValue;
		}
	}
	
	
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 7165825394072275781L;
}
