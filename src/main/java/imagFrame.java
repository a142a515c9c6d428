/*
 * Builds a fixed-size, closable internal frame at (100,100) that shows an image file in a label,
 * sized to the image by pack.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;

 class imagFrame extends JInternalFrame 
 {
File f;
JLabel label;
Container contentPane;
BufferedImage img; 
public imagFrame(String imagTitle, String filename) {
super(); 
setTitle(imagTitle);
setResizable(false); 
setClosable(true);
setLocation(100, 100); 
f = new File(filename);
// If the file is absent, nothing is added and the frame stays hidden.
if(f.exists()){
try {
    img = ImageIO.read(f);   
} catch (IOException e1) {
    e1.printStackTrace();  }
ImageIcon im1 = new ImageIcon(img);
label = new JLabel(im1); 
contentPane = getContentPane(); 
contentPane.add(label, BorderLayout.CENTER); 
pack(); 
setVisible(true);
}
} 
}
