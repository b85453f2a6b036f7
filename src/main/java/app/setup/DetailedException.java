/*
 * Checked exception whose message-taking constructors reject a null or empty message through
 * Preconditions, after the superclass has already stored it.
 */
package app.setup;

import com.google.android.gms.common.internal.Preconditions;

public class DetailedException extends Exception {
    /**
     * This constructor skips that check and leaves the message null.
     */
    @Deprecated
    public DetailedException() {
    }

    public DetailedException(String message) {
        super(message);
        Preconditions.checkNotEmpty(message, "Detail message must not be empty");
    }

    public DetailedException(String message, Throwable cause) {
        super(message, cause);
        Preconditions.checkNotEmpty(message, "Detail message must not be empty");
    }
}
