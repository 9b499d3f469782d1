package org.evradex.apps4j.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the implementation interface of a module.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ModulImplIntfRef {

    /**
     * Returns the implementation interface.
     * 
     * @return Implementation interface.
     */
    Class<? extends ModuleImplIntf> value();

}
