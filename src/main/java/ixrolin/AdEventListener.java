/*
 * Callback contract for ad events, with separate start and stop notifications.
 */
package ixrolin;

public interface AdEventListener {

    void onEventReceived(AdEventData event);

    void onStart();

    void onStop();
}
