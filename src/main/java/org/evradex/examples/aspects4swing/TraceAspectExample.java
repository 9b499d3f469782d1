/*
 * Command-line demo: main configures Log4J to send trace output to the console, then runs a
 * LargestFileFinder over ./target/classes and prints the largest file with its size. The private
 * constructor, configureLog4J and main are each wrapped in before and after advice of
 * PackageTraceAspect. This advice uses join point parts that the static block creates before any
 * of them can run. The constructor always throws, so the class is used only through its static
 * methods.
 */
package org.evradex.examples.aspects4swing;

import java.io.File;
import java.util.Properties;

import org.apache.log4j.PropertyConfigurator;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.evradex.aspects4swing.Sl4jTrace;

/**
 * Example that uses a trace aspect for some methods.
 */
public final class TraceAspectExample {

    // Static join point parts used by the trace aspect.
    private static JoinPoint.StaticPart ajc$tjp_0;

    private static JoinPoint.StaticPart ajc$tjp_1;

    private static JoinPoint.StaticPart ajc$tjp_2;

    static {
        ajc$preClinit();
    }

    private TraceAspectExample() {
        final JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            PackageTraceAspect.aspectOf().ajc$before$org_evradex_aspects4swing_Sl4jTrace$1$5ca55b9a(ajc$tjp_0, point);
            // The finally still runs the after advice before this exception leaves the
            // constructor.
            throw new UnsupportedOperationException("It's not allowed to create an instance of this class!");
        } finally {
            PackageTraceAspect.aspectOf().ajc$after$org_evradex_aspects4swing_Sl4jTrace$2$5ca55b9a(ajc$tjp_0, point);
        }
    }

    /**
     * Initializes the Log4J environment.
     */
    private static void configureLog4J() {
        // this and target are null because the method is static.
        final JoinPoint point = Factory.makeJP(ajc$tjp_1, null, null);
        try {
            PackageTraceAspect.aspectOf().ajc$before$org_evradex_aspects4swing_Sl4jTrace$3$175d9523(ajc$tjp_1, point);
            final Properties props = new Properties();
            // The TRACE level on the root logger makes isTraceEnabled true in the finder's around
            // advice, so its begin and end lines are written through appender A1.
            props.put("log4j.rootLogger", "TRACE, A1");
            props.put("log4j.appender.A1", "org.apache.log4j.ConsoleAppender");
            props.put("log4j.appender.A1.layout", "org.apache.log4j.PatternLayout");
            // Each line holds the milliseconds since start, the thread, the level, the logger
            // name, the nested context, then the message and a line break.
            props.put("log4j.appender.A1.layout.ConversionPattern", "%-4r [%t] %-5p %c %x - %m%n");
            PropertyConfigurator.configure(props);
            Sl4jTrace.setIndent("");
        } finally {
            PackageTraceAspect.aspectOf().ajc$after$org_evradex_aspects4swing_Sl4jTrace$4$175d9523(ajc$tjp_1, point);
        }
    }

    public static void main(final String[] args) {
        // args is cast to Object so the whole array is passed as one join point argument instead
        // of being spread out as several arguments.
        final JoinPoint point = Factory.makeJP(ajc$tjp_2, null, null, (Object) args);
        try {
            PackageTraceAspect.aspectOf().ajc$before$org_evradex_aspects4swing_Sl4jTrace$3$175d9523(ajc$tjp_2, point);
            // Configuration runs inside main's traced region, so main's own before advice has
            // already run before Log4J is set up.
            configureLog4J();
            final File dir = new File("./target/classes");
            final LargestFileFinder finder = new LargestFileFinder();
            final File file = finder.findLargestFile(dir);
            // file is null when no non-empty file was found or the directory could not be read;
            // the size is then printed as 0.
            System.out.println("LARGEST FILE: " + file + " [" + (file == null ? 0 : file.length()) + "]");
        } finally {
            PackageTraceAspect.aspectOf().ajc$after$org_evradex_aspects4swing_Sl4jTrace$4$175d9523(ajc$tjp_2, point);
        }
    }

    /**
     * Creates the three static parts for the constructor, configureLog4J and main, each naming
     * TraceAspectExample as its declaring type.
     */
    private static void ajc$preClinit() {
        final Factory factory = new Factory("TraceAspectExample.java", TraceAspectExample.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("2", "org.evradex.examples.aspects4swing.TraceAspectExample", "", "", ""), 34);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("a", "configureLog4J", "org.evradex.examples.aspects4swing.TraceAspectExample", "",
                        "", "", "void"), 39);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "main", "org.evradex.examples.aspects4swing.TraceAspectExample",
                        "[Ljava.lang.String;", "args", "", "void"), 55);
    }

}
