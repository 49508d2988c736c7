/*
 * Builds and shows a demonstration window for the office look and feel, then opens a second frame
 * with a grouped-header table and prints UI defaults to the console. The constructor first looks
 * up the public execute(String) method, then builds four ribbon tabs of action groups, a split
 * pane with a tree bar and a tabbed pane of sample panels, and a popup system menu. Every action
 * is created with that reflected method and this instance, along with a command string. The ribbon
 * builders also store selected actions in fields, which the system menu reads afterwards, so the
 * builders must run first.
 */
package st.office.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

import st.office.OfficeLookAndFeel;
import st.office.gui.table.ColumnGroup;
import st.office.gui.table.GroupableTableHeader;
import st.office.gui.table.GroupableTableHeaderUI;
import st.office.gui.tree.OfficeTreeBar;
import st.office.utils.Colors;
import st.office.utils.OfficeColorsDialog;
import st.office.utils.OfficeUtils;

/**
 * Demo class whose instance owns the frame and the actions; the static main also builds a separate
 * table frame that does not use this instance.
 */
public class OfficeDemo
{
 /**
  * Reflected handle to execute(String), handed to every createAction call; it stays null if the
  * lookup in the constructor fails.
  */
 private Method method=null;
 /**
  * These action fields are assigned inside the ribbon builders, and createMB reads some of them,
  * so they are only set after those builders have run.
  */
 private Action tariffd;
 private Action tariffm;
 private Action oper;
 private Action month;
 private Action day;
 private Action profile;
 private Action dayu;
 private Action profileu;
 private Action gurnal;
 private Action dic_tariffs;
 private Action dic_obj_types;
 private Action dic_unit_types;
 private Action dic_seasons;
 private Action dic_day_types;
 private Action dic_params;
 private Action report;
 private Action reportp;
 private Action traffic_t;
 private Action traffic_g;
 private Action mnemo_load;
 /**
  * Frame built at the end of the constructor; execute uses it as the parent for its dialogs and to
  * drive the loader.
  */
 private OfficeFrame officeFrame;

  /**
   * Builds the "Главная" ribbon from six groups: two hand-built panels followed by four groups of
   * large actions with named commands such as "connect" and "exit".
   */
  private OfficeMenuBarPanel createMain ()
   {
    Action[] actions1=new Action[]{
      OfficeUtils.createAction("Подключение к\nсерверу сбора","32/Connect.png","connect",null,method,this),
      OfficeUtils.createAction("Обновить\nконфигурацию","32/Update.png","update",null,method,this)
    };
    Action[] actions2=new Action[]{
      OfficeUtils.createAction("Консоль\nпрограммы","32/console.png","console",null,method,this),
      OfficeUtils.createAction("Консоль обмена\nс сервером","32/console_exchange.png","exchange",null,method,this)
    };
    Action[] actions3=new Action[]{
      mnemo_load=OfficeUtils.createAction("Загрузить\nмнемосхему","32/Map-Go.png","mnemo",null,method,this),
    };
    Action[] actions4=new Action[]{
      OfficeUtils.createAction("Выход\nиз программы","32/exit.png","exit",null,method,this)
    };
    OfficePanel demo1=createDemo1();
    OfficePanel demo2=createDemo2();
    OfficeMenuPanel op[]=new OfficeMenuPanel[]{
      OfficeUtils.createOfficeMenuPanel("Буфер обмена",false,demo1),
      OfficeUtils.createOfficeMenuPanel("Вид",false,demo2),
      OfficeUtils.createOfficeMenuPanel("Подключение",true,actions1),
      OfficeUtils.createOfficeMenuPanel("Консоль",false,actions2),
      OfficeUtils.createOfficeMenuPanel("Мнемосхемы",true,actions3),
      OfficeUtils.createOfficeMenuPanel("Управление",false,actions4)
    };
    return OfficeUtils.createOfficeMenuBarPanel(op);
   }
  
