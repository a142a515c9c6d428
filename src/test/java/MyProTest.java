/*
 * Checks three MyPro helpers: splitting an ini line, reading one numbered line, and finding the
 * main frame by title.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JFrame;

import org.junit.Test;

/** The rules that reading First.ini and finding the main window rest on. */
public class MyProTest {

@Test
public void splitKeepsEmptyPiecesAndNullsTrailingOne() {
    // Empty pieces between separators are kept, while a trailing separator gives null instead of
    // an empty last piece.
    assertArrayEquals(new String[] {"a", "", "b", null}, MyPro.split("a||b|", '|'));
}

@Test
public void readLineIsOneBasedAndGivesSpaceOutsideFile() throws Exception {
    File f = File.createTempFile("ini", ".txt");
    f.deleteOnExit();
    Files.write(f.toPath(), Arrays.asList("one", "two"));
    assertEquals("one", MyPro.readLine(f.getPath(), 1));
    assertEquals("two", MyPro.readLine(f.getPath(), 2));
    // Past the last line, and for a missing file, the result is a single space.
    assertEquals(" ", MyPro.readLine(f.getPath(), 3));
    assertEquals(" ", MyPro.readLine(f.getPath() + ".missing", 1));
}

@Test
public void parentIsFrameWithConfiguredTitle() {
    String saved = MyPro.mtit;
    // A second frame makes the lookup pick by title; mtit is static, so it is restored afterwards.
    JFrame other = new JFrame("other"), main = new JFrame("MyProTest main");
    try {
        MyPro.mtit = main.getTitle();
        assertSame(main, MyPro.parent());
    } finally {
        MyPro.mtit = saved;
        other.dispose();
        main.dispose();
    }
}
}
