/*
 * Builds a login dialog that collects a host, a port, a user name, a password and connection
 * options, and hands them back to the caller through getters. Each constructor stores the numeric
 * defaults first and then calls init_form, which builds the connection grid, the option check
 * boxes, a hidden advanced-settings grid and the command buttons, and stacks them in one column.
 * The OK and cancel buttons set isCanceled and hide the dialog, after which the caller reads the
 * getters. The advanced spinners write straight into the numeric fields as they change.
 */
package st.office.gui.login;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SpringLayout;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import st.office.gui.OfficeCheckBox;
import st.office.gui.OfficeComboBox;
import st.office.gui.OfficeCommandButton;
import st.office.gui.OfficeDialog;
import st.office.gui.OfficePanel;
import st.office.gui.OfficeSeparator;
import st.office.gui.OfficeToggleButton;
import st.office.utils.DefaultResourceBundle;
import st.office.utils.OfficeUtils;
import st.office.utils.SpringUtilities;

public class LoginForm extends OfficeDialog{
private static final long serialVersionUID = 1649267782184054564L;
/**
 * Defaults in seconds for the spinner values, also shown in their tooltips whatever values the
 * caller passes in.
 */
private static final int MEANDR_PERIOD = 240;
private static final int PACKET_LIMITS = 15;
private static final int REQUEST_TIMEOUT = 30;
private OfficeComboBox fieldName = null;
private JTextField fieldPassword = null;
private JTextField fieldIp = null;
private JTextField fieldPort = null;
/**
 * Starts true, so if the dialog is hidden any way other than a successful connect, it still reads
 * as cancelled.
 */
private boolean isCanceled = true;
private OfficeCheckBox checkPassSave = null;
private OfficeCheckBox checkCache = null;
private OfficeCheckBox checkConnection = null;
/**
 * Kept in seconds while editing; getMeandrPeriod converts it to milliseconds.
 */
private int meandrPeriod;
private int packetLimits;
private int defReqTimeout;
private static final ImageIcon im32 = OfficeUtils.getIcon("32/user_info_32.png");

/**
 * Package-private test constructor with fixed sample values; unlike the public ones it does not
 * call setVisible, which is left to main.
 */
LoginForm(){
	super("Авторизация", im32, null, true);
	// The cast needs the bundle lookup to return a DefaultResourceBundle, otherwise a
	// ClassCastException is thrown here.
	final DefaultResourceBundle bundle = (DefaultResourceBundle) ResourceBundle.getBundle(LoginBundle.class.getCanonicalName(), Locale.getDefault());
	setTitle(bundle.getString0("MainTitle"));
	meandrPeriod = MEANDR_PERIOD;
	packetLimits = PACKET_LIMITS;
	defReqTimeout = REQUEST_TIMEOUT;
	init_form("demo.example", 22222, new String[]{"demo"}, new String[]{"demo"},true,true,true,true, true, true, null, bundle, false);
}
public LoginForm(String host, int port, String[] login, String[] pass,
		  boolean save_pass, boolean cache, boolean cacheEnabled, boolean	portEnabled, boolean authEnabled, boolean setConnection, int meanderCount, int limiPackets, int defReqTimeout, boolean allFixed){
	this(host, port, login, pass, save_pass, cache, cacheEnabled, portEnabled, authEnabled, setConnection, meanderCount, limiPackets, null, defReqTimeout, allFixed);
}
/**
 * Does all of its setup before the closing setVisible(true), so every field exists before the
 * dialog is shown.
 */
public LoginForm(String host, int port, String[] login, String[] pass,
		  boolean save_pass, boolean cache, boolean cacheEnabled, boolean	portEnabled, boolean authEnabled, boolean setConnection, int meanderCount, int limiPackets, String connText, int defReqTimeout, boolean allFixed){
	super("Авторизация", im32, null, true);
	final DefaultResourceBundle bundle = (DefaultResourceBundle) ResourceBundle.getBundle("st.office.gui.login.LoginBundle", Locale.getDefault());
	setTitle(bundle.getString0("MainTitle"));
	meandrPeriod = meanderCount;
	packetLimits = limiPackets;
	this.defReqTimeout = defReqTimeout;
	init_form( host,  port,  login, pass, save_pass,  cache,  cacheEnabled, portEnabled, authEnabled, setConnection, connText, bundle, allFixed);
	setVisible(true);
}

private JLabel createLab(String cap) {
	return new JLabel(cap, JLabel.LEFT);
}

/**
 * Builds the four label and field pairs in the order that makeCompactGrid expects, filling the
 * grid row by row.
 */
private JComponent createGrid(String host, int port, String [] login, String [] pass, boolean portEnabled, boolean authEnabled, final DefaultResourceBundle bundle, boolean allFixed){
	final OfficePanel grid = new OfficePanel(new SpringLayout());
	grid.add(createLab(bundle.getString0("IP-адрес:")));
	// With allFixed the host and port go into password fields, so their values are masked as well
	// as disabled.
	if(allFixed){
		grid.add(fieldIp = new JPasswordField(host));
	}else{
		grid.add(fieldIp = new JTextField(host));
	}
	fieldIp.setEnabled(!allFixed);
	fieldIp.setPreferredSize(new Dimension(170, 20));
	fieldIp.setEditable(true);
	grid.add(createLab(bundle.getString0("Порт:")));
	if(allFixed){
		grid.add(fieldPort = new JPasswordField(10));
	}else{
		grid.add(fieldPort = new JTextField(10));
	}
	fieldPort.setEditable(portEnabled);
	fieldPort.setText(String.valueOf(port));
	fieldPort.setEnabled(!allFixed);
	grid.add(createLab(bundle.getString0("Пользователь:")));
	// A null login list becomes an empty combo; because the combo is editable, a name that is not
	// in the list can still be typed.
	grid.add(fieldName = new OfficeComboBox(login == null ? new String[]{} : login));
	fieldName.setBorder(BorderFactory.createEtchedBorder());
	fieldName.setEditable(true);
	fieldName.setEnabled(authEnabled&& !allFixed);
	grid.add(createLab(bundle.getString0("Пароль:")));
	grid.add(fieldPassword = new JPasswordField(10));
	fieldPassword.setEnabled(!allFixed);
	fieldPassword.setEditable(authEnabled);
	// The password is prefilled from pass[0] only when authentication is enabled and the array is
	// not empty; any further entries are ignored.
	if (authEnabled) {
		if (pass != null && pass.length > 0)
			fieldPassword.setText((pass != null && pass.length != 0) ? pass[0] : "");
		// Selecting all of the text on focus means typing replaces a prefilled password instead of
		// appending to it.
		fieldPassword.addFocusListener(new FocusAdapter(){
				@Override
				public void focusGained(FocusEvent e) {
					fieldPassword.setSelectionStart(0);
					fieldPassword.setSelectionEnd(fieldPassword.getText().length());
				}
			});
	}	
	// The 4 rows by 2 columns must match the eight components added above; adding a field means
	// changing these counts.
	SpringUtilities.makeCompactGrid(grid, 4, 2, 4, 4, 4, 4);
	return grid;
}



private JComponent createCommands(String connText, final DefaultResourceBundle bundle){
	final Box box = Box.createHorizontalBox();
	box.add(Box.createHorizontalGlue());
	// A caller-supplied caption gets a trailing space appended, while a null caption falls back to
	// the bundle's default text.
	final OfficeCommandButton but_ok = new OfficeCommandButton(connText == null ? bundle.getString0("Подключиться")  : connText+" ", OfficeUtils.getIcon("Bullet-Go.png"));
	but_ok.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				connect(bundle);
			}
		});
	box.add(but_ok);
	final OfficeCommandButton but_cancel = new OfficeCommandButton((bundle.getString0("Отмена")) , OfficeUtils.getIcon("Bullet-Red.png"));
	but_cancel.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				cancel();
			}
		});
	box.add(Box.createHorizontalStrut(4));
	box.add(but_cancel);

	return box;
}

