/*
 * Deprecated callback that receives an event name and a message string.
 */
package ixrolin;

@Deprecated
public interface LegacyListener {
    void onEvent(String eventName, String message);
}
