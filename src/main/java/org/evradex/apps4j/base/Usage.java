package org.evradex.apps4j.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Tells how a class or field is used.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.FIELD })
public @interface Usage {

    /**
     * Returns the kind of usage.
     * 
     * @return Kind of usage.
     */
    Type value();

    /**
     * Kinds of usage.
     */
    public enum Type {

        /** Used only inside the module. */
        Intern,

        /** Used by a controller. */
        Controller

    }

}