private JComponent createOptionsA(boolean save_pass, boolean cache, boolean cacheEnabled, boolean authEnabled, boolean setConnection, final DefaultResourceBundle bundle, boolean allFixed){
	final OfficePanel panel = new OfficePanel();
	panel.setLayout(new GridLayout(3, 1, 2, 2));
	panel.add(checkPassSave = new OfficeCheckBox(bundle.getString0("Сохранить пароль"), save_pass));
	checkPassSave.setEnabled(authEnabled && !allFixed);
	final String cacheText = bundle.getString0("Загрузка конфигурации из кэша");
	// The cache box starts checked when caching is both requested and allowed, or when
	// setConnection or allFixed is set. For example, cache=true and cacheEnabled=false with the
	// other two false gives false, while setConnection=true gives true no matter what the cache
	// flags are.
	final boolean cacheChecked = (cache && cacheEnabled) || setConnection || allFixed;
	panel.add(checkCache = new OfficeCheckBox(cacheText, cacheChecked));
	checkCache.setEnabled(cacheEnabled && !allFixed);
	panel.add(checkConnection = new OfficeCheckBox(bundle.getString0("Шифрованный канал связи"), setConnection));
	checkConnection.setEnabled(!allFixed);
	return panel;
}

/**
 * Creates the advanced grid hidden; the toggle button in init_form shows it. Each spinner is set
 * to its current field value before its listener is attached, and from then on every change is
 * written back at once, so edits stay in the fields even if the dialog is cancelled.
 */
