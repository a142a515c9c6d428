/**
 * Runs the chosen menu action on its own thread and stores the result in isn.
 */
public class runPro implements Runnable{
public void run() { Thread.yield();
MyPro.isn = new MainPro().execalc(); 
} }
