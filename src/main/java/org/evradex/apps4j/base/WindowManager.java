package org.evradex.apps4j.base;

/**
 * Opens and closes the windows of controllers.
 */
public interface WindowManager {

    /**
     * Opens a window that shows the user interface of the controller and returns at once.
     * 
     * @param controller
     *            Controller to show.
     * @param title
     *            Title of the window.
     */
    public abstract void open(final Controller<?> controller, final String title);

    /**
     * Closes the window of the controller. Does nothing if the controller has no window.
     * 
     * @param controller
     *            Controller to close the window for.
     */
    public abstract void close(final Controller<?> controller);

}
