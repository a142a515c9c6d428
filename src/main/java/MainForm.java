import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;

import javax.imageio.ImageIO;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

class MainForm extends JFrame implements ActionListener
{
/**
 * Keep in sync with MyPro.split results; mText and accText are rebuilt for every submenu.
 */
int x,y,i,width,height,width_Screen,height_Screen,countAction,mText[],accText[]; 
static JDesktopPane desktop;
JMenuBar menuBar;
JMenu menu;
JMenuItem subMenu;
/**
 * Only comAction is allocated here; menu items from First.ini must total at most 200.
 */
String s, image, selectItem[], comText[], comAction[] = new String[200];

public MainForm(){ super();
}

public void make() throws IOException
{
// получаем картинку для иконки рабочего стола
image = "icon.png"; 
setIconImage(ImageIO.read(new File(image)));
// надпись на строке заголовка рабочего стола
setTitle(MyPro.mtit);
// определяем размер экрана
Dimension di = Toolkit.getDefaultToolkit().getScreenSize();
// устанавливаем размер экрана
width_Screen = di.width;
// устанавливаем размер экрана с учетом строки меню 25 pixels 
height_Screen = di.height - 25;
// строка, в которой записаны координаты расположения окна, 
// ширина и высота
s = MyPro.readLine("First.ini", 2);
// отделяем координаты расположения окна, ширину и высоту
comText = MyPro.split(s,'|'); 
// координаты левого верхнего угла окна
x = Integer.parseInt(comText[0]); y = Integer.parseInt(comText[1]); 
// ширина окна
width =  Integer.parseInt(comText[2]) ;
// высота окна
height =  Integer.parseInt(comText[3]) ;
// координаты задают смещение окна относительно центра экрана
x += (width_Screen - width)/2; 
// Example: screen 1280x800 gives height_Screen 775; a 600x400 window with offset 0|0 lands at
// x=340, y=187.
y += (height_Screen-height)/2; 
// Clamping keeps the window on screen when the configured offset pushes it past an edge.
if(x < 0) x = 0; if(y < 0) y = 0; 
if(x > width_Screen-width) x = width_Screen-width; 
if(y > height_Screen-height) y = height_Screen-height;
setBounds(x, y, width,height);
desktop = new JDesktopPane(); 
setContentPane(desktop);
desktop.setDragMode(JDesktopPane.OUTLINE_DRAG_MODE);
setJMenuBar(createMenuBar());
}

protected JMenuBar createMenuBar(){
int cou,i;
menuBar = new JMenuBar();
// номер строки с количеством подменю, за ней идут строки пунктов подменю
i = 3;
s = MyPro.readLine("First.ini", i);
// количество заголовков подменю
StringTokenizer  cc = new StringTokenizer(s);
s = cc.nextToken();
cou = Integer.parseInt(s);
countAction = 0;
for (int i1 = 0; i1 < cou; i1++){
i++;
s = MyPro.readLine("First.ini", i);
// выделяем заголовок подменю и мnемоник подменю
StringTokenizer  c = new StringTokenizer(s);
// выделяем заголовок подменю
String ww = c.nextToken(); 
// выделяем мnемоник подменю (код клавиши на клавиатуре)
String ww1 = c.nextToken(); 
int nn =  Integer.parseInt(ww1);
menu = new JMenu(ww);
// строка с мnемоником для подменю
menu.setMnemonic(nn);
// выделяем пункты подменю
String se = c.nextToken();
// Item count comes from this list; the mnemonic and accelerator lists need at least as many
// entries.
selectItem = MyPro.split(se,'|');
int ci = selectItem.length;
// символы (код клавиши на клавиатуре, то что подчеркнуто), 
// которые позволяют перейти на пункт подменю, выбрав его не мышью, а с клавиатуры
mText = new int[ci];
// коды клавиш, которые вместе с Alt позволяют 
// перейти на пункт подменю, выбрав сочетанием клавиш
accText = new int[ci];
// выделяем символы, которые позволяют перейти на пункт подменю
String se1 = c.nextToken();
comText = MyPro.split(se1,'|');
for (int j = 0; j < ci; j++)
mText[j] = Integer.parseInt(comText[j]);
// выделяем комбинации клавиш, которые позволяют перейти на пункт подменю
se1 = c.nextToken();
comText = MyPro.split(se1,'|');
for (int j = 0; j < ci; j++){
accText[j] = Integer.parseInt(comText[j]);
// каждому пункту подменю назначаем команду действия "acN"
comText[j]= "ac" + countAction;
comAction[countAction] = comText[j];
countAction++;
}
createSubMenu();
menuBar.add(menu);
}
// создаем пункт меню "About"
menu = new JMenu("About");
menu.setMnemonic(KeyEvent.VK_A);
selectItem = new String[] {"About Program","About Author"};
mText = new int[] {KeyEvent.VK_P, KeyEvent.VK_A};
accText = new int[]{KeyEvent.VK_F1, KeyEvent.VK_F2};
comText = new String[] {"pppp","llll"};
createSubMenu();
menuBar.add(menu);
return menuBar;
}
 
protected void createSubMenu(){
 
// Loop length follows selectItem, so mText, accText and comText must be at least that long.
for (int i2 = 0; i2 < selectItem.length; i2++){
subMenu = new JMenuItem(selectItem[i2]);
subMenu.setMnemonic(mText[i2]);
// Accelerator is always Alt plus the configured key code.
subMenu.setAccelerator( KeyStroke.getKeyStroke(accText[i2],InputEvent.ALT_MASK) ); 
subMenu.setActionCommand(comText[i2]);
subMenu.addActionListener(this);
menu.add( subMenu );
}
}

public void actionPerformed(ActionEvent ae) {
int ij;
for (ij = 0; ij < countAction; ij++) {
if (comAction[ij].equals(ae.getActionCommand())) {
// номер выбранного пункта меню (нумерация с 1)
MyPro.isn = ij + 1;
// Runs on a separate thread so MainPro's sleep and dialog do not block the event thread.
execPro();
}
}
// About items use these commands, which are never in comAction.
if ("pppp".equals(ae.getActionCommand()))
addAbout(1);
if ("llll".equals(ae.getActionCommand()))
addAbout(2);
}

private void execPro(){
Thread rprocess =  new Thread(new runPro());
rprocess.start();
}

private void addAbout(int n){ String s = " ";
switch(n)
{
case 1:
s = "\n  Первое сообщение      \n  "+
    "текст второй строки   \n  "+
    "и так далее           \n  ";
break;
case 2:
s = "\n  Второе сообщение      \n  "+
    "текст второй строки   \n  "+
    "и так далее           \n  ";
break;
default:
break;
}
JOptionPane.showMessageDialog( this, s, "About", JOptionPane.INFORMATION_MESSAGE);
}

/**
 * desktop is static, so any MainForm instance returns the desktop set by the last make().
 */
public JDesktopPane getDesktop() { return desktop; }
   
 }
