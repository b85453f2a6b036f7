/*
 * Creates an asynchronous codec adapter for the codec named in a configuration. It opens a
 * MediaCodec by that name, builds a callback thread and a queueing thread whose labels come from
 * the track type given to the constructor, wraps all three in an AsyncCodecAdapter and initializes
 * it with the configuration's format and surface. On an exception it releases whatever was already
 * created and rethrows.
 */
package ixrolin;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;

import codec.CodecConfiguration;

import java.io.IOException;

public final class AsyncCodecFactory implements CodecAdapterFactory {

    /**
     * Both suppliers are built in the constructor as CallbackThreadFactory and
     * QueueingThreadFactory, and createCodec casts them back to those types to read trackType.
     */
    public final ValueSupplier<HandlerThread> callbackThreadSupplier;
    public final ValueSupplier<HandlerThread> queueingThreadSupplier;
    public final boolean queueingEnabled;

    @Override
    public final AsyncCodecAdapter createCodec(CodecConfiguration configuration) throws IOException {
        String codecName = ((CodecInfo) configuration.codecInfo).name;
        AsyncCodecAdapter codecAdapter = null;
        MediaCodec mediaCodec = null;

        try {
            String traceName = String.valueOf(codecName);
            // A null codec name yields the section name "createCodec:null", since String.valueOf
            // never returns null; an empty name gives the bare prefix.
            TraceUtil.beginSection(traceName.length() != 0 ? "createCodec:".concat(traceName) : new String("createCodec:"));
            mediaCodec = MediaCodec.createByCodecName(codecName);
            String callbackThreadLabel = AsyncCodecAdapter.createThreadLabel(
                    ((CallbackThreadFactory) callbackThreadSupplier).trackType, "ExoPlayer:MediaCodecAsyncAdapter:");
            HandlerThread callbackThread = new HandlerThread(callbackThreadLabel);
            String queueingThreadLabel = AsyncCodecAdapter.createThreadLabel(
                    ((QueueingThreadFactory) queueingThreadSupplier).trackType, "ExoPlayer:MediaCodecQueueingThread:");
            HandlerThread queueingThread = new HandlerThread(queueingThreadLabel);
            codecAdapter = new AsyncCodecAdapter(mediaCodec,
                    callbackThread,
                    queueingThread,
                    queueingEnabled
            );

            // The trace section covers opening the codec and building the adapter, but not
            // initialize.
            TraceUtil.endSection();
            MediaFormat mediaFormat = (MediaFormat) configuration.mediaFormat;
            Surface surface = (Surface) configuration.surface;
            AsyncCodecAdapter.initialize(codecAdapter, mediaFormat, surface);
            return codecAdapter;

        } catch (Exception e) {
            // If the adapter was built, only the adapter is released; otherwise the raw codec is
            // released if it had been opened, and nothing if createByCodecName itself failed.
            if (codecAdapter == null) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } else {
                codecAdapter.release();
            }
            // Rethrowing the caught Exception compiles without wrapping because the try block can
            // throw only IOException and unchecked exceptions.
            throw e;
        }
    }

    public AsyncCodecFactory(int trackType, boolean queueingEnabled) {
        this.callbackThreadSupplier = new CallbackThreadFactory(trackType);
        this.queueingThreadSupplier = new QueueingThreadFactory(trackType);
        this.queueingEnabled = queueingEnabled;
    }
}
