import java.awt.Frame;
import java.beans.PropertyVetoException;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

class MainPro
{
/**
 * Resolved once at construction, by matching the window title.
 */
Frame parent = MyPro.parent();
JDesktopPane desktop;
public MainPro() { super();
} 

public int execalc()
{
int k = -1;
if(MyPro.isn == 2) 
System.exit(0);
else if(MyPro.isn == 5) 
{
String title1 = "image";
imagFrame imi = new imagFrame(title1,"icon.png");
// make() is not called on this instance, so this returns the shared static desktop of the visible
// form.
desktop = new MainForm().getDesktop(); 
// добавляем фрейм к рабочему столу
SwingUtilities.invokeLater(new Runnable() { public void run() { desktop.add(imi); } });
// задержка
try {
    // Image stays shown for two seconds.
    Thread.sleep(2000);
} catch(InterruptedException e) {}
// закрываем добавленный внутренний фрейм
SwingUtilities.invokeLater(new Runnable() { public void run() {
JInternalFrame[] frames = desktop.getAllFrames(); 
int lengt = frames.length; 
for(int i = 0; i < lengt; i++) 
{ 
    // Only still-open frames titled "image" are closed.
    if (frames[i].getTitle().equals(title1) && !frames[i].isClosed())
    {
        try {
          frames[i].setClosed(true);
        } catch (PropertyVetoException e) {
        }
    }
  }
} });
// уступить время другим потокам (например, выполняющим вывод на экран)
Thread.yield(); }
else if(MyPro.isn > 0)
{

String sw = "Вы выбрали раздел меню номер " + MyPro.isn;
JOptionPane.showMessageDialog(parent, sw, "Результат", 
    JOptionPane.INFORMATION_MESSAGE);
// уступить время другим потокам (например, выполняющим вывод на экран)
Thread.yield(); 
// runPro stores this into MyPro.isn: 1 after a message, otherwise -1.
k = 1; 
} 
return k;
}

}
