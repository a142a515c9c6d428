/*
 * Starts the whole program once through First.main and checks its window, menus and menu actions
 * against the lines of First.ini. Helpers find the shown MainForm, map a running item number onto
 * a submenu, and poll for results that appear later on the Swing event thread, because clicks are
 * queued with invokeLater. All tests share the one static form, so the exit test installs a
 * security manager that keeps the JVM alive.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** Drives the program as First.main starts it, with the shipped First.ini and icon.png. */
public class FirstTest {
static List<String> ini;
static MainForm form;

@BeforeClass
public static void start() throws Exception {
    ini = Files.readAllLines(Paths.get("First.ini"));
    First.main(new String[0]);
    // form stays null if no MainForm is showing when main returns, and every test then fails on
    // it.
    for (Frame f : Frame.getFrames())
        if (f instanceof MainForm && f.isShowing()) form = (MainForm) f;
}

/** Polls until the value is not null, for at most ten seconds. */
static <T> T await(Callable<T> value) throws Exception {
    // The sleep sits in the loop update, so a value that is ready on the first call returns at
    // once.
    for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(50)) {
        T v = value.call();
        if (v != null) return v;
    }
    // fail throws AssertionError, so this return is never reached.
    fail("timed out");
    return null;
}

/** Menu item number n, counted from 1 across the submenus as MainForm numbers them. */
static JMenuItem item(int n) {
    JMenuBar bar = form.getJMenuBar();
    for (int m = 0;; m++) {
        // Example: with submenus of 3 and 4 items, n = 5 skips the first (n becomes 2) and returns
        // index 1 of the second.
        if (n <= bar.getMenu(m).getItemCount()) return bar.getMenu(m).getItem(n - 1);
        n -= bar.getMenu(m).getItemCount();
    }
}

/** Chooses the item, waits for the modal message dialog, closes it and returns its text. */
static String dialogAfter(JMenuItem chosen) throws Exception {
    // Queued rather than called here, because the click opens a modal dialog that blocks its
    // caller until closed, and this thread must stay free to find and close it.
    SwingUtilities.invokeLater(chosen::doClick);
    JDialog dialog = await(() -> {
        for (Window w : Window.getWindows())
            if (w instanceof JDialog && w.isShowing()) return (JDialog) w;
        return null;
    });
    // Relies on the option pane being the dialog's first content component, as
    // JOptionPane.createDialog builds it.
    String message = (String) ((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage();
    // Disposed on the event thread and waited for, so the modal loop ends before the next dialog
    // is looked for.
    SwingUtilities.invokeAndWait(dialog::dispose);
    return message;
}

@Test
public void startOpensCentredWindowFromIni() {
    assertEquals(ini.get(0), form.getTitle());
    // Line two holds x|y|width|height, with x and y added as offsets to the centred position.
    String[] b = ini.get(1).split("\\|");
    int w = Integer.parseInt(b[2]), h = Integer.parseInt(b[3]);
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    // Example: on a 1920x1080 screen with 0|0|400|300, x = (1920-400)/2 = 760 and y =
    // (1080-25-300)/2 = 377 by integer division.
    assertEquals(new Rectangle(Integer.parseInt(b[0]) + (screen.width - w) / 2,
            Integer.parseInt(b[1]) + (screen.height - 25 - h) / 2, w, h), form.getBounds());
    assertTrue(form.getContentPane() instanceof JDesktopPane);
}

@Test
public void menuBarFollowsIniThenAbout() {
    JMenuBar bar = form.getJMenuBar();
    // Line three starts with the number of menu lines that follow it.
    int count = Integer.parseInt(ini.get(2).trim().split("\\s+")[0]);
    // One menu more than configured, because About comes last.
    assertEquals(count + 1, bar.getMenuCount());
    for (int m = 0; m < count; m++) {
        // Each menu line holds the title, a mnemonic key code, then pipe-separated item labels,
        // mnemonics and accelerator key codes, each accelerator expected with Alt.
        String[] f = ini.get(3 + m).trim().split("\\s+");
        JMenu menu = bar.getMenu(m);
        assertEquals(f[0], menu.getText());
        assertEquals(Integer.parseInt(f[1]), menu.getMnemonic());
        String[] labels = f[2].split("\\|"), mnemonics = f[3].split("\\|"), keys = f[4].split("\\|");
        assertEquals(labels.length, menu.getItemCount());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], menu.getItem(i).getText());
            assertEquals(Integer.parseInt(mnemonics[i]), menu.getItem(i).getMnemonic());
            assertEquals(KeyStroke.getKeyStroke(Integer.parseInt(keys[i]), InputEvent.ALT_MASK),
                    menu.getItem(i).getAccelerator());
        }
    }
    assertEquals("About", bar.getMenu(count).getText());
    // a submenu line with more accelerators than items, as createMenuBar leaves its fields
    MainForm extra = new MainForm();
    extra.menu = new JMenu("File");
    extra.selectItem = new String[] {"Message"};
    extra.mText = new int[] {77};
    extra.accText = new int[] {49};
    extra.comText = new String[] {"ac0", "50"};
    extra.createSubMenu();
    // Items follow selectItem, so the surplus accelerator entry adds no item.
    assertEquals(1, extra.menu.getItemCount());
}

@Test
public void otherItemShowsItsNumber() throws Exception {
    assertEquals("Вы выбрали раздел меню номер 3", dialogAfter(item(3)));
    // The lambda yields null until the condition holds, because await stops only on a non-null
    // value.
    await(() -> MyPro.isn == 1 ? true : null);
}

@Test
public void itemFiveShowsPictureForTwoSeconds() throws Exception {
    JDesktopPane desktop = (JDesktopPane) form.getContentPane();
    SwingUtilities.invokeLater(item(5)::doClick);
    JInternalFrame frame = await(() -> {
        for (JInternalFrame f : desktop.getAllFrames())
            if (f.getTitle().equals("image") && f.isVisible()) return f;
        return null;
    });
    long shown = System.currentTimeMillis();
    JLabel label = (JLabel) frame.getContentPane().getComponent(0);
    // Matching widths show the label carries the image from icon.png.
    assertEquals(ImageIO.read(new File("icon.png")).getWidth(), label.getIcon().getIconWidth());
    await(() -> frame.isClosed() ? true : null);
    // Timing starts when polling first sees the frame, up to one 50 ms poll late, so the bound
    // sits below two seconds.
    assertTrue(System.currentTimeMillis() - shown > 1500);
    await(() -> MyPro.isn == -1 ? true : null);
}

@Test
public void itemTwoExits() throws Exception {
    AtomicInteger status = new AtomicInteger(-1);
    System.setSecurityManager(new SecurityManager() {
        // Empty, so every other check is allowed, including removing this manager in the finally
        // block.
        @Override public void checkPermission(Permission p) { }
        // Throwing stops System.exit, keeping the JVM and the shared form alive for the remaining
        // tests.
        @Override public void checkExit(int s) { status.set(s); throw new SecurityException("exit " + s); }
    });
    try {
        SwingUtilities.invokeLater(item(2)::doClick);
        await(() -> status.get() == 0 ? true : null);
    } finally {
        System.setSecurityManager(null);
    }
}

@Test
public void aboutItemsShowTheirTexts() throws Exception {
    JMenu about = form.getJMenuBar().getMenu(form.getJMenuBar().getMenuCount() - 1);
    assertTrue(dialogAfter(about.getItem(0)).contains("Первое сообщение"));
    assertTrue(dialogAfter(about.getItem(1)).contains("Второе сообщение"));
}
}
