package app.setup;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import config.ConfigStorage;
import events.EventPublisher;
import provider.ValueProvider;

public final class ContextProvider implements ValueProvider {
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
        return new ConfigStorage(context, app.c(), app.d.a(EventPublisher.class));
    }
}