  /**
   * Lays out a clipboard-style group in a GridBagLayout: one drop-down paste button followed by
   * three plain buttons, all sharing one constraints object.
   */
  private OfficePanel createDemo1 ()
   {
    OfficePanel p=new OfficePanel(new GridBagLayout());
    GridBagConstraints gbc=new GridBagConstraints(); 
    OfficeMenuButton ob=new OfficeMenuButton("Вставить",OfficeUtils.getIcon("32/Page-Paste.png"));
    ob.setMenuPosition(SwingConstants.BOTTOM);
    // Action A gets a Shift+Alt+O accelerator, built from the VK_O key code and the two modifier
    // masks OR-ed together; the other entries have none, and one slot is left null.
    Action[] actions=new Action[]{OfficeUtils.createAction("Action A","16/Save.png","",KeyStroke.getKeyStroke(KeyEvent.VK_O,KeyEvent.SHIFT_MASK|KeyEvent.ALT_MASK),method,this),
                                  OfficeUtils.createAction("Action B","16/Print.png","",null,method,this),
                                  OfficeUtils.createAction("Action C","16/Cut.png","",null,method,this),null,
                                  OfficeUtils.createAction("Action D","16/Open.png","",null,method,this)};
    ob.setPopupMenuActions(actions);
    OfficePlainButton obp1=new OfficePlainButton("Вырезать",OfficeUtils.getIcon("16/Cut.png"));
    OfficePlainButton obp2=new OfficePlainButton("Копировать",OfficeUtils.getIcon("16/Copy.png"));
    OfficePlainButton obp3=new OfficePlainButton("Формат по образцу",OfficeUtils.getIcon("16/Format.png"));
    // BOTH fill together with the padding applies to the paste button; fill is then switched to
    // NONE with a NORTHWEST anchor before the three small buttons, because the same gbc object is
    // reused for each add.
    gbc.fill=GridBagConstraints.BOTH;
    gbc.ipady=2;
    gbc.ipadx=2;
    OfficeUtils.bc(gbc,0,0,1,3,1.0,1.0);
    p.add(ob,gbc);
    gbc.fill=GridBagConstraints.NONE;
    gbc.anchor=GridBagConstraints.NORTHWEST;
    OfficeUtils.bc(gbc,1,0,1,1,1.0,1.0);
    p.add(obp1,gbc);
    OfficeUtils.bc(gbc,1,1,1,1,1.0,1.0);
    p.add(obp2,gbc);
    OfficeUtils.bc(gbc,1,2,1,1,1.0,1.0);
    p.add(obp3,gbc);
    return p;
   }
  
  /**
   * Fills a 3x3 GridLayout (8 px horizontal gap, no vertical gap) with six check boxes and three
   * radio buttons.
   */
  private OfficePanel createDemo2 ()
   {
    OfficePanel p=new OfficePanel(new GridLayout(3,3,8,0));
    p.setBorder(new EmptyBorder(2,2,2,2));
    OfficeCheckBox[] ch=new OfficeCheckBox[]{
      new OfficeCheckBox("Строка состояния",true),
      new OfficeCheckBox("География",true),
      new OfficeCheckBox("Заголовок окна",true),
      new OfficeCheckBox("Список форм",true),
      new OfficeCheckBox("Сбор данных",true),
      new OfficeCheckBox("Вывод",true),
    };
    // For each even index a radio button follows its check box, and that check box is disabled.
    // Trace: cb0, rb0, cb1, cb2, rb2, cb3, cb4, rb4, cb5 makes nine components, which exactly
    // fills the 3x3 grid.
    for (int i=0;i<ch.length;i++)
    { 
      p.add(ch[i]);
      if (i%2==0)
       {
        ch[i].setEnabled(false);
        p.add(new OfficeRadioButton("RadioButton with long label"+i, true));
       } 
    }
    return p;
   }
  
