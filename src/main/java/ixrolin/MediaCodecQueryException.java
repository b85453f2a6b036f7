/*
 * Checked exception wrapping the cause when querying media codecs fails.
 */
package ixrolin;

public final class MediaCodecQueryException extends Exception {
    public MediaCodecQueryException(Throwable cause) {
        super("Failed to query underlying media codecs", cause);
    }
}
