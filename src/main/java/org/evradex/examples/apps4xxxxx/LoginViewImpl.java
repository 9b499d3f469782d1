/*
 * Builds a Swing login form: a two-by-two grid of labels and fields sits above a message label and
 * an OK/Cancel button row. OK takes the password, clears its field and passes the user name and
 * password to the injected controller's verify; Cancel calls the controller's cancel. setUsername
 * and setMessage change what the form shows, and getViewUI hands out the panel for a window to
 * display.
 */
package org.evradex.examples.apps4xxxxx;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.inject.Inject;
import javax.inject.Named;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.springframework.context.annotation.Lazy;

/**
 * Swing panel for the login form.
 */
@Named("loginView")
@Lazy
public class LoginViewImpl implements LoginView {

    private final JPanel panel = new JPanel(new BorderLayout());

    private final JTextField usernameField = new JTextField(20);

    private final JPasswordField passwordField = new JPasswordField(20);

    private final JLabel messageLabel = new JLabel();

    /**
     * Field injection sets this only after the constructor has run, but the button listeners read
     * it only when clicked, so it is set by then.
     */
    @Inject
    private LoginController controller;

    /**
     * Creates the form.
     */
    public LoginViewImpl() {
        // Two rows of two cells, filled in the order added: each label sits left of its field.
        final JPanel fields = new JPanel(new GridLayout(2, 2));
        fields.add(new JLabel("User name:"));
        fields.add(usernameField);
        fields.add(new JLabel("Password:"));
        fields.add(passwordField);
        final JButton okButton = new JButton("OK");
        okButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                // The password is read and the field cleared before the controller runs, so a
                // second attempt after a rejected one starts with an empty password field.
                final char[] password = passwordField.getPassword();
                passwordField.setText("");
                controller.verify(usernameField.getText(), password);
            }
        });
        final JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                controller.cancel();
            }
        });
        final JPanel buttons = new JPanel();
        buttons.add(okButton);
        buttons.add(cancelButton);
        // The fields go at the top, the message in the middle and the buttons at the bottom.
        panel.add(fields, BorderLayout.NORTH);
        panel.add(messageLabel, BorderLayout.CENTER);
        panel.add(buttons, BorderLayout.SOUTH);
    }

    @Override
    public final void setUsername(final String username) {
        usernameField.setText(username);
    }

    @Override
    public final void setMessage(final String message) {
        messageLabel.setText(message);
        // Resizes an open window so that the whole message shows.
        final Window window = SwingUtilities.getWindowAncestor(panel);
        // The panel has no window ancestor before a window shows it. In that case only the label
        // text changes.
        if (window != null) {
            window.pack();
        }
    }

    @Override
    public final Object getViewUI() {
        return panel;
    }

}
