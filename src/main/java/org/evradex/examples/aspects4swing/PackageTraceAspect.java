package org.evradex.examples.aspects4swing;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.evradex.aspects4swing.Sl4jTrace;

/**
 * Package specific trace aspect that does some additional parameter logging.
 */
@Aspect
public class PackageTraceAspect extends Sl4jTrace {

    /**
     * Traces the classes of this package except this aspect.
     */
    @Pointcut(value = "(within(org.evradex.examples.aspects4swing.*) && !within(org.evradex.examples.aspects4swing.PackageTraceAspect))", argNames = "")
    public void ajc$pointcut$$aClass$107() {
    }

    /**
     * Cause of a failed creation of the singleton instance.
     */
    private static Throwable initFailureCause;

    /**
     * Singleton instance.
     */
    public static PackageTraceAspect ajc$perSingletonInstance;

    static {
        try {
            // A failure here is stored, not thrown, so the class still loads. The error shows up
            // later in aspectOf.
            postClinit();
        } catch (Throwable e) {
            initFailureCause = e;
        }
    }

    /**
     * Create a new instance.
     */
    public PackageTraceAspect() {
    }

    /**
     * Returns the singleton aspect instance.
     * @return The aspect instance.
    */
    public static PackageTraceAspect aspectOf() {
        // Null only when creating the instance failed; that failure becomes the cause of the
        // exception.
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("org_evradex_examples_aspects4swing_PackageTraceAspect", initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    /**
     * Returns if the singleton aspect instance exists.
     * @return TRUE if the aspect instance exists.
    */
    public static boolean hasAspect() {
        // Lets callers check for the instance without catching NoAspectBoundException.
        return ajc$perSingletonInstance != null;
    }

    private static void postClinit() {
        ajc$perSingletonInstance = new PackageTraceAspect();
    }

}
