package org.evradex.apps4j.base;

/**
 * Controller that handles the user's actions on a view.
 * 
 * @param <V>
 *            Type of the view.
 */
public interface Controller<V> {

    /**
     * Returns the user interface that shows this controller.
     * 
     * @return User interface, for example a Swing component.
     */
    public abstract Object getControllerUI();

}