  /**
   * Builds the "Определения" ribbon of dictionary actions; every command string is empty, and each
   * action is also stored in a dic_* field.
   */
  private OfficeMenuBarPanel createProperties ()
   {
    Action[] actions1=new Action[]{
      dic_tariffs=OfficeUtils.createAction("Тарифное\nрасписание","32/Sallary-Deferrais.png","",null,method,this),
      dic_seasons=OfficeUtils.createAction("Определение\nсезонов","32/Season-definition.png","",null,method,this),
      dic_day_types=OfficeUtils.createAction("Типы\nдней","32/Calendar.png","",null,method,this),
    };
    Action[] actions2=new Action[]{
      dic_unit_types=OfficeUtils.createAction("Измерительные\nустройства","32/meas_type.png","",null,method,this),
      dic_obj_types=OfficeUtils.createAction("Объекты","32/object_type.png","",null,method,this)
    };
    Action[] actions3=new Action[]{
      dic_params=OfficeUtils.createAction("Пареметры\nобъектов","32/box_32.png","",null,method,this)
    };

    OfficeMenuPanel[] op={
      OfficeUtils.createOfficeMenuPanel("Тарифы",false,actions1),
      OfficeUtils.createOfficeMenuPanel("Типы объектов",false,actions2),
      OfficeUtils.createOfficeMenuPanel("Параметры",false,actions3)
    };
    return OfficeUtils.createOfficeMenuBarPanel(op);
   }
 
  /**
   * Builds the "Данные" ribbon from six groups; most actions are also kept in fields so that
   * createMB can list them.
   */
  private OfficeMenuBarPanel createData ()
   {
    OfficeMenuBarPanel omb=new OfficeMenuBarPanel();
    Action[] actions1=new Action[]{
      oper=OfficeUtils.createAction("Оперативные\nданные","32/operate_data.png","",KeyStroke.getKeyStroke("control C"),method,this)
    };
    Action[] actions2=new Action[]{
      profile=OfficeUtils.createAction("Профили\nпотребления","32/profile_data.png","",KeyStroke.getKeyStroke("control A"),method,this),
      day=OfficeUtils.createAction("Суточные\nданные","32/day_data.png","",KeyStroke.getKeyStroke("control shift D"),method,this),  
      month=OfficeUtils.createAction("Месячные\nданные","32/month_data.png","",null,method,this)
    };
    Action[] actions3=new Action[]{
      tariffd=OfficeUtils.createAction("Суточное\nпотребление","32/tarif_day.png","",null,method,this),
      tariffm=OfficeUtils.createAction("Месячное\nпотребление","32/tarif_month.png","",null,method,this),
    };
    Action[] actions4=new Action[]{
      profileu=OfficeUtils.createAction("Получасы","32/minmax_day.png","",null,method,this),
      dayu=OfficeUtils.createAction("Суточные","32/minmax_month.png","",null,method,this)
    };
    Action[] actions5=new Action[]{
      gurnal=OfficeUtils.createAction("Журналы\nсчетчика","32/gurnal.png","",null,method,this)
    };
    Action[] actions6=new Action[]{
      report=OfficeUtils.createAction("Отчеты по\nсчетчикам","32/Brick.png","",null,method,this),
      reportp=OfficeUtils.createAction("Отчеты по\nтех. местам","32/Brick-Link.png","",null,method,this),
      OfficeUtils.createAction("Отчеты по\nгруппам","32/Bricks.png","",null,method,this)
    };

    OfficeMenuPanel[] op={
      OfficeUtils.createOfficeMenuPanel("Оперативные",true,actions1),
      OfficeUtils.createOfficeMenuPanel("Архивы",false,actions2),
      OfficeUtils.createOfficeMenuPanel("Тарифы",false,actions3),
      OfficeUtils.createOfficeMenuPanel("Минимумы/Максимумы",false,actions4),
      OfficeUtils.createOfficeMenuPanel("Журналы",false,actions5),
      OfficeUtils.createOfficeMenuPanel("Отчеты",false,actions6)
    };
    return OfficeUtils.createOfficeMenuBarPanel(op);
   }
  
  /**
   * Builds the "Трафик" ribbon with a single group of two actions whose commands are "server-uspd"
   * and "uspd-meter".
   */
  private OfficeMenuBarPanel createTraffic()
   {
    OfficeMenuBarPanel omb=new OfficeMenuBarPanel();
    Action[] actions1=new Action[]{
      traffic_t=OfficeUtils.createAction("Сервер-УСПД","32/Hostname.png","server-uspd",null,method,this),
      traffic_g=OfficeUtils.createAction("УСПД-Счетчик","32/traffic_srv_uspd.png","uspd-meter",null,method,this)
    };

    OfficeMenuPanel[] op={
      OfficeUtils.createOfficeMenuPanel("Трафик обмена",false,actions1)
    };
    return OfficeUtils.createOfficeMenuBarPanel(op);   
   
   }


