package org.evradex.apps4j.base;

/**
 * Presentation that hands the user's actions to a controller.
 * 
 * @param <C>
 *            Type of the controller.
 */
public interface View<C> {

    /**
     * Returns the user interface of this view.
     * 
     * @return User interface, for example a Swing component.
     */
    public abstract Object getViewUI();

}
