/*
 * Exercises small helpers: the Parcel field writer, JSON and index helpers, text writing in a
 * given charset, starting a coroutine and creating a child job. Each check compares exact bytes,
 * positions or values.
 */
package app.support;

import android.app.Application;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import com.google.gson.JsonNull;
import com.google.gson.stream.JsonReader;
import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SupportUtilsTest {
    @Test
    public void writesParcelFieldsWithIdAndLength() {
        Parcel parcel = Parcel.obtain();
        // beginHeader writes 20293 with its upper 16 bits set and leaves room for a length. It
        // returns the position that finishHeader later needs.
        int start = ParcelUtils.beginHeader(parcel, 20293);
        ParcelUtils.writeString(parcel, 2, "hi", false);
        // With the last argument false, a null string writes nothing, which is why the parcel ends
        // right after "hi".
        ParcelUtils.writeString(parcel, 3, null, false);
        ParcelUtils.finishHeader(parcel, start);
        parcel.setDataPosition(0);
        assertEquals(20293 | 0xFFFF0000, parcel.readInt());
        // The length counts only the bytes after the outer 8-byte header.
        assertEquals(parcel.dataSize() - 8, parcel.readInt());
        assertEquals(2 | 0xFFFF0000, parcel.readInt());
        // The field's own 8-byte header follows the outer one, so its length is the size minus 16.
        assertEquals(parcel.dataSize() - 16, parcel.readInt());
        assertEquals("hi", parcel.readString());
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        // Empty input reads as JsonNull rather than failing.
        assertEquals(JsonNull.INSTANCE, ParcelUtils.readJsonElement(new JsonReader(new StringReader(""))));
        assertEquals(1, ParcelUtils.readJsonElement(new JsonReader(new StringReader("{\"a\":1}"))).getAsJsonObject().get("a").getAsInt());
    }

    @Test
    public void startsACoroutineAndHandsItsResultOn() {
        Object[] result = new Object[1];
        Continuation<Object> completion = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
                result[0] = value;
            }
        };
        Function2<Object, Object, Object> block = (receiver, continuation) -> "done:" + receiver;
        // The block returns its value at once, so invokeSafely hands "done:x" straight to the
        // completion.
        CoroutineUtilsKt.invokeSafely(block, "x", completion, null, 0);
        assertEquals("done:x", result[0]);
        assertEquals(java.util.Arrays.asList(1, 2), kotlin.collections.CollectionsKt.toList(DebugUtils.asIterable(SequencesKt.sequenceOf(1, 2))));
    }

    @Test
    public void keepsTheIndexTheCharsetAndTheParent() throws Exception {
        // An index within the size comes back unchanged.
        assertEquals(3, ParcelUtils.checkIndex(3, 5));
        File file = File.createTempFile("text", ".txt");
        // The file holds the UTF-16BE bytes of é, not a UTF-8 encoding.
        MiscUtils.writeText(file, "é", StandardCharsets.UTF_16BE, 0);
        assertArrayEquals("é".getBytes(StandardCharsets.UTF_16BE), Files.readAllBytes(file.toPath()));
        JobImpl parent = new JobImpl(null);
        CompletableJob child = EmptyResultFactory.createEmpty(parent, 0);
        // Cancelling the parent also cancels the job that createEmpty made from it.
        parent.cancel(null);
        assertTrue(child.isCancelled());
    }
}
