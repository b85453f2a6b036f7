/*
 * Walks the app from launch one activity at a time over a bounded number of steps. Each step
 * builds at most one pending activity and saves its screen. It then advances the main looper half
 * a second and asks every activity opened so far for one it started, which becomes the next to
 * build.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on its host, Robolectric: the application from the manifest, the LAUNCHER activity,
 * the main looper run in steps, each started activity followed; every screen that shows gets its visible
 * texts and a PNG of its window under target/screens. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        localserver.LocalServer.start();
        File out = new File("target/screens");
        out.mkdirs();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the manifest has no launcher activity; then no
        // screen is written and the steps only idle the looper.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Activity> open = new ArrayList<>();
        int screen = 0;
        // Read from the start.steps system property; 40 when it is unset or not a number.
        int steps = Integer.getInteger("start.steps", 40);
        for (int step = 0; step < steps; step++) {
            if (intent != null) {
                Class<? extends Activity> cls =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                open.add(activity);
                ShadowLooper.idleMainLooper();
                // Names follow opening order, e.g. the third screen, of a class named Main,
                // becomes 03-Main.txt and 03-Main.png.
                write(activity, new File(out, String.format("%02d-%s", ++screen, cls.getSimpleName())));
                // An ad page is closed as its user would: the back key.
                if (activity instanceof com.google.android.gms.ads.AdActivity) {
                    activity.onBackPressed();
                }
                // Cleared so the same activity isn't built again on the next step.
                intent = null;
            }
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            for (Activity a : open) {
                // getNextStartedActivity removes what it returns, so if two activities each
                // started one in the same step, the later in the list wins and the other is lost.
                Intent next = shadowOf(a).getNextStartedActivity();
                // Intents without a component, such as implicit ones, are skipped because the
                // build above needs a class name.
                if (next != null && next.getComponent() != null) {
                    intent = next;
                }
            }
        }
    }

    private static void write(Activity activity, File base) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        try (PrintWriter w = new PrintWriter(base.getPath() + ".txt", "UTF-8")) {
            texts.forEach(w::println);
        }
        System.out.println("screen " + base.getName() + ": " + texts);
        // A window that was never laid out has width or height 0, which createBitmap rejects, so
        // each is clamped to 1.
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(base.getPath() + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    /**
     * An INVISIBLE or GONE view hides its whole subtree, even VISIBLE children; empty texts are
     * skipped, and Buttons count because they are TextViews.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
