package org.evradex.apps4j.base;

/**
 * The user canceled an action.
 */
public class CanceledException extends Exception {

    /**
     * Fixed serial version so serialized instances stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Default constructor.
     */
    public CanceledException() {
        super();
    }

}
