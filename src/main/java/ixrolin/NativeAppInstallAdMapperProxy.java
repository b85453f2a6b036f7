/*
 * Binder proxy that reads the parts of a native app-install ad mapper from a remote object. Each
 * getter sends data from obtainData through transactAndReadReply with its own transaction code and
 * decodes the reply as an interface, an object reference or a Bundle. Interface and Bundle getters
 * recycle the reply themselves, while the object-reference getters hand the reply to
 * ObjectReferenceReader.
 */
package ixrolin;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import binder.BaseProxy;
import dynamic.ObjectReference;
import parcelutil.ObjectReferenceReader;

public final class NativeAppInstallAdMapperProxy extends BaseProxy {
    public NativeAppInstallAdMapperProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.INativeAppInstallAdMapper");
    }

    public final IconInterface getIcon() {
        Parcel reply = transactAndReadReply(19, obtainData());
        // The binder is read and converted before recycle, since a recycled parcel must not be
        // read again.
        IconInterface icon = IconInterfaceStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return icon;
    }

    public final ImageInterface getImage() {
        Parcel reply = transactAndReadReply(5, obtainData());
        ImageInterface image = ImageInterfaceStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return image;
    }

    public final ObjectReference getMediaView() {
        return ObjectReferenceReader.read(transactAndReadReply(18, obtainData()));
    }

    public final Bundle getExtras() {
        Parcel reply = transactAndReadReply(15, obtainData());
        // The Bundle is built from the reply before the parcel is recycled.
        Bundle bundle = ParcelHelper.createFromParcel(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle;
    }

    public final ObjectReference getPriceView() {
        return ObjectReferenceReader.read(transactAndReadReply(20, obtainData()));
    }

    public final ObjectReference getStoreView() {
        return ObjectReferenceReader.read(transactAndReadReply(21, obtainData()));
    }

    public final AdChoicesInterface getAdChoicesIcon() {
        Parcel reply = transactAndReadReply(17, obtainData());
        AdChoicesInterface adChoices = AdChoicesInterfaceStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return adChoices;
    }
}
