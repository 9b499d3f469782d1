package org.evradex.examples.apps4xxxxx;

import org.evradex.apps4j.base.CanceledException;
import org.evradex.apps4j.base.ModuleImplIntf;
import org.evradex.apps4j.base.ModuleImplIntfListener;
import org.evradex.apps4j.base.ModuleRef;

/**
 * Component that render a UI for a login form.
 */
@ModuleRef(LoginModule.class)
public interface LoginModuleImplIntf extends ModuleImplIntf {

    /**
     * Displays the component that allows to enter login data like user name and password.
     * 
     * @param listener
     *            Listener that receives the login success or failure.
     * @param previousUser
     *            User name from past iterations or <code>NULL</code>.
     */
    public abstract void login(final LoginListener listener, final String previousUser);

    /**
     * Displays the component that allows to enter login data like user name and password without a default user name.
     * 
     * @param listener
     *            Listener that receives the login success or failure.
     */
    public abstract void login(final LoginListener listener);

    /**
     * Defines the methods that needs to be implemented by a listener for login events.
     */
    public interface LoginListener extends ModuleImplIntfListener {

        /**
         * Called if the login attempt succeeded.
         * 
         * @param username
         *            The logged in user name.
         */
        public abstract void success(final String username);

        /**
         * Called if the login attempt failed (canceled most likely).
         * 
         * @param error
         *            Detailed error information.
         */
        public abstract void failure(final CanceledException error);

    }

}
