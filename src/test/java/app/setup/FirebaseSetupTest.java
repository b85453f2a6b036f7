/*
 * Starts a named FirebaseApp with minimal options. It then checks the data collection setting that
 * ContextProvider hands out and the values the two SDK level resolvers read.
 */
package app.setup;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.internal.DataCollectionConfigStorage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirebaseSetupTest {
    @Test
    public void keepsTheDataCollectionSettingAndReadsTheSdkLevels() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseApp app = FirebaseApp.initializeApp(context,
                new FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("p").build(), "libs");
        DataCollectionConfigStorage storage = (DataCollectionConfigStorage) new ContextProvider(app, context).get();
        assertTrue(storage.isEnabled());
        // After collection is turned off here, a storage from a fresh provider also reads false.
        storage.setEnabled(false);
        assertFalse(((DataCollectionConfigStorage) new ContextProvider(app, context).get()).isEnabled());
        // Called only to show it runs without throwing; no effect is asserted.
        new DataCollectionCallback(app).onBackgroundStateChanged(false);
        // Both resolvers return the application info's SDK level as a decimal string.
        assertEquals(String.valueOf(context.getApplicationInfo().targetSdkVersion), TargetSdkResolver.targetSdkVersionResolver.extract(context));
        assertEquals(String.valueOf(context.getApplicationInfo().minSdkVersion), MinSdkResolver.INSTANCE.extract(context));
    }
}
