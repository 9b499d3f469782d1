package org.evradex.examples.apps4xxxxx;

import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;
import javax.inject.Named;
import javax.swing.SwingUtilities;

import org.evradex.apps4j.base.CanceledException;
import org.evradex.examples.apps4xxxxx.LoginModuleImplIntf.LoginListener;
import org.springframework.context.annotation.Lazy;

/**
 * Login module that runs the login form on the Swing event thread and waits for its result.
 */
@Named("loginModule")
public class LoginModuleImpl implements LoginModule {

    // Lazy, so the controller and its view are created on the event thread by the first call.
    @Inject
    @Lazy
    private LoginModuleImplIntf impl;

    @Override
    public final String login(final String previousUser) throws CanceledException {
        // A fresh listener per call, so each caller waits only for its own result.
        final WaitingListener listener = new WaitingListener();
        // Must not be called on the event thread: the form runs there later, and await would block
        // it for good.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                impl.login(listener, previousUser);
            }
        });
        return listener.await();
    }

    @Override
    public final String login() throws CanceledException {
        final WaitingListener listener = new WaitingListener();
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                impl.login(listener);
            }
        });
        return listener.await();
    }

    /**
     * Listener that lets the calling thread wait for the result.
     */
    private static final class WaitingListener implements LoginListener {

        /**
         * Count 1: the first success or failure releases the waiter.
         */
        private final CountDownLatch done = new CountDownLatch(1);

        private String username;

        private CanceledException error;

        @Override
        public void success(final String username) {
            this.username = username;
            done.countDown();
        }

        @Override
        public void failure(final CanceledException error) {
            this.error = error;
            done.countDown();
        }

        /**
         * The latch makes the fields written on the event thread visible to the waiting thread.
         */
        private String await() throws CanceledException {
            try {
                done.await();
            } catch (final InterruptedException e) {
                // Keeps the interrupt flag set and reports the interrupt as a cancel.
                Thread.currentThread().interrupt();
                throw new CanceledException();
            }
            // A failure wins if both were reported.
            if (error != null) {
                throw error;
            }
            return username;
        }

    }

}
