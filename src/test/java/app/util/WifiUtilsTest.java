/*
 * Exercises the helpers exposed from WifiUtilsKt. Text written through a buffered okio sink comes
 * back through a buffered source, both over an in-memory Buffer and over a loopback socket pair.
 * The seeded random, the integer base-2 logarithm and the animator helper are checked against
 * known values.
 */
package app.util;

import android.app.Application;
import static org.junit.Assert.assertEquals;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import kotlin.random.RandomKt;
import okio.Buffer;
import okio.BufferedSink;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WifiUtilsTest {
    @Test
    public void okioRandomLog2AndAnimatorHelpers() throws Exception {
        Buffer target = new Buffer();
        BufferedSink sink = WifiUtilsKt.buffer(target);
        sink.writeUtf8("hi").flush();
        assertEquals("hi", WifiUtilsKt.bufferedSource(target).readUtf8());
        // A backlog of 1 on the loopback address is enough for the single client, and the client's
        // connect is queued before accept takes it.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket client = new Socket(server.getInetAddress(), server.getLocalPort());
             Socket accepted = server.accept()) {
            BufferedSink out = WifiUtilsKt.buffer(WifiUtilsKt.socketSink(client));
            out.writeUtf8("ping\n").flush();
            // readUtf8LineStrict needs the trailing newline that was written, so the flush must
            // reach the peer before this read.
            assertEquals("ping", WifiUtilsKt.bufferedSource(WifiUtilsKt.socketSource(accepted)).readUtf8LineStrict());
        }
        // With the same seed, seededRandom must give the same first value as Kotlin's
        // Random(seed).
        assertEquals(RandomKt.Random(42L).nextInt(), WifiUtilsKt.seededRandom(42L).nextInt());
        // floor(log2(9)) is 3 because 8 <= 9 < 16; zero has no logarithm and yields -1.
        assertEquals(3, WifiUtilsKt.log2Floor(9));
        assertEquals(-1, WifiUtilsKt.log2Floor(0));
        ValueAnimator item = ValueAnimator.ofInt(0, 1);
        item.setStartDelay(100);
        item.setDuration(300);
        List<Animator> items = new ArrayList<>();
        items.add(item);
        AnimatorSet set = new AnimatorSet();
        WifiUtilsKt.playAllAfterLongest(set, items);
        // The start delay of 100 plus the duration of 300 gives 400, and the set then holds two
        // children, one more than the list passed in.
        assertEquals(400, items.get(0).getDuration());
        assertEquals(2, set.getChildAnimations().size());
    }
}
