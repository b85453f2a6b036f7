/*
 * Remaps the channels of 16-bit PCM audio. configure() adopts channelMap as outputMap and records
 * the input format. queueInput() copies each frame's selected samples, in map order, into a
 * reusable direct buffer, and getOutput() hands that buffer out once. The processor reports itself
 * active when the map changes the channel count or moves a channel, and queueEndOfStream(),
 * flush() and reset() clear the end flag and state in widening steps.
 */
package ixrolin;

import android.media.AudioFormat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public final class ChannelMappingAudioProcessor implements AudioBufferProcessor {
    public boolean active;
    public int[] channelMap;
    public ByteBuffer outputBuffer;
    /**
     * Both buffers start as the shared EMPTY_BUFFER. isEnded() compares pendingOutput against it
     * by identity.
     */
    public ByteBuffer pendingOutput = outputBuffer = AudioBufferProcessor.EMPTY_BUFFER;
    public boolean inputEnded;
    /**
     * -1 marks an unconfigured format. reset() restores this value so that the next configure()
     * sees a change.
     */
    public int inputChannelCount = -1;
    public int inputSampleRate = -1;
    public int[] outputMap;

    @Override
    public final int getOutputEncoding() {
        return AudioFormat.ENCODING_PCM_16BIT;
    }

    @Override
    public final void queueEndOfStream() {
        this.inputEnded = true;
    }

    @Override
    public final ByteBuffer getOutput() {
        // The pending buffer is handed out once and then replaced by EMPTY_BUFFER, so a second
        // call before more input returns an empty buffer and not the same samples again.
        ByteBuffer byteBuffer = this.pendingOutput;
        this.pendingOutput = AudioBufferProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        // Each frame holds inputChannelCount 2-byte samples. With 4 input channels and 16 bytes
        // remaining, frameCount is 2; with outputMap {1, 0}, outputSize is 2 * 2 * 2 = 8 bytes.
        int frameCount = (limit - position) / (this.inputChannelCount * 2);
        int outputSize = frameCount * this.outputMap.length * 2;
        // The existing buffer is reused when it is large enough. Otherwise a direct buffer in
        // native byte order is allocated.
        if (this.outputBuffer.capacity() < outputSize) {
            this.outputBuffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
        } else {
            this.outputBuffer.clear();
        }
        while (position < limit) {
            for (int channel : this.outputMap) {
                // The absolute getShort leaves the input position unchanged. For a frame starting
                // at byte 16, channel 2 is read from bytes 20 and 21.
                this.outputBuffer.putShort(inputBuffer.getShort((channel * 2) + position));
            }
            position += this.inputChannelCount * 2;
        }
        // Marks the whole input as consumed, because the loop never moved its position.
        inputBuffer.position(limit);
        // Flips the buffer from writing to reading, so the caller of getOutput() sees exactly the
        // bytes written.
        this.outputBuffer.flip();
        this.pendingOutput = this.outputBuffer;
    }

    @Override
    public final void reset() {
        this.flush();
        this.outputBuffer = AudioBufferProcessor.EMPTY_BUFFER;
        this.inputChannelCount = -1;
        this.inputSampleRate = -1;
        this.outputMap = null;
        this.active = false;
    }

    @Override
    public final boolean configure(int sampleRate, int channelCount, int encoding) throws AudioFormatException {
        // The old outputMap is compared before it is overwritten. Arrays.equals accepts nulls, so
        // a map going to or from null also counts as a change.
        boolean indicesChanged = !Arrays.equals(this.channelMap, this.outputMap);
        this.outputMap = this.channelMap;

        // Without a map, the processor is inactive and the format is not recorded.
        // getOutputChannelCount() then falls back to inputChannelCount.
        if (this.outputMap == null) {
            this.active = false;
            return indicesChanged;
        }

        if (encoding != AudioFormat.ENCODING_PCM_16BIT) {
            throw new AudioFormatException(sampleRate, channelCount, encoding);
        }

        // With the same map and format as before, configure() returns false so that callers can
        // skip reconfiguring.
        if (!indicesChanged && this.inputSampleRate == sampleRate && this.inputChannelCount == channelCount) {
            return false;
        }

        this.inputSampleRate = sampleRate;
        this.inputChannelCount = channelCount;
        // The processor starts active if the output channel count differs, then the loop adds any
        // moved channel. For a 2-channel input, map {1, 0} is active because index 0 maps to 1,
        // while {0, 1} stays inactive.
        this.active = channelCount != this.outputMap.length;

        for (int i = 0; i < this.outputMap.length; i++) {
            int channelIndex = this.outputMap[i];
            // An index beyond the input channels throws, after the new sample rate and channel
            // count have already been stored.
            if (channelIndex >= channelCount) {
                throw new AudioFormatException(sampleRate, channelCount, AudioFormat.ENCODING_PCM_16BIT);
            }
            this.active |= (channelIndex != i);
        }

        return true;
    }

    @Override
    public final void flush() {
        this.pendingOutput = AudioBufferProcessor.EMPTY_BUFFER;
        this.inputEnded = false;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final boolean isEnded() {
        // The stream counts as ended only once end of input was queued and the last output has
        // been taken by getOutput().
        return this.inputEnded && this.pendingOutput == AudioBufferProcessor.EMPTY_BUFFER;
    }

    @Override
    public final int getOutputChannelCount() {
        return this.outputMap == null ? this.inputChannelCount : this.outputMap.length;
    }
}
