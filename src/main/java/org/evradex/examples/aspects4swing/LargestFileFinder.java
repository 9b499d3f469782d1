/*
 * Finds the largest file below a directory, searching subdirectories recursively, with trace
 * advice from PackageTraceAspect wrapped around the constructor and findLargestFile. The static
 * block fills the two join point parts before the logger is created. findLargestFile builds a join
 * point and passes the work to the around-advice method, which calls the real body,
 * findLargestFile_aroundBody0, with or without begin and end trace lines. Recursive calls go back
 * through findLargestFile, so each directory level is traced separately.
 */
package org.evradex.examples.aspects4swing;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.evradex.aspects4swing.Sl4jTrace;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Example for a java file that will be enhanced through AspectJ compilation.
 */
public final class LargestFileFinder {

    private static final Logger LOG;

    // Static join point parts used by the trace aspect.
    private static JoinPoint.StaticPart ajc$tjp_0;

    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        // Has to run before any constructor or findLargestFile call, because both read the static
        // parts it fills.
        ajc$preClinit();
        LOG = LoggerFactory.getLogger(LargestFileFinder.class);
    }

    /**
     * Default constructor.
     */
    public LargestFileFinder() {
        final JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            // The finally makes the after advice run even if the before advice throws.
            PackageTraceAspect.aspectOf().ajc$before$org_evradex_aspects4swing_Sl4jTrace$1$5ca55b9a(ajc$tjp_0, point);
        } finally {
            PackageTraceAspect.aspectOf().ajc$after$org_evradex_aspects4swing_Sl4jTrace$2$5ca55b9a(ajc$tjp_0, point);
        }
    }

    /**
     * Finds the file with the most bytes.
     * 
     * @param dir
     *            Directory to search & enter sub directories recursively.
     * 
     * @return Largest file or NULL.
     */
    public final File findLargestFile(final File dir) {
        final JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, dir);
        // null is passed for the closure because the advice calls the body directly instead of
        // proceeding through a closure.
        return (File) findLargestFile_aroundBody1$advice(this, dir, point, PackageTraceAspect.aspectOf(), null,
                ajc$tjp_1, point);
    }

    private static final File findLargestFile_aroundBody0(final LargestFileFinder finder, final File dir,
            final JoinPoint point) {
        // Starting at 0 with a strict > means empty files never win and ties keep the first file
        // found. With files of 0, 5 and 5 bytes, the first 5-byte file is returned. A tree that
        // holds only empty files yields null.
        long max = 0;
        File largest = null;
        // listFiles returns null when dir is not a directory or cannot be read; the loop is then
        // skipped and null is returned.
        final File[] files = dir.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    // Recursing through the public method instead of the body keeps the trace
                    // advice on every subdirectory.
                    final File file = finder.findLargestFile(files[i]);
                    // A null result from a subtree with no non-empty file is skipped.
                    if ((file != null) && (file.length() > max)) {
                        max = file.length();
                        largest = file;
                    }
                } else {
                    if (files[i].length() > max) {
                        max = files[i].length();
                        largest = files[i];
                    }
                }
            }
        }
        LOG.trace("max " + max + ": " + dir.toString());
        return largest;
    }

    // Around advice of the trace aspect: logs begin and end of the method if tracing is enabled.
    private static final Object findLargestFile_aroundBody1$advice(final LargestFileFinder finder, final File dir,
            final JoinPoint bodyJoinPoint, final Sl4jTrace aspectInstance, final AroundClosure aroundClosure,
            final JoinPoint.StaticPart staticPart, final JoinPoint joinPoint) {
        final Logger log = LoggerFactory.getLogger(staticPart.getSignature().getDeclaringType());
        // When trace is disabled the body runs with no extra work beyond the logger lookup.
        if (log.isTraceEnabled()) {
            Sl4jTrace.ajc$inlineAccessMethod$org_evradex_aspects4swing_Sl4jTrace$org_evradex_aspects4swing_Sl4jTrace$logBegin(log,
                    joinPoint);
            final Object result = findLargestFile_aroundBody0(finder, dir, bodyJoinPoint);
            // The end line receives the body's result, so the trace shows the file found for each
            // directory.
            Sl4jTrace.ajc$inlineAccessMethod$org_evradex_aspects4swing_Sl4jTrace$org_evradex_aspects4swing_Sl4jTrace$logFunctionEnd(log,
                    joinPoint, result);
            return result;
        }
        return findLargestFile_aroundBody0(finder, dir, bodyJoinPoint);
    }

    private static void ajc$preClinit() {
        final Factory factory = new Factory("LargestFileFinder.java", LargestFileFinder.class);
        // The declaring type given in these signatures is what getDeclaringType in the around
        // advice returns, so the trace logger is the one named after LargestFileFinder.
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "org.evradex.examples.aspects4swing.LargestFileFinder", "", "", ""), 28);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "findLargestFile", "org.evradex.examples.aspects4swing.LargestFileFinder",
                        "java.io.File", "dir", "", "java.io.File"), 40);
    }

}
