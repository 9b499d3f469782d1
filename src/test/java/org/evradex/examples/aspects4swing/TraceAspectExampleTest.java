/*
 * Runs TraceAspectExample.main and checks its printed trace and result. First the size of the
 * largest regular file under ./target/classes is computed. Then System.out is captured while main
 * runs, and afterwards the stream is restored and the log4j configuration reset. The text must
 * contain the expected BEGIN/END lines and a final LARGEST FILE line whose bracketed size equals
 * that maximum.
 */
package org.evradex.examples.aspects4swing;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.stream.Stream;

import org.apache.log4j.LogManager;
import org.junit.Test;

public class TraceAspectExampleTest {

    @Test
    public void printsTheTraceAndTheLargestFile() throws Exception {
        long max = 0;
        // try-with-resources closes the directory walk stream.
        try (Stream<Path> paths = Files.walk(Paths.get("./target/classes"))) {
            for (final Iterator<Path> it = paths.iterator(); it.hasNext();) {
                final File file = it.next().toFile();
                // Only regular files count, and max stays 0 if there are none.
                if (file.isFile()) {
                    max = Math.max(max, file.length());
                }
            }
        }
        final PrintStream out = System.out;
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            TraceAspectExample.main(new String[0]);
        } finally {
            System.setOut(out);
            // Removes whatever log4j setup main made, so later tests start from a reset
            // configuration.
            LogManager.resetConfiguration();
        }
        final String text = buffer.toString();
        assertTrue(text, text.contains("- END configureLog4J"));
        assertTrue(text, text.contains("- BEGIN LargestFileFinder()"));
        assertTrue(text, text.contains("- BEGIN findLargestFile(dir=./target/classes)"));
        assertTrue(text, text.contains("- max " + max + ": ./target/classes\n"));
        // (?s) lets .* span lines. The line must match exactly, e.g. "LARGEST FILE:
        // ./target/classes/a/B.class [1234]" when max is 1234.
        assertTrue(text, text.matches("(?s).*\nLARGEST FILE: \\./target/classes/\\S+ \\[" + max + "\\]\n.*"));
    }

}
