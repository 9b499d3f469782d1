package org.evradex.aspects4swing;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.lang.reflect.ConstructorSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Trace aspect that logs begin and end of constructors and methods through SLF4J. A subclass selects the classes to
 * trace. Each line goes to the logger of the traced class, and only if TRACE is enabled there.
 */
@Aspect
public abstract class Sl4jTrace {

    /**
     * One indent for all traced classes and threads, put before every BEGIN and END line.
     */
    private static String indent = "";

    /**
     * Sets the text that the trace lines are indented with.
     * 
     * @param indent
     *            Indent text or "".
     */
    public static void setIndent(final String indent) {
        Sl4jTrace.indent = indent;
    }

    /**
     * Before a constructor execution: logs the begin.
     * 
     * @param staticPart
     *            Static part of the join point.
     * @param joinPoint
     *            Join point.
     */
    public void ajc$before$org_evradex_aspects4swing_Sl4jTrace$1$5ca55b9a(final JoinPoint.StaticPart staticPart,
            final JoinPoint joinPoint) {
        traceBegin(staticPart, joinPoint);
    }

    /**
     * After a constructor execution: logs the end.
     * 
     * @param staticPart
     *            Static part of the join point.
     * @param joinPoint
     *            Join point.
     */
    public void ajc$after$org_evradex_aspects4swing_Sl4jTrace$2$5ca55b9a(final JoinPoint.StaticPart staticPart,
            final JoinPoint joinPoint) {
        traceEnd(staticPart, joinPoint);
    }

    /**
     * Before a static method execution: logs the begin.
     * 
     * @param staticPart
     *            Static part of the join point.
     * @param joinPoint
     *            Join point.
     */
    public void ajc$before$org_evradex_aspects4swing_Sl4jTrace$3$175d9523(final JoinPoint.StaticPart staticPart,
            final JoinPoint joinPoint) {
        traceBegin(staticPart, joinPoint);
    }

    /**
     * After a static method execution: logs the end.
     * 
     * @param staticPart
     *            Static part of the join point.
     * @param joinPoint
     *            Join point.
     */
    public void ajc$after$org_evradex_aspects4swing_Sl4jTrace$4$175d9523(final JoinPoint.StaticPart staticPart,
            final JoinPoint joinPoint) {
        traceEnd(staticPart, joinPoint);
    }

    private static void traceBegin(final JoinPoint.StaticPart staticPart, final JoinPoint joinPoint) {
        // Looked up on each call by declaring type, so the traced class's logger and its level
        // decide.
        final Logger log = LoggerFactory.getLogger(staticPart.getSignature().getDeclaringType());
        // The check keeps argument strings from being built while TRACE is off.
        if (log.isTraceEnabled()) {
            logBegin(log, joinPoint);
        }
    }

    private static void traceEnd(final JoinPoint.StaticPart staticPart, final JoinPoint joinPoint) {
        final Logger log = LoggerFactory.getLogger(staticPart.getSignature().getDeclaringType());
        if (log.isTraceEnabled()) {
            log.trace(indent + "END " + name(joinPoint));
        }
    }

    private static String name(final JoinPoint joinPoint) {
        final Signature signature = joinPoint.getSignature();
        // Constructors log the simple class name, so a begin line reads "BEGIN
        // LargestFileFinder()". Methods log their own name.
        if (signature instanceof ConstructorSignature) {
            return signature.getDeclaringType().getSimpleName();
        }
        return signature.getName();
    }

    private static void logBegin(final Logger log, final JoinPoint joinPoint) {
        // Names and values are paired by index. A null argument prints as "null", so dir=/tmp/x
        // gives "BEGIN findLargestFile(dir=/tmp/x)".
        final String[] names = ((CodeSignature) joinPoint.getSignature()).getParameterNames();
        final Object[] values = joinPoint.getArgs();
        final StringBuilder sb = new StringBuilder(indent).append("BEGIN ").append(name(joinPoint)).append('(');
        for (int i = 0; i < names.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(names[i]).append('=').append(values[i]);
        }
        log.trace(sb.append(')').toString());
    }

    private static void logFunctionEnd(final Logger log, final JoinPoint joinPoint, final Object result) {
        // Used for methods with a result, giving lines like "END findLargestFile = /tmp/x/b.txt".
        log.trace(indent + "END " + name(joinPoint) + " = " + result);
    }

    /**
     * Accessor for the around advice that is inlined into the traced classes.
     * 
     * @param log
     *            Logger of the traced class.
     * @param joinPoint
     *            Join point.
     */
    public static void ajc$inlineAccessMethod$org_evradex_aspects4swing_Sl4jTrace$org_evradex_aspects4swing_Sl4jTrace$logBegin(
            final Logger log, final JoinPoint joinPoint) {
        // Logs without checking the level, so callers must test isTraceEnabled first.
        logBegin(log, joinPoint);
    }

    /**
     * Accessor for the around advice that is inlined into the traced classes.
     * 
     * @param log
     *            Logger of the traced class.
     * @param joinPoint
     *            Join point.
     * @param result
     *            Result of the method.
     */
    public static void ajc$inlineAccessMethod$org_evradex_aspects4swing_Sl4jTrace$org_evradex_aspects4swing_Sl4jTrace$logFunctionEnd(
            final Logger log, final JoinPoint joinPoint, final Object result) {
        logFunctionEnd(log, joinPoint, result);
    }

}
