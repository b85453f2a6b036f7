/*
 * Checked exception for a failed AudioTrack write; its message carries the numeric error code.
 */
package ixrolin;

import strings.StringConcat;

public final class AudioTrackWriteException extends Exception {
    public AudioTrackWriteException(int errorCode) {
        super(StringConcat.join(36, "AudioTrack write failed: ", errorCode));
    }
}
