package org.evradex.examples.apps4xxxxx;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Named;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.evradex.apps4j.base.Controller;
import org.evradex.apps4j.base.WindowManager;

/**
 * Window manager that shows each controller in a Swing frame.
 */
@Named("windowManager")
public class WindowManagerImpl implements WindowManager {

    /**
     * One frame per controller. A HashMap is not thread safe, so call open and close from one
     * thread.
     */
    private final Map<Controller<?>, JFrame> frames = new HashMap<Controller<?>, JFrame>();

    @Override
    public final void open(final Controller<?> controller, final String title) {
        final JFrame frame = new JFrame(title);
        // Only the controller closes the window, so a waiting caller always gets an answer.
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // The controller UI must be an AWT Component, or this cast throws ClassCastException.
        frame.getContentPane().add((Component) controller.getControllerUI());
        frame.pack();
        // Null centers the frame on the screen.
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
        frames.put(controller, frame);
    }

    @Override
    public final void close(final Controller<?> controller) {
        // Removed first, so a second close does nothing.
        final JFrame frame = frames.remove(controller);
        if (frame != null) {
            frame.dispose();
        }
    }

}
