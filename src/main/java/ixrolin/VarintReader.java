/*
 * Reads variable-length integers whose byte count is marked by the position of the first set bit
 * in the leading byte. readVarintFromInput reads that byte, derives the length and then reads the
 * remaining bytes into scratch. decodeVarint then joins the bytes most significant first,
 * optionally clearing the marker bit. readState lets a call that failed partway resume without
 * reading the first byte again.
 */
package ixrolin;

import java.io.IOException;

public final class VarintReader {
    public static final long[] lengthMasks = {128, 64, 32, 16, 8, 4, 2, 1};

    public int readState;
    public int length;

    public final byte[] scratch = new byte[8];

    public static int getLeadingBitLength(int firstByte) {
        // The masks are checked from the high bit down. For 0x40, 128 misses and 64 hits, so the
        // length is 2; a zero byte returns -1.
        for (int i = 0; i < 8; i++) {
            if ((firstByte & lengthMasks[i]) != 0) {
                return i + 1;
            }
        }
        return -1;
    }

    public static long decodeVarint(byte[] sourceArray, int length, boolean removeLengthMask) {
        // For bytes 0x41 0x23 with length 2 and the mask removed, 0x41 loses bit 64 and becomes
        // 0x01, then (0x01 << 8) | 0x23 gives 291.
        long value = sourceArray[0] & 255L;
        if (removeLengthMask) {
            // drop the length marker bit from the first byte
            value &= ~lengthMasks[length - 1];
        }
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (sourceArray[i] & 255L);
        }
        return value;
    }

    /**
     * Returns -1 when input ends before the first byte, and -2 when the length exceeds maximumAllowedLength.
     */
    public long readVarintFromInput(MediaInput input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength) throws IOException, InterruptedException {
        // readState 1 means the first byte and length are already known. If reading the remaining
        // bytes throws, the state stays 1 and the next call continues from there.
        if (readState == 0) {
            if (!input.readFully(scratch, 0, 1, allowEndOfInput)) {
                return -1;
            }

            length = getLeadingBitLength(scratch[0] & 255);
            if (length == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }

            readState = 1;
        }

        // The first byte is already consumed here. readState is reset so that the next call starts
        // on a fresh first byte.
        if (length > maximumAllowedLength) {
            readState = 0;
            return -2;
        }

        if (length != 1) {
            // allowEndOfInput is passed only for the first byte; the remaining bytes are read with
            // false.
            input.readFully(scratch, 1, length - 1, false);
        }

        readState = 0;
        return decodeVarint(scratch, length, removeLengthMask);
    }
}