  /**
   * Title goes to the frame; ontop chooses whether the sample tabs sit at the top or bottom and
   * whether the top menu actions are installed.
   */
  public OfficeDemo (String title,boolean ontop)
   {
    try
     {
      // Must run before any createAction call below, because every builder passes the method field
      // along. getMethod finds only public methods, which is why execute is public.
      method=getClass().getMethod("execute",new Class[]{String.class });
      System.out.println(method);
     }
    catch (Exception e)
     {
      // On failure the error is only printed, and construction continues with method still null.
      System.err.println(e);
     }
    OfficeSplitPane content=new OfficeSplitPane(OfficeSplitPane.HORIZONTAL_SPLIT);
    OfficeTreeBar otb;
    content.setLeftComponent(otb=new OfficeTreeBar(true));
    OfficeSimpleTabbedPane tab=new OfficeSimpleTabbedPane();
    
    OfficePanel op;
    // The panels of the first five tabs are kept in variables so they can be filled below; Tab6 to
    // Tab8 stay empty.
    tab.addTab("Tab1",op=new OfficePanel());
    OfficePanel op1;
    tab.addTab("Tab2",op1=new OfficePanel());
    OfficePanel op2;
    tab.addTab("Tab3",op2=new OfficePanel());
    OfficePanel op3;
    tab.addTab("Tab4",op3=new OfficePanel());
    OfficePanel op4;
    tab.addTab("Tab5",op4=new OfficePanel());
    tab.addTab("Tab6",new OfficePanel());
    tab.addTab("Tab7",new OfficePanel());
    tab.addTab("Tab8",new OfficePanel());
    // Indices are zero-based, so Tab3 and Tab5 are the ones disabled.
    tab.setEnabledAt(2,false);
    tab.setEnabledAt(4,false);
    tab.setTabPlacement(ontop?JTabbedPane.TOP:JTabbedPane.BOTTOM);
    content.setRightComponent(tab);
    OfficeTabbedPane demo=new OfficeTabbedPane();

    op2.setLayout(new BorderLayout());
    op2.add((new OfficeScrollPane(new JTextArea())),BorderLayout.CENTER);
    op3.setLayout(new BorderLayout());
    JTextArea ta;
    op3.add(new OfficeScrollPane(ta=new JTextArea("Интеллектуальная автоматизированная информационно-измерительная система\n"+
                                                  "контроля и учета энергетических ресурсов «АТЛАС»Система «АТЛАС» предназначена для автоматического учета отпуска  "+
                                                  "и потребления электрической энергии,\nтепла, воды, природного газа и прочих текучих носителей.\n"+
                                                  "Система «АТЛАС» применяется в энергетических системах и объектах оптового и розничного рынков,\n"+
                                                  "для учета потребления энергоносителей в сфере бытового сектора, промышленности, бизнеса и торговли.\n"+
                                                  "Интеллектуальная система «АТЛАС» основывается на трех основных принципах:\n"+
                                                  "- Повышение надежности снабжения ресурсов и безотказности работы системы, путем балансирования\n"+
                                                  "и выявления очагов потерь начиная от сетей 110 кВ и заканчивая сетями 0,4 кВ;\n"+
                                                  "- Повышение энергетической эффективности, что, в конечном счете, ведет  к экономии финансовых средств;\n"+
                                                  "- Сохранение окружающей среды, благодаря эффективному применению современного оборудования и технологий.\n"+
                                                  "В работе системы «АТЛАС» можно выделить следующие ключевые свойства и функции:\n"+
                                                  "1. Система «АТЛАС» обеспечивает достоверный и точный учет энергетических ресурсов благодаря\n"+
                                                  "применению современного оборудования с интеллектуальным управлением,\n"+
                                                  "например счётчиков «АТЛАС»;\n"+
                                                  "2. Система ведет автоматическое управление и мониторинг состояния всего оборудования\n"+
                                                  "входящего в состав системы, начиная от приборов учета и заканчивая\n"+
                                                  "программным обеспечением, что обеспечивает высокую скорость и простоту в обслуживании;\n"+
                                                  "3. Система «АТЛАС» легко интегрируется в состав существующих автоматизированных систем,\n"+
                                                  "обеспечивая передачу данных в  центры сбора и обработки информации, например\n"+
                                                  "в биллинговые системы, что исключает возникновение ошибки при выставлении\n"+
                                                  "счетов и  ведет к уменьшению времени их подготовки и выставлению.")),BorderLayout.CENTER);
    // Read-only and disabled, so the descriptive text can be neither edited nor focused.
    ta.setEditable(false);
    ta.setEnabled(false);
    op1.setLayout(new BorderLayout());
    
    op1.add(new OfficeScrollPane(new JTree()),BorderLayout.CENTER);
    op.setLayout(new BorderLayout());
    OfficeTable ot=new OfficeTable(100,20);
    op.add(new OfficeScrollPane(ot),BorderLayout.CENTER);
    // With auto-resize off the columns keep their own widths, and the scroll pane scrolls
    // horizontally instead of squeezing them.
    ot.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // Rebuilds the column model from the table model after the resize mode has been set.
    ot.createDefaultColumnsFromModel();


    OfficeMenuBarScroller ms;

 
  // Each ribbon panel is wrapped in a scroller; only the first one is set to always show its
  // horizontal scroll bar.
  demo.addTab("Главная",ms=new OfficeMenuBarScroller(createMain()));
  ms.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

  demo.addTab("Определения",ms=new OfficeMenuBarScroller(createProperties()));

  demo.addTab("Данные",ms=new OfficeMenuBarScroller(createData()));

  demo.addTab("Трафик",ms=new OfficeMenuBarScroller(createTraffic()));


    // The frame is created from the ribbon tabs (demo) and the split-pane content assembled above.
    officeFrame=OfficeUtils.createOfficeFrame(title,OfficeUtils.getIcon("tab.png"),demo,content);    

    if (ontop)
      officeFrame.setTopMenuActions(createTopMenuActions());

    officeFrame.setSystemIcon(OfficeUtils.getIcon("32/Hostname.png"),OfficeUtils.getIcon("32/Hostname.png"));
    officeFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    officeFrame.setVisible(true);
    // createMB reads fields assigned by createData and createProperties, which already ran through
    // the addTab calls above.
    officeFrame.setSystemMenu(createMB());
   }
 

