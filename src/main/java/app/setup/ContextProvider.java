/*
 * Builds a new DataCollectionConfigStorage on every get call from the held Android context, the
 * app's persistence key and the app's Publisher component. The held FirebaseApp must be able to
 * resolve Publisher by the time get runs.
 */
package app.setup;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.DataCollectionConfigStorage;

public final class ContextProvider implements Provider {
    public final FirebaseApp firebaseApp;
    public final Context context;

    public ContextProvider(FirebaseApp firebaseApp, Context context) {
        this.firebaseApp = firebaseApp;
        this.context = context;
    }

    @Override
    public final Object get() {
        FirebaseApp app = this.firebaseApp;
        Context context = this.context;
        return new DataCollectionConfigStorage(context, app.getPersistenceKey(), app.get(Publisher.class));
    }
}
