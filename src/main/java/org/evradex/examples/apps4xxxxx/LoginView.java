package org.evradex.examples.apps4xxxxx;

import org.evradex.apps4j.base.View;

/**
 * Presentation of the login form.
 */
public interface LoginView extends View<LoginController> {

    /**
     * Sets the content for the user name.
     * 
     * @param username
     *            User name or "".
     */
    public abstract void setUsername(final String username);

    /**
     * Sets a message to the user.
     * 
     * @param message
     *            Some meaningful text. Empty text to use no message.
     */
    public abstract void setMessage(final String message);

}
