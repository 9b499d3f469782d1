/*
 * Tests LargestFileFinder on temporary directory trees and checks its trace output through log4j.
 * write creates a zero-filled file of the given size, making parent folders first. The tests
 * expect the largest file to be found across nested folders and null for a missing folder or one
 * with only empty files. They also expect BEGIN/END trace lines at TRACE level and nothing at
 * DEBUG.
 */
package org.evradex.examples.aspects4swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.StringWriter;
import java.nio.file.Files;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LargestFileFinderTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private File write(final String path, final int size) throws Exception {
        final File file = new File(folder.getRoot(), path);
        // Creates nested folders such as sub/deeper for the path given.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    @Test
    public void largestFileWinsAcrossNestedFolders() throws Exception {
        write("a.txt", 3);
        write("sub/c.txt", 5);
        final File largest = write("sub/deeper/b.txt", 10);
        // A zero-byte file in the same folder as the winner must not change the result.
        write("sub/deeper/empty.txt", 0);
        assertEquals(largest, new LargestFileFinder().findLargestFile(folder.getRoot()));
    }

    @Test
    public void nullForMissingFolderOrOnlyEmptyFiles() throws Exception {
        // Only zero-byte files exist, and null is expected, so empty files are not treated as
        // candidates.
        write("empty.txt", 0);
        write("sub/empty.txt", 0);
        final LargestFileFinder finder = new LargestFileFinder();
        assertNull(finder.findLargestFile(folder.getRoot()));
        assertNull(finder.findLargestFile(new File(folder.getRoot(), "missing")));
    }

    @Test
    public void tracesParametersAndResultOnlyAtTrace() throws Exception {
        final File largest = write("sub/b.txt", 4);
        final StringWriter lines = new StringWriter();
        final Logger log = Logger.getLogger(LargestFileFinder.class);
        final WriterAppender appender = new WriterAppender(new PatternLayout("%m%n"), lines);
        log.addAppender(appender);
        // With additivity off, root appenders get no lines, so the writer holds only this logger's
        // output.
        log.setAdditivity(false);
        try {
            log.setLevel(Level.TRACE);
            new LargestFileFinder().findLargestFile(folder.getRoot());
            final String text = lines.toString();
            // Expects a BEGIN line for the call on the sub folder, in the aspect's name=value
            // format, e.g. "BEGIN findLargestFile(dir=<root>/sub)".
            assertTrue(text, text.contains("BEGIN findLargestFile(dir=" + largest.getParentFile() + ")\n"));
            assertTrue(text, text.contains("END findLargestFile = " + largest + "\n"));
            // At DEBUG, the aspect's isTraceEnabled check is false, so no trace line may be
            // written.
            log.setLevel(Level.DEBUG);
            lines.getBuffer().setLength(0);
            new LargestFileFinder().findLargestFile(folder.getRoot());
            assertEquals("", lines.toString());
        } finally {
            log.removeAppender(appender);
            log.setAdditivity(true);
            // A null level makes the logger inherit its level again.
            log.setLevel(null);
        }
    }

}
