package org.evradex.examples.apps4xxxxx;

import org.evradex.apps4j.base.Controller;

/**
 * Controller for the login form.
 */
public interface LoginController extends Controller<LoginView> {

    /**
     * Verifies the user name and password.
     * 
     * @param username
     *            Username.
     * @param password
     *            Password.
     */
    public abstract void verify(final String username, final char[] password);

    /**
     * Cancels the login attempt.
     */
    public abstract void cancel();

}
