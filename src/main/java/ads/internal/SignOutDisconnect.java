package ads.internal;

import api.Api;

/**
 * Disconnects the manager's client, giving a reason that names the client class.
 */
public final class SignOutDisconnect implements Runnable {
    public final ClientListener owner;

    public SignOutDisconnect(ClientListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Api.Client service = this.owner.apiManager.r;
        String valueOf = String.valueOf(service.getClass().getName());
        service.disconnect(valueOf.length() != 0 ? valueOf.concat(" disconnecting because it was signed out.") : new String(" disconnecting because it was signed out."));
    }
}
