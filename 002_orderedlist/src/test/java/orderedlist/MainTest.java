/*
 * Runs orderedlist.Main with System.out captured and checks its printed lines: thirteen names,
 * each counted once, first ascending and then the same lines reversed. System.out is restored in
 * finally, so a failure in main leaves no later output redirected.
 */
package orderedlist;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class MainTest {

    @Test
    void printsTheThirteenNamesAscendingThenDescending() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream original = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            Main.main(new String[0]);
        } finally {
            System.setOut(original);
        }
        List<String> ascending = new ArrayList<>();
        for (String name : new String[] {"Alice", "Ben", "Betsy", "James", "John", "Linda", "Mary",
                "Pat", "Robert", "Sally", "Ted", "Tina", "Tom"})
            ascending.add(name + " (1)");
        List<String> expected = new ArrayList<>(ascending);
        // Reverses ascending in place after it has been copied, so expected ends up holding the
        // ascending lines followed by the descending ones.
        Collections.reverse(ascending);
        expected.addAll(ascending);
        assertEquals(expected, out.toString().lines().toList());
    }
}
