/*
 * Coroutine start helpers that hand a start failure to the completion continuation as a failed
 * result, plus a buffered stream copy and an int clamp.
 */
package app.support;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CoroutineUtilsKt {
    /**
     * Reports the exception to completion as a failed Result, then rethrows it; sneakyThrow lets
     * checked throwables through undeclared, so this method never returns normally.
     */
    public static final void resumeWithException(Continuation completion, Throwable exception) {
        try {
            completion.resumeWith(ResultKt.createFailure(exception));
            throw exception;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static long copyTo(InputStream inputStream, OutputStream outputStream, int bufferSize, int mask) throws IOException {
        // Bit 2 of mask swaps in an 8192-byte buffer; a 20000-byte stream is then read as 8192,
        // 8192 and 3616 bytes, and 20000 is returned.
        if ((mask & 2) != 0) {
            bufferSize = 8192;
        }
        byte[] buffer = new byte[bufferSize];
        long copied = 0;
        for (int read = inputStream.read(buffer); read >= 0; read = inputStream.read(buffer)) {
            outputStream.write(buffer, 0, read);
            copied += read;
        }
        return copied;
    }

    public static final void startCoroutineSafely(Continuation<? super Unit> continuation, Continuation<?> completion) {
        try {
            // intercepted attaches the context's dispatcher, and resuming with Unit starts the
            // body there while honoring cancellation.
            DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(continuation), Unit.INSTANCE, null);
            return;
        } catch (Throwable e) {
            resumeWithException(completion, e);
            throw null;
        }
    }

    public static void invokeSafely(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask) {
        try {
            // Builds a coroutine from block with receiver as its receiver and completion as its
            // end, then starts it the same way as startCoroutineSafely.
            DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion)), Unit.INSTANCE, null);
            return;
        } catch (Throwable e) {
            completion.resumeWith(ResultKt.createFailure(e));
            throw e;
        }
    }

    public static int coerceIn(int value, int min, int max) {
        // Clamps value into [min, max]: (15, 0, 10) gives 10 and (-3, 0, 10) gives 0.
        return value < min ? min : value > max ? max : value;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