private JComponent createOptionsGrid(final DefaultResourceBundle bundle){
	final OfficePanel grid = new OfficePanel(new SpringLayout());
	grid.setVisible(false);
	final JLabel lblPackets = createLab(bundle.getString0("Количество пакетов в ответе:"));
	grid.add(lblPackets);
	JSpinner spinner = null;
	grid.add(spinner = new JSpinner());
	spinner.setToolTipText(bundle.getString0("По умолчанию:") + " " + PACKET_LIMITS);
	((SpinnerNumberModel)spinner.getModel()).setMinimum(new Integer(0));
	spinner.setValue(packetLimits);
	spinner.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				packetLimits = (Integer)((JSpinner)e.getSource()).getValue();
			}
		});
	final JLabel lblMeandr = createLab(bundle.getString0("Таймаут меандра (сек):"));
	grid.add(lblMeandr);
	grid.add(spinner = new JSpinner());
	spinner.setToolTipText(bundle.getString0("По умолчанию:") + " " + MEANDR_PERIOD);
	((SpinnerNumberModel)spinner.getModel()).setMinimum(new Integer(20));
	spinner.setValue(meandrPeriod);
	spinner.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				meandrPeriod = (Integer)((JSpinner)e.getSource()).getValue();
			}
		});
	final JLabel lblReqTimeout = createLab(bundle.getString0("Время ожидания ответа (сек):"));
	grid.add(lblReqTimeout);
	grid.add(spinner = new JSpinner());
	spinner.setToolTipText(bundle.getString0("По умолчанию:") + " " + REQUEST_TIMEOUT);
	((SpinnerNumberModel)spinner.getModel()).setMinimum(new Integer(5));
	spinner.setValue(defReqTimeout);
	spinner.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				defReqTimeout = (Integer)((JSpinner)e.getSource()).getValue();
			}
		});
	// The 3 rows by 2 columns match the six components added above.
	SpringUtilities.makeCompactGrid(grid, 3, 2);
	return grid;
}



/**
 * One GridBagConstraints object is reused for every block, so a setting changed for one block,
 * such as the anchor, carries over to all later blocks.
 */
