/*
 * Drives a login dialog whose only shared state is the stored listener. login opens the window
 * through the window manager, resets the user name and message in the view, and keeps the
 * listener. verify checks the entered password: on success it closes the window, reports the user
 * name to the listener and drops it; on failure it only shows a message in the view. cancel closes
 * the window and reports a CanceledException. login has to run before verify or cancel so there is
 * a listener to report to.
 */
package org.evradex.examples.apps4xxxxx;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Named;

import org.evradex.apps4j.base.CanceledException;
import org.evradex.apps4j.base.Usage;
import org.evradex.apps4j.base.Usage.Type;
import org.evradex.apps4j.base.WindowManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;

/**
 * Controller to show a login form.
 */
@Named("loginController")
@Usage(Type.Intern)
@Lazy
public class LoginControllerImpl implements LoginController, LoginModuleImplIntf {

    private static final String TITLE = "Login Example Dialog";

    private static final Logger LOG = LoggerFactory.getLogger(LoginControllerImpl.class);

    @Inject
    @Usage(Type.Controller)
    private LoginView view;

    /**
     * Set by login and cleared after a success or a cancel, so a stored listener is notified at
     * most once until login stores one again.
     */
    private LoginListener listener;

    @Inject
    private WindowManager windowManager;

    private void sleep(final long millis) {
        try {
            Thread.sleep(millis);
        } catch (final InterruptedException e) {
            e.printStackTrace();
        }
    }

    private boolean isPasswordCorrect(final char[] input) {
        boolean isCorrect = true;
        final char[] correctPassword = { 't', 'e', 's', 't' };

        // Checking the length first lets a mismatch skip the content comparison; Arrays.equals
        // would also return false in this case.
        if (input.length != correctPassword.length) {
            isCorrect = false;
        } else {
            isCorrect = Arrays.equals(input, correctPassword);
        }

        // Zero out the password.
        Arrays.fill(correctPassword, '0');
        // Only a wrong password pays the delay of 2000 ms, which is two seconds; a correct one
        // returns at once.
        if (!isCorrect) {
            sleep(2000);
        }
        return isCorrect;
    }

    public final void setView(final LoginView view) {
        this.view = view;
    }

    @Override
    public final void cancel() {
        LOG.info("cancel");
        windowManager.close(this);
        if (listener != null) {
            listener.failure(new CanceledException());
            // Because the listener is cleared here, a second cancel closes the window again but
            // reports nothing.
            listener = null;
        }
    }

    @Override
    public final void verify(final String username, final char[] password) {
        LOG.info("verify '" + username + "'");
        final boolean isOk = isPasswordCorrect(password);
        if (isOk) {
            LOG.info("LOGIN OK!");
            windowManager.close(this);
            listener.success(username);
            listener = null;
        } else {
            LOG.info("INVALID USERNAME OR PASSWORD");
            // The window stays open and the listener is kept, so the user can try again or cancel.
            view.setMessage("INVALID USERNAME OR PASSWORD");
        }
    }

    @Override
    public final void login(final LoginListener listener, final String previousUser) {
        LOG.info("login '" + previousUser + "'");
        windowManager.open(this, TITLE);
        // previousUser goes to the view as given, which the interface allows to be null; the
        // one-argument login passes "" instead.
        view.setUsername(previousUser);
        view.setMessage("");
        this.listener = listener;
    }

    @Override
    public final void login(final LoginListener listener) {
        LOG.info("login");
        windowManager.open(this, TITLE);
        view.setUsername("");
        view.setMessage("");
        this.listener = listener;
    }

    @Override
    public final Object getModuleUI() {
        // Returns the same object as getControllerUI.
        return view.getViewUI();
    }

    public final void setWindowManager(final WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    @Override
    public final Object getControllerUI() {
        return view.getViewUI();
    }

    @Override
    public final String getName() {
        return "Login";
    }

}
