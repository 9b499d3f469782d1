package org.evradex.apps4j.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the module that an implementation interface is for.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ModuleRef {

    /**
     * Returns the module.
     * 
     * @return Module interface.
     */
    Class<? extends Module> value();

}
