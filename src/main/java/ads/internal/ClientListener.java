/*
 * Holds one manager entry so that SignOutDisconnect, given this listener, can reach that entry's
 * client.
 */
package ads.internal;

public final class ClientListener implements com.google.android.gms.common.internal.a_2.e_2 {
    public final com.google.android.gms.common.api.internal.d_2 apiManager;

    public ClientListener(com.google.android.gms.common.api.internal.d_2 apiManager) {
        this.apiManager = apiManager;
    }

}
