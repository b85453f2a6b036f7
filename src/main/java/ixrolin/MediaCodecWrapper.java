/*
 * Adapts a MediaCodec to the CodecWrapper interface using calls that do not block. Below API 21 it
 * caches the codec's input and output buffer arrays and serves buffers from them by index; from
 * API 21 on it asks the codec for each buffer directly. Most other methods forward straight to the
 * codec, and release drops the cached arrays before releasing the codec.
 */
package ixrolin;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;

import java.nio.ByteBuffer;

public final class MediaCodecWrapper implements CodecWrapper {
    public final MediaCodec codec;
    /**
     * Both arrays are set only below API 21; they stay null on newer devices and after release.
     */
    public ByteBuffer[] inputBuffers;
    public ByteBuffer[] outputBuffers;

    public MediaCodecWrapper(MediaCodec mediaCodec) {
        codec = mediaCodec;
        // The input array is captured only here; the output array is also refreshed in
        // dequeueOutputBuffer when the codec reports a change.
        if (DeviceInfo.sdkInt < 21) {
            inputBuffers = mediaCodec.getInputBuffers();
            outputBuffers = mediaCodec.getOutputBuffers();
        }
    }

    @Override
    public final ByteBuffer getInputBuffer(int index) {
        if (DeviceInfo.sdkInt >= 21) {
            return codec.getInputBuffer(index);
        }
        // Below API 21 the index must fall inside the cached array, otherwise
        // ArrayIndexOutOfBoundsException is thrown.
        return inputBuffers[index];
    }
    @Override
    public final ByteBuffer getOutputBuffer(int index) {
        if (DeviceInfo.sdkInt >= 21) {
            return codec.getOutputBuffer(index);
        }
        return outputBuffers[index];
    }
    @Override
    public final void queueSecureInputBuffer(int index, int offset, CryptoData info, long presentationTimeUs, int flags) {
        // Passes the framework CryptoInfo held inside info, so info must not be null.
        codec.queueSecureInputBuffer(index, offset, info.frameworkCryptoInfo, presentationTimeUs, flags);
    }
    @Override
    public final void setOutputSurface(Surface surface) {
        codec.setOutputSurface(surface);
    }

    @Override
    public final void flush() {
        codec.flush();
    }

    @Override
    public final void release() {
        // The cached arrays are dropped before the codec is released, so no buffer references
        // remain in this wrapper afterwards.
        inputBuffers = null;
        outputBuffers = null;
        codec.release();
    }

    @Override
    public final boolean isSecure() {
        // Reports false regardless of the codec.
        return false;
    }
    @Override
    public final int dequeueOutputBuffer(MediaCodec.BufferInfo info) {
        int index;
        // A timeout of 0 never blocks. The loop retries until it gets a buffer index or another
        // status. Below API 21 it also refreshes the cached output array on each retry.
        do {
            index = codec.dequeueOutputBuffer(info, 0L);
            if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED && DeviceInfo.sdkInt < 21) {
                outputBuffers = codec.getOutputBuffers();
            }
        } while (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED);
        // The result is a buffer index or any negative status other than
        // INFO_OUTPUT_BUFFERS_CHANGED, such as INFO_TRY_AGAIN_LATER when no output is ready.
        return index;
    }
    @Override
    public final int dequeueInputBuffer() {
        // A zero timeout returns at once; a negative result means no input buffer was free.
        return codec.dequeueInputBuffer(0L);
    }

    @Override
    public final MediaFormat getOutputFormat() {
        return codec.getOutputFormat();
    }

    @Override
    public final void setVideoScalingMode(int scalingMode) {
        codec.setVideoScalingMode(scalingMode);
    }

    @Override
    public final void setParameters(Bundle params) {
        codec.setParameters(params);
    }

    @Override
    public final void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
    }

    @Override
    public final void releaseOutputBuffer(int index, boolean render) {
        codec.releaseOutputBuffer(index, render);
    }

    @Override
    public final void releaseOutputBufferAtTime(int index, long renderTimestampNs) {
        // Uses the timestamped overload, which renders the buffer to the output surface at the
        // given system time in nanoseconds.
        codec.releaseOutputBuffer(index, renderTimestampNs);
    }
}
