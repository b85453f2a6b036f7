/*
 * Checks when AnrReporter records the main thread's stack. The ErrorStates shadow makes
 * getProcessesInErrorState return a static list, filled here with one not-responding entry for
 * this uid before any check runs. The same check then runs twice from another thread, and the
 * recorded stack depends on where the main thread is waiting.
 */
package app.anr;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import com.facebook.AnrProbe;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = AnrReporterTest.ErrorStates.class)
public class AnrReporterTest {
    @Implements(ActivityManager.class)
    public static class ErrorStates {
        static List<ActivityManager.ProcessErrorStateInfo> errors;

        @Implementation
        protected List<ActivityManager.ProcessErrorStateInfo> getProcessesInErrorState() {
            return errors;
        }
    }

    @Test
    public void takesTheMainThreadStackOnlyWhenItHangsInSdkCode() throws InterruptedException {
        ActivityManager.ProcessErrorStateInfo hang = new ActivityManager.ProcessErrorStateInfo();
        hang.condition = ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING;
        hang.uid = Process.myUid();
        hang.shortMsg = "ANR";
        ErrorStates.errors = Collections.singletonList(hang);
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // The check runs while the test thread, which Robolectric treats as the main thread, waits
        // in join. Nothing is recorded, so lastStack stays empty.
        Thread watchdog = new Thread(() -> AnrReporter.INSTANCE.checkMainThreadAnr(am));
        watchdog.start();
        watchdog.join();
        assertEquals("", AnrReporter.INSTANCE.getLastStack());
        // This time the main thread waits inside AnrProbe.waitFor, and the recorded stack holds
        // that frame.
        AnrProbe.waitFor(new Thread(() -> AnrReporter.INSTANCE.checkMainThreadAnr(am)));
        assertTrue(AnrReporter.INSTANCE.getLastStack().contains("com.facebook.AnrProbe.waitFor"));
    }
}
