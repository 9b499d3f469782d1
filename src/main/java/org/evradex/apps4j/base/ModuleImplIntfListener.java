package org.evradex.apps4j.base;

/**
 * Listener that receives the results of a module implementation.
 */
public interface ModuleImplIntfListener {

}
