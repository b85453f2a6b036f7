/*
 * Applies a connection result for a ClientConnection, as posted by its a method. It looks up the
 * owner's key in the manager's z map and stops if there is no entry. A failed result goes to the
 * entry's m, and a success marks the owner connecting and asks the client for its remote service.
 */
package ads.internal;

import android.util.Log;

import common.ConnectionResult;

public final class ServiceConnectTask implements Runnable {
    public final ConnectionResult result;
    public final ClientConnection owner;

    public ServiceConnectTask(ClientConnection owner, ConnectionResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        com.google.android.gms.common.api.internal.d_2 apiManager = this.owner.manager.z.get(this.owner.apiKey);
        if (apiManager == null) {
            return;
        }
        ConnectionResult connectionResult = this.result;
        if (!connectionResult.isSuccess()) {
            apiManager.m(connectionResult, null);
            return;
        }
        this.owner.connecting = true;
        // A client that needs sign-in waits until a sign-in client is set and then uses the stored
        // scopes; other clients use their own scopes.
        if (this.owner.service.requiresSignIn()) {
            ClientConnection connection = this.owner;
            if (connection.connecting && connection.signInClient != null) {
                connection.service.getRemoteService(connection.signInClient, connection.scopes);
                return;
            }
            return;
        }
        try {
            ClientConnection connection = this.owner;
            connection.service.getRemoteService(null, connection.service.getScopes());
        } catch (SecurityException e) {
            Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
            this.owner.service.disconnect("Failed to get service from broker.");
            apiManager.m(new ConnectionResult(10), null);
        }
    }
}