  /**
   * Builds four top-menu actions with commands prefixed "top-menu-"; they are used only when the
   * constructor is called with ontop true.
   */
  private Action[] createTopMenuActions ()
   {
    Action[] a=new Action[4];
    a[0]=OfficeUtils.createAction("Открыть новое окно","32/Folder.png","top-menu-open",KeyStroke.getKeyStroke("control C"),method,this);
    a[1]=OfficeUtils.createAction("Сохранить в файл","32/Brick.png","top-menu-save",KeyStroke.getKeyStroke("control A"),method,this);
    a[2]=OfficeUtils.createAction("Напечатать окно","32/Connect.png","top-menu-print",KeyStroke.getKeyStroke("control B"),method,this);
    a[3]=OfficeUtils.createAction("Новое окно","32/console.png","top-menu-new",KeyStroke.getKeyStroke("control shift D"),method,this);
    return a;    
   }

 /**
  * Builds the frame's system popup menu from action fields, in fixed groups separated by
  * separators; it relies on the ribbon builders having assigned those fields first.
  */
 private JPopupMenu createMB ()
  {
   JPopupMenu m=new JPopupMenu("Menu");
   m.add(new OfficeMenuItem(tariffd));
   m.add(new OfficeMenuItem(tariffm));
   m.addSeparator();
   m.add(new OfficeMenuItem(oper));
   m.add(new OfficeMenuItem(month));
   m.add(new OfficeMenuItem(day));
   m.addSeparator();
   m.add(new OfficeMenuItem(profile));
   m.add(new OfficeMenuItem(dayu));
   m.addSeparator();
   m.add(new OfficeMenuItem(profileu));
   m.add(new OfficeMenuItem(gurnal));
   m.add(new OfficeMenuItem(dic_tariffs));
   m.addSeparator();
   m.add(new OfficeMenuItem(dic_obj_types));

   return m;
  }
 
