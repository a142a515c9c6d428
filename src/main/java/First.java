/*
 * Loads the window title, builds the main frame, applies the Metal look and feel, then shows the
 * frame.
 */
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class First 
{
public static void main(String[] args) throws IOException {
    // The title must be set before make(), which uses it as the frame title.
    MyPro.mtit = MyPro.readLine("First.ini", 1);
    MainForm form = new MainForm(); 
	form.make();
	form.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE); 
	try { 
	UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
	SwingUtilities.updateComponentTreeUI(form);
	}
	catch (Exception e) { e.printStackTrace(); }
	form.setVisible(true); 
}
}
