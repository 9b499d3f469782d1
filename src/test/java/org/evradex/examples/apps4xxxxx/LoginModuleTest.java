/*
 * Drives the login module end to end through the Spring container and real Swing frames. Each
 * module call blocks until the form answers, so it runs on a single-thread executor. Meanwhile the
 * test thread polls for the visible login frame, fills in the fields on the event thread and
 * clicks a button by its text. The tests check the returned name and that a shown name is reused.
 * They also check that a wrong password keeps the frame open with a message, and that Cancel
 * throws CanceledException and disposes the frame.
 */
package org.evradex.examples.apps4xxxxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.evradex.apps4j.base.CanceledException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class LoginModuleTest {

    /**
     * One worker thread runs one blocking login at a time.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private AnnotationConfigApplicationContext context;

    private LoginModule module;

    @Before
    public void setUp() {
        context = new AnnotationConfigApplicationContext(LoginExample.class.getPackage().getName());
        module = context.getBean(LoginModule.class);
    }

    @After
    public void tearDown() {
        // Interrupts a login still waiting before the container closes. The module's listener
        // turns the interrupt into CanceledException, so the worker ends.
        executor.shutdownNow();
        context.close();
    }

    /**
     * withPrevious picks the overload: login(null, false) calls login(), and login("alice", true)
     * calls login(String).
     */
    private Future<String> login(final String previousUser, final boolean withPrevious) {
        return executor.submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return withPrevious ? module.login(previousUser) : module.login();
            }
        });
    }

    /**
     * Polls up to 100 times at 100 ms intervals, about ten seconds. isShowing skips frames that
     * earlier logins disposed but getFrames still lists.
     */
    private static Frame window() throws Exception {
        for (int i = 0; i < 100; i++) {
            for (final Frame frame : Frame.getFrames()) {
                if (frame.isShowing() && "Login Example Dialog".equals(frame.getTitle())) {
                    return frame;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no login window");
    }

    /**
     * Matches the exact class rather than instanceof, so subclasses are skipped. A match is not
     * searched inside. The search is depth-first in component order, so get(0) is the first such
     * component.
     */
    private static <T extends Component> List<T> find(final Container root, final Class<T> type) {
        final List<T> found = new ArrayList<T>();
        for (final Component child : root.getComponents()) {
            if (child.getClass() == type) {
                found.add(type.cast(child));
            } else if (child instanceof Container) {
                found.addAll(find((Container) child, type));
            }
        }
        return found;
    }

    /**
     * On the event thread: fills in "alice" for an empty user name, types the password, presses the button. Returns
     * the user name that the window showed.
     */
    private static String submit(final Frame frame, final String password, final String button) throws Exception {
        // A one-element array carries the text out of the anonymous Runnable, which can only
        // capture final locals.
        final String[] username = new String[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                final JTextField usernameField = find(frame, JTextField.class).get(0);
                username[0] = usernameField.getText();
                // An empty field means no previous user was shown, so a fixed name is typed in.
                if (username[0].isEmpty()) {
                    usernameField.setText("alice");
                }
                find(frame, JPasswordField.class).get(0).setText(password);
                // Clicks every button whose text equals the requested label.
                for (final JButton candidate : find(frame, JButton.class)) {
                    if (candidate.getText().equals(button)) {
                        candidate.doClick();
                    }
                }
            }
        });
        return username[0];
    }

    @Test
    public void loginReturnsTheNameAndShowsItNextTime() throws Exception {
        final Future<String> first = login(null, false);
        // The first window shows an empty name. The future then yields the name that submit typed.
        assertEquals("", submit(window(), "test", "OK"));
        assertEquals("alice", first.get(10, TimeUnit.SECONDS));
        // Passes the name just returned and expects the window to show it already filled in.
        final Future<String> second = login("alice", true);
        assertEquals("alice", submit(window(), "test", "OK"));
        assertEquals("alice", second.get(10, TimeUnit.SECONDS));
    }

    @Test
    public void wrongPasswordShowsMessageAndKeepsWaiting() throws Exception {
        final Future<String> result = login(null, false);
        final Frame frame = window();
        submit(frame, "wrong", "OK");
        final List<String> texts = new ArrayList<String>();
        for (final JLabel label : find(frame, JLabel.class)) {
            texts.add(label.getText());
        }
        assertTrue(texts.toString(), texts.contains("INVALID USERNAME OR PASSWORD"));
        assertTrue(frame.isShowing());
        // Not done means the worker is still blocked waiting for an answer after the rejected
        // password.
        assertFalse(result.isDone());
        submit(frame, "test", "OK");
        assertEquals("alice", result.get(10, TimeUnit.SECONDS));
    }

    @Test
    public void cancelThrowsAndClosesTheWindow() throws Exception {
        final Future<String> result = login(null, false);
        final Frame frame = window();
        // An empty password is typed, but only the Cancel button is pressed.
        submit(frame, "", "Cancel");
        try {
            result.get(10, TimeUnit.SECONDS);
            fail("login returned");
        } catch (final ExecutionException e) {
            assertTrue(e.getCause() instanceof CanceledException);
        }
        // Not displayable means the frame was disposed, not just hidden.
        assertFalse(frame.isDisplayable());
    }

}
