/*
 * Disconnects the client of the listener's manager entry, giving as the reason the client's class
 * name followed by " disconnecting because it was signed out."
 */
package ads.internal;

import api.Api;

public final class SignOutDisconnect implements Runnable {
    public final ClientListener owner;

    public SignOutDisconnect(ClientListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Api.Client service = this.owner.apiManager.r;
        String clientName = String.valueOf(service.getClass().getName());
        service.disconnect(clientName.length() != 0 ? clientName.concat(" disconnecting because it was signed out.") : new String(" disconnecting because it was signed out."));
    }
}
