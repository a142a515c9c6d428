/*
 * Static helpers and shared state: readLine returns line i of a text file, split cuts a string at
 * each separator, and parent looks up the frame titled mtit; isn holds the chosen menu item
 * number.
 */
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class MyPro { 

public static String mtit;
// выбранный пункт меню, если выбран пункт
public static int isn;

public static String readLine(String fileName, int i)
{ 
String line = null;
String res = " ";
	// открываем файл
    File file = new File(fileName);
    if(file.exists()) 
	{
      try 
	  {
		// файл для чтения
		BufferedReader bis = new BufferedReader(new FileReader(file));
		// читаем строки до i-й включительно
		for(int k=0; k<i; k++){
		line = bis.readLine();}
		bis.close();    
	  }
      catch(IOException e) { e.printStackTrace(); }
     }
	// A missing file, or one with fewer than i lines, yields a single space.
	if (line != null) res = line; 
    return res; 
  }
  
public static String[] split(String line, char c)
{ 
int len, istart, j;
char[] s = line.toCharArray();
len = s.length;
int n = 1;
for (int i = 0; i < len; i++) 
if(s[i] == c) n++;
String[] command = new String[n];
istart = 0; j = 0;
for (int i = 0; i < len; i++) 
  if(s[i] == c){ command[j] = new String(s,istart,i-istart); 
  istart = i + 1; j++;
                         }
// An empty tail leaves null, so "1|2|" gives {"1","2",null}.
if(istart < len) command[j] = new String(s,istart,len-istart); 
else command[j] = null;
return command; 
}
  
  public static Frame parent()
{
Frame[] fr = Frame.getFrames(); 
int lengt = fr.length; 
int k = -1; 
for (int i = 0; i < lengt; i++) 
	{
    if( fr[i].getTitle().equals(mtit)) {
    k = i; }}
    // The last matching frame wins; without a match the first frame is returned.
    if(k != -1)
    return fr[k]; 
    else
    return fr[0];
  } 
}