 /**
  * Target of the reflected method. It logs the command and then runs a fixed sequence of sample
  * UI. A file chooser and four message dialogs each block in turn until the user closes them, and
  * only after that are the loader and the command dialog shown.
  */
 public void execute (String command)
  {
   System.out.println("Executing: ["+command+"]");
    JFileChooser ff=new JFileChooser();
    // The chooser's return value and the chosen file are not read.
    ff.showOpenDialog(officeFrame);
   
    JOptionPane.showMessageDialog(officeFrame,"This is a warning message!","Warning",JOptionPane.WARNING_MESSAGE);
    JOptionPane.showMessageDialog(officeFrame,"This is a question message!","Question",JOptionPane.QUESTION_MESSAGE);
    JOptionPane.showMessageDialog(officeFrame,"This is a information message!","Information",JOptionPane.INFORMATION_MESSAGE);
    JOptionPane.showMessageDialog(officeFrame,"This is a error message!","Error",JOptionPane.ERROR_MESSAGE);    
    officeFrame.setLoaderProgress(" setLoaderProgress ");
    officeFrame.setLoaderStatus(" setLoaderStatus ");
    // Registers a listener under "cancel-request" that hides the loader, and does so before
    // showLoader is called.
    officeFrame.addActionListener(new ActionListener ()
     {
      public void actionPerformed (ActionEvent e)
       {
        officeFrame.hideLoader();
       }
     },"cancel-request");
    officeFrame.showLoader();
    // The command string becomes the title of the dialog.
    showDialog (command);
   }


 /**
  * Opens an OfficeDialog titled with the given text; setBounds places it at 100,100 with a size of
  * 600x400.
  */
 private void showDialog (String title)
  {
   OfficeDialog d=new OfficeDialog(title,OfficeUtils.getIcon("32/user_info_32.png"),null,true);
   d.setContentPane(createBody());
   d.setBounds(100,100,600,400);
   d.setVisible(true);
  }
 
 /**
  * Builds the dialog body. Three toggle buttons are stacked in a 3x1 grid at the top, and four
  * command buttons sit in a horizontal box at the bottom. No listeners are attached here.
  */
 private OfficePanel createBody ()
  {
   OfficePanel p=new OfficePanel(new BorderLayout(2,2));
   p.setBorder(new EmptyBorder(4,4,4,4));
   Box box=Box.createHorizontalBox ();
   // Leading glue takes the free width, so the four buttons are pushed to the right edge, 4 px
   // apart.
   box.add(Box.createHorizontalGlue());
   box.add(new OfficeCommandButton("Current day"));
   box.add(Box.createHorizontalStrut(4));
   box.add(new OfficeCommandButton("All"));
   box.add(Box.createHorizontalStrut(4));
   box.add(new OfficeCommandButton("Save"));
   box.add(Box.createHorizontalStrut(4));
   box.add(new OfficeCommandButton("Cancel"));
   p.add(box,BorderLayout.SOUTH);

   OfficePanel p1=new OfficePanel(new GridLayout(3,1,2,2));

   p1.add(new OfficeToggleButton("Current day",true));
   p1.add(new OfficeToggleButton("Current month",true));
   p1.add(new OfficeToggleButton("Current report period",false));

   p.add(p1,BorderLayout.NORTH);
   return p;
  }


 /**
  * Cell renderer that uses one opaque label for every cell. It colours rows by selection and
  * parity, and expects the table's header to be a GroupableTableHeader.
  */
 static class SR extends JLabel implements TableCellRenderer
  {
   public SR ()
    {
     super();
     // A JLabel is not opaque by default, so without this call the background colours set below
     // would not be painted.
     setOpaque(true);
    }

