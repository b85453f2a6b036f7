/*
 * Connects to a remote service by giving RemoteServiceClient its interface descriptor, start
 * action and minimum version. It turns the binder it receives into a GassServiceProxy, reusing an
 * in-process interface when that is already one. getGassService() returns the connected service
 * cast to that proxy type.
 */
package ixrolin;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import services.RemoteServiceClient;

public final class GassServiceClient extends RemoteServiceClient {
    public final int serviceVersion;

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.gass.internal.IGassService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.gass.START";
    }

    @Override
    public final int getMinApkVersion() {
        // Returns the version passed to the constructor rather than a fixed value.
        return serviceVersion;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        // A null binder yields a null interface instead of a proxy.
        if (binder == null) {
            return null;
        }

        // queryLocalInterface returns an object when the binder is in-process. It is reused only
        // if it is already a GassServiceProxy; otherwise the binder gets a new proxy.
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.gass.internal.IGassService");
        if (iInterface instanceof GassServiceProxy) {
            return (GassServiceProxy) iInterface;
        }

        return new GassServiceProxy(binder);
    }

    public final GassServiceProxy getGassService() throws DeadObjectException {
        // The result of getService() is cast to GassServiceProxy, and the declared
        // DeadObjectException is passed on to the caller.
        return (GassServiceProxy) getService();
    }

    public GassServiceClient(Context context, Looper looper,
            com.google.android.gms.common.internal.a_2.a_3 connectionCallbacks,
            com.google.android.gms.common.internal.a_2.b_2 connectionFailedListener, int version) {
        super(context, looper, 116, connectionCallbacks, connectionFailedListener);
        this.serviceVersion = version;
    }
}