private void init_form(String host,int port, String [] login, String [] pass,
			  boolean save_pass, boolean cache, boolean cacheEnabled, boolean portEnabled, boolean authEnabled, boolean setConnection, String connText, final DefaultResourceBundle bundle, boolean allFixed){
	setAlwaysOnTop(false);
	final OfficePanel bpane = new OfficePanel(new GridBagLayout());
	final GridBagConstraints gbc = new GridBagConstraints();
	bpane.setBorder(new EmptyBorder(4, 4, 4, 4));
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.ipady = 2;
	gbc.ipadx = 2;
	gbc.insets = new Insets(2, 2, 2, 2);
	final JComponent grid = createGrid(host, port, login, pass, portEnabled, authEnabled, bundle, allFixed);
	final JComponent box = createCommands(connText, bundle);
	final JComponent opt = createOptionsA(save_pass, cache, cacheEnabled, authEnabled, setConnection, bundle, allFixed);
	final JComponent ogrid = createOptionsGrid(bundle);
	final OfficeToggleButton ob = new OfficeToggleButton(bundle.getString0("Расширенные параметры"), OfficeUtils.getIcon("show.png"));
	ob.setFocusable(false);
	ob.setSelectedIcon(OfficeUtils.getIcon("hide.png"));
	// pack() is needed after changing visibility so the dialog grows or shrinks to fit the
	// advanced grid.
	ob.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				ogrid.setVisible(ob.isSelected());
				LoginForm.this.pack();
				LoginForm.this.repaint();
			}
		});
	// row is post-incremented on each bc call, giving every block its own row value in order.
	int row = 0;
	//Grid
	OfficeUtils.bc(gbc, 0, row ++, 1, 1, 1d, 1d);
	bpane.add(grid, gbc);
	//Separator
	OfficeUtils.bc(gbc, 0, row ++, 1, 1, 1d, 0d);
	bpane.add(new OfficeSeparator(OfficeSeparator.HORIZONTAL), gbc);
	//Options
	OfficeUtils.bc(gbc, 0, row ++, 1, 1, 1d, 1d);
	bpane.add(opt, gbc);
	//Separator
	OfficeUtils.bc(gbc, 0, row ++, 1, 1, 1d, 0d);
	bpane.add(new OfficeSeparator(OfficeSeparator.HORIZONTAL), gbc);
	//Options button
	OfficeUtils.bc(gbc, 0, row ++, 1, 1, 1d, 0d);
	bpane.add(ob, gbc);
	//Advanced options
	OfficeUtils.bc(gbc, 0, row ++, 1, 1, 1d, 0d);
	bpane.add(ogrid, gbc);
	//Separator
	OfficeUtils.bc(gbc, 0, row ++, 1, 1, 1d, 0d);
	bpane.add(new OfficeSeparator(OfficeSeparator.HORIZONTAL), gbc);
	// Only the command box is added after this point, so it is the only block anchored to the
	// south-west.
	gbc.anchor = GridBagConstraints.SOUTHWEST;
	//Commands
	OfficeUtils.bc(gbc, 0, row ++, 1, 1, 1d, 1d);
	bpane.add(box, gbc);
	setContentPane(bpane);
	pack();
	OfficeUtils.center(this);
}

  /**
   * Returns null for empty or whitespace-only text, but otherwise returns the text untrimmed: "  "
   * gives null, while " host " is returned with its spaces.
   */
  public String getIp(){
	 return (fieldIp.getText() == null || fieldIp.getText().trim().length() == 0) ?null : fieldIp.getText().toString();
  }
  public String getUserName(){
	  return (fieldName.getSelectedItem() == null || fieldName.getSelectedItem().toString().trim().length() == 0) ?null : fieldName.getSelectedItem().toString();
  }
  /**
   * A password made only of spaces counts as missing and gives null.
   */
  public String getUserPass(){
	  return fieldPassword.getText().toString().trim().length() == 0 ? null : fieldPassword.getText().toString();
  }
  /**
   * Returns 0 both for an empty field and for text that is not a number, such as "abc" after the
   * parse error is printed, so connect treats both cases as a missing port.
   */
  public int getPort(){
	  if(fieldPort.getText().trim().length() == 0)
		  return 0;
	  		try {
				return Integer.parseInt(fieldPort.getText().trim());
			} catch (NumberFormatException ex) {
				System.err.println(ex.getMessage());
			}
	  		return 0;
  }
  public boolean isCacheEnabled(){
	  return checkCache.isSelected();
  }
  public boolean isSetConnection(){
	  return checkConnection.isSelected();
  }
  public boolean isPassSaved(){
	  return checkPassSave.isSelected();
  }
  public boolean isCanceled(){
	  return isCanceled;
  }
  /**
   * Converts seconds to milliseconds: the default 240 gives 240000.
   */
  public int getMeandrPeriod(){
	  return meandrPeriod * 1000;
  }
  public int getPacketLimits(){
	  return packetLimits;
  }
  /**
   * Unlike the meander period, this value is returned in seconds.
   */
  public int getRequestTimeout(){
	  return defReqTimeout;
  }

private void connect(final DefaultResourceBundle bundle){
	// Hides the dialog only when both host and port are usable. Otherwise it shows an error and
	// leaves the form open for correction, still cancelled until a connect succeeds.
	if(getIp() == null || getPort() == 0)
		JOptionPane.showMessageDialog(null, bundle.getString0("Заполните все поля"), bundle.getString0("Ошибка"), JOptionPane.ERROR_MESSAGE);
	else{
		isCanceled = false;
		setVisible(false);
	}
}

/**
 * Only hides the dialog, so the caller can still read the field values after a cancel.
 */
private void cancel(){
	isCanceled = true;
	setVisible(false);
}
/**
 * After setVisible returns, the process exits right away through System.exit(0).
 */
public static void main(String[] arg){
	LoginForm lf = new LoginForm();
	lf.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	lf.setVisible(true);
	System.exit(0);
}
}
