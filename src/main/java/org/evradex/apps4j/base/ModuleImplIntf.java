package org.evradex.apps4j.base;

/**
 * Interface that the implementation of a module provides for it.
 */
public interface ModuleImplIntf {

    /**
     * Returns the user interface of the module.
     * 
     * @return User interface, for example a Swing component.
     */
    public abstract Object getModuleUI();

    /**
     * Returns the name of the module.
     * 
     * @return Name.
     */
    public abstract String getName();

}