   public Component getTableCellRendererComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus,
                                                 int row,
                                                 int column)
   {   
    Color foreground,background;
    foreground = (isSelected?Colors.clGold:table.getForeground());
    // Unselected rows alternate: even rows use the table background and odd rows use
    // chHARMONIOUS_BLUE_L. Example: unselected row 3 gives 3%2 = 1, so it gets the light blue;
    // selected cells are gold on blue.
    background = (isSelected?Colors.clBlue:(row%2 ==0?table.getBackground():Colors.chHARMONIOUS_BLUE_L));
      
     
    // Prints a debug line for every rendered cell; the cast throws ClassCastException if the
    // table's header is not a GroupableTableHeader.
    System.out.println("render column "+column+" of "+table.getColumnModel().getColumnCount()+", "+((GroupableTableHeader)table.getTableHeader()).getColumnGroups());  
    
    if (value != null)
     {
      setText(value.toString());
      // The same label instance is reused for every cell, so text and icon are reset on each call
      // to keep values from carrying over to the next cell; a null value shows as empty text.
      setIcon(null);
     }
    else
     {
      setText("");  
      setIcon(null);
     }
    setBackground(background);
    setForeground(foreground);
    return this;
   }
  }



 /**
  * Installs the office look and feel, opens the demo window, then opens a separate frame with a
  * table whose columns are grouped under shared headers, and finally dumps the UI defaults.
  */
 public static void main(String[] argv)
  { 
   try
    {
     System.out.println("Install look & feel..."+UIManager.getLookAndFeelDefaults().size());
     // The system look and feel is set first and then replaced by the office one. If either call
     // throws, the message is printed and startup continues with whatever look and feel is
     // installed.
     UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
     UIManager.setLookAndFeel(OfficeLookAndFeel.class.getName());
     System.out.println("Install look & feel installed! "+UIManager.getLookAndFeelDefaults().size());
    }
   catch (Exception e)
    {
     System.err.println("Install look & feel failed, because of exception: "+e);
    }

    new OfficeDemo("Java Office Look&Feel Demo 2...",true);


    // The 5-row, 10-column model is given a header created by the overriding
    // createDefaultTableHeader, so the casts to GroupableTableHeader below succeed.
    OfficeTable tableH=new OfficeTable(new DefaultTableModel (5,10)){
    	 
        protected OfficeTableHeader createDefaultTableHeader() 
       {
	    return new GroupableTableHeader(columnModel);
       }                 
    };              
    tableH.setDefaultRenderer(Object.class,new SR());
    // The header UI is replaced so that the header can paint the column groups added below.
    tableH.getTableHeader().setUI(new GroupableTableHeaderUI());
    
    GroupableTableHeader header = (GroupableTableHeader)tableH.getTableHeader();
    // Columns 0–1 go under a multi-line HTML label and columns 2–5 under a second group; columns
    // 6–9 stay ungrouped.
    ColumnGroup group=new ColumnGroup("<html>Long<br>table<br>header");
    group.add(tableH.getColumnModel().getColumn(0));
    group.add(tableH.getColumnModel().getColumn(1));
    header.addColumnGroup(group);
    group=new ColumnGroup("Normal long header");
    group.add(tableH.getColumnModel().getColumn(2));
    group.add(tableH.getColumnModel().getColumn(3));
    group.add(tableH.getColumnModel().getColumn(4));
    group.add(tableH.getColumnModel().getColumn(5));
    header.addColumnGroup(group);
    OfficeFrame f=new OfficeFrame("");
    f.setContentPane(new OfficeScrollPane(tableH));
    // pack sizes the frame to the preferred size of the scrolled table.
    f.pack();
    f.setVisible(true);

    dumpAllDefaults();
  }

  /**
   * Prints every UIDefaults entry whose key contains "UI", then lists the key suffixes that
   * contain "Icon". It then prints one line per entry in the form "\t\"key\", expression,", where
   * the expression is chosen from the key's suffix.
   */
  private static void dumpAllDefaults () 
   { 
    UIDefaults defaults=UIManager.getDefaults();
    Iterator<Map.Entry<Object,Object>> it=defaults.entrySet().iterator();
    HashMap<String,Vector<Map.Entry<Object,Object>>> map=new HashMap<String,Vector<Map.Entry<Object,Object>>>();
    Map.Entry<Object,Object> en;
    Vector<Map.Entry<Object,Object>> v;
    String key,resource;    
    Vector<String> vresource=new Vector<String>();
    Map.Entry<String,Vector<Map.Entry<Object,Object>>> enm;    
    Iterator<Map.Entry<String,Vector<Map.Entry<Object,Object>>>> itm;
    while (it.hasNext())
     {
      en=it.next();
      key=en.getKey().toString();
      // The check is case-sensitive, so only keys with an upper-case "UI" pass.
      if (key.contains("UI"))
       {
        resource=null;
        System.out.println(key+" - "+en.getValue());
        // Takes the text after the first dot. A key without a dot gives indexOf -1, so
        // substring(0) keeps the whole key, as with "ButtonUI"; resource is therefore never null
        // at the check below.
        resource=key.substring(key.indexOf(".")+1);
        if (resource!=null && 
            resource.contains("Icon")
           )
         vresource.addElement(resource);
        en.getValue();
        // The map is keyed by the full key, and UIDefaults keys are unique, so each vector ends up
        // holding exactly one entry.
        v=map.get(key);
        if (v==null)
         {
          v=new Vector<Map.Entry<Object,Object>>();
          map.put(key,v);
         }
        v.addElement(en);
       }
     }
    for (int i=0;i<vresource.size();i++)
     {
      System.out.println(vresource.elementAt(i));
     }   
    // HashMap iteration order is unspecified, so the groups are printed in no fixed order.
    itm=map.entrySet().iterator();
    while (itm.hasNext())
     {
      enm=itm.next();
      System.out.println("// resources for the "+enm.getKey());
      v=enm.getValue();
      for (int i=0;i<v.size();i++)
       {
        en=v.elementAt(i);
        en.getValue();
        resource=en.getKey().toString();
        // The suffix after the first dot picks the expression text. For example, a suffix
        // "foreground" prints Colors.clMidnightBlue, a suffix containing "Icon" prints an
        // OfficeUtils.getIcon call, and any unmatched suffix prints an empty expression, as in
        // "\t\"ButtonUI\", ,".
        key=resource.substring(resource.indexOf(".")+1);
        if (key.equals("foreground") || key.equals("Foreground") || key.equals("messageForeground"))
          key="Colors.clMidnightBlue";
        else if (key.equals("background") || key.equals("Background"))
          key="new Color(191, 219, 255)";
        else if (key.equals("selectionForeground"))
          key="Color.black";
        else if (key.equals("selectionBackground"))
          key="Colors.clGold";
        else if (key.equals("font") || key.equals("Font"))
          key="font";
        else if (key.equals("caretForeground"))
          key="Colors.clRed";
        else if (key.equals("inactiveForeground"))
          key="Colors.clSienna";
        else if (key.equals("inactiveBackground"))
          key="Colors.clBurlywood";
        else if (key.equals("disabledBackground"))
          key="Colors.clTan";
        else if (key.equals("disabledForeground"))
          key="Colors.clSiena";
        else if (key.equals("acceleratorFont") || key.equals("messageFont"))
          key="bold";
        else if (key.equals("acceleratorForeground"))
          key="Colors.clDarkGreen";
        else if (key.equals("acceleratorSelectionForeground"))
          key="Colors.clMidnightBlue";
        else  if (key.contains("Icon"))
          key="OfficeUtils.getIcon(\"\")";
        else
          key="";
     
        System.out.println("\t\""+en.getKey()+"\", "+key+",");
       }
     }
   }

 /**
  * Prints the sizes of the global and look-and-feel defaults, copies the look-and-feel entries
  * whose key starts with "office" into a map, and opens an OfficeColorsDialog on that map.
  */
 private static void dumpDefaults ()
  {  
    UIDefaults defaults=UIManager.getDefaults();
    System.out.println("Get defaults : "+defaults.size());   
    // From here on only the look-and-feel table is scanned, not the global one whose size was
    // printed above.
    defaults=UIManager.getLookAndFeelDefaults();
    System.out.println("Get defaults (l&f): "+defaults.size());   
    Iterator<Map.Entry<Object,Object>> it=defaults.entrySet().iterator();
    HashMap<Object,Object> map=new HashMap<Object,Object>();
    Vector<String> vresource=new Vector<String>();
    Map.Entry en;
    String key;
    
    while (it.hasNext())
     {
      en=it.next();
      key=en.getKey().toString();
      // collect only the office entries
      if (key.startsWith("office"))  
       {
        map.put(key,en.getValue());
       }
     }
    it=map.entrySet().iterator();
    while (it.hasNext())
     {
      en=it.next();
      key=en.getKey().toString();
      }

    // The printed size counts only the office-prefixed entries copied into the map.
    System.out.println("Map size = "+map.size());
    new OfficeColorsDialog(map).setVisible(true);

  }
}
