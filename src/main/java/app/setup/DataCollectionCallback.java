/*
 * Registers a heartbeat with the app's DefaultHeartBeatController when FirebaseApp reports a
 * background-state change with a false flag; a true flag returns without doing anything.
 */
package app.setup;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.util.Objects;

public final class DataCollectionCallback implements FirebaseApp.BackgroundStateChangeListener {
    public final FirebaseApp firebaseApp;

    public DataCollectionCallback(FirebaseApp firebaseApp) {
        this.firebaseApp = firebaseApp;
    }

    @Override
    public final void onBackgroundStateChanged(boolean enabled) {
        FirebaseApp app = this.firebaseApp;
        // A null app fails here with NullPointerException before the flag is even looked at.
        Objects.requireNonNull(app);
        if (enabled) {
            return;
        }
        app.get(DefaultHeartBeatController.class).registerHeartBeat();
    }
}
