/*
 * Checked exception that wraps an IOException or RuntimeException as its cause, passing a null
 * message to the superclass.
 */
package ixrolin;

import java.io.IOException;

public final class SignalException extends Exception {
    public SignalException(Throwable cause) {
        super(null, cause);
    }

    public static SignalException fromIOException(IOException exception) {
        return new SignalException(exception);
    }

    public static SignalException fromRuntimeException(RuntimeException exception) {
        return new SignalException(exception);
    }
}
