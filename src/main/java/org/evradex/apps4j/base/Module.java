package org.evradex.apps4j.base;

/**
 * Public interface of a module that the application calls.
 */
public interface Module {

}
