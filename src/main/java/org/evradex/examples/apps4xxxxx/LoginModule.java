package org.evradex.examples.apps4xxxxx;

import org.evradex.apps4j.base.CanceledException;
import org.evradex.apps4j.base.ModulImplIntfRef;
import org.evradex.apps4j.base.Module;
import org.evradex.apps4j.base.WaitForUserInput;

/**
 * Interface to a component that provides a login form.
 */
@ModulImplIntfRef(LoginModuleImplIntf.class)
public interface LoginModule extends Module {

    /**
     * Displays the component that allows to enter login data like user name and password.
     * 
     * @param previousUser
     *            User name from past iterations or <code>NULL</code>.
     * @return Logged in user name.
     * 
     * @throws CanceledException
     *             The login has been canceled.
     */
    @WaitForUserInput
    public abstract String login(final String previousUser) throws CanceledException;

    /**
     * Displays the component that allows to enter login data like user name and password without a default user name.
     * 
     * @return Logged in user name.
     * 
     * @throws CanceledException
     *             The login has been canceled.
     */
    @WaitForUserInput
    public abstract String login() throws CanceledException;
}
