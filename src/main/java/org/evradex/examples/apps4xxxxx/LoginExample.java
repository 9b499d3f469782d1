package org.evradex.examples.apps4xxxxx;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.evradex.apps4j.base.CanceledException;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Starts the login module: logs in, then logs in again with the same user name.
 */
public final class LoginExample {

    private LoginExample() {
    }

    /**
     * Creates the container over this package and asks the login module for a user twice.
     * 
     * @param args
     *            Not used.
     */
    public static void main(final String[] args) {
        // Console logging at INFO, so TRACE and DEBUG lines stay hidden.
        BasicConfigurator.configure();
        Logger.getRootLogger().setLevel(Level.INFO);
        // Scans this package for the @Named beans.
        final AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(
                LoginExample.class.getPackage().getName());
        try {
            final LoginModule module = context.getBean(LoginModule.class);
            final String username = module.login();
            System.out.println("LOGGED IN: " + username);
            // The second login gets the first name, so the form opens with it filled in.
            System.out.println("LOGGED IN: " + module.login(username));
        } catch (final CanceledException e) {
            System.out.println("CANCELED");
        } finally {
            context.close();
        }
    }

}
