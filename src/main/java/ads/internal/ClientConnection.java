/*
 * Per-key connection state for one API client, tied to a manager. The connection result callback
 * posts a ServiceConnectTask through the manager, and onSignInFailed disconnects the client of the
 * matching entry. The constructor starts with no scopes, no sign-in client and connecting false,
 * which ServiceConnectTask reads.
 */
package ads.internal;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import api.Api;
import common.ConnectionResult;
import connection.AccountAccessor;
import text.StringConcat;

public final class ClientConnection implements com.google.android.gms.common.internal.a_2.c_2, SignInFailureListener {
    public final ClientKey<?> apiKey;
    public final Api.Client service;
    public Set<Scope> scopes;
    public AccountAccessor signInClient;
    public boolean connecting;
    public final com.google.android.gms.common.api.internal.b_2 manager;

    @Override
    public final void a(ConnectionResult result) {
        manager.C.post(new ServiceConnectTask(this, result));
    }

    public final void onSignInFailed(ConnectionResult result) {
        com.google.android.gms.common.api.internal.d_2 apiManager = manager.z.get(apiKey);
        if (apiManager != null) {
            com.google.android.gms.common.internal.d_2.c(apiManager.C.C);
            Api.Client service = apiManager.r;
            String name = service.getClass().getName();
            String resultText = String.valueOf(result);
            // Capacity 25 is the length of the two fixed parts: "onSignInFailed for " (19) and "
            // with " (6).
            service.disconnect(StringConcat.build(new StringBuilder(name.length() + 25 + resultText.length()), "onSignInFailed for ", name, " with ", resultText));
            apiManager.m(result, null);
        }
    }

    public ClientConnection(com.google.android.gms.common.api.internal.b_2 manager, Api.Client service, ClientKey apiKey) {
        this.manager = manager;
        signInClient = null;
        scopes = null;
        connecting = false;
        this.service = service;
        this.apiKey = apiKey;
    }
}
