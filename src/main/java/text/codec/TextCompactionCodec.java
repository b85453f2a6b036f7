/*
 * Turns text, raw bytes or digit strings into sequences of numeric code words appended to a
 * StringBuilder, one char per code word. encodeText walks characters through four submodes and
 * packs value pairs base 30. encodeBytes turns six-byte groups into five base-900 digits.
 * encodeNumeric turns digit groups into base-900 digits. Lookup tables are indexed by character
 * value, so looked-up characters must be below 128.
 */
package text.codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class TextCompactionCodec {
    public static final byte[] ALPHA_CHARS = {};
    /**
     * Reverse lookup from a 7-bit character to its position in ALPHA_CHARS, holding -1 where the
     * character is absent; it is filled in the static block below.
     */
    public static final byte[] ALPHA_INDEX;
    public static final byte[] PUNCT_CHARS = {};
    public static final byte[] PUNCT_INDEX;
    public static final Charset DEFAULT_CHARSET = StandardCharsets.ISO_8859_1;

    static {
        int punctPos = 0;
        ALPHA_INDEX = new byte[128];
        Arrays.fill(ALPHA_INDEX, (byte) -1);
        int alphaPos = 0;
        while (true) {
            if (alphaPos >= ALPHA_CHARS.length) {
                break;
            }
            byte b = ALPHA_CHARS[alphaPos];
            // Only positive bytes are indexed: a negative byte cannot index the 128-entry table,
            // and zero is skipped as well.
            if (b > 0) {
                ALPHA_INDEX[b] = (byte) alphaPos;
            }
            alphaPos++;
        }
        PUNCT_INDEX = new byte[128];
        Arrays.fill(PUNCT_INDEX, (byte) -1);
        while (true) {
            if (punctPos >= PUNCT_CHARS.length) {
                break;
            }
            byte punct = PUNCT_CHARS[punctPos];
            if (punct > 0) {
                PUNCT_INDEX[punct] = (byte) punctPos;
            }
            punctPos++;
        }
    }

    /**
     * Encodes length characters of text from offset, starting in submode current, and appends the
     * packed code words to result. It returns the submode in force after the last character, so
     * the next call can continue from it.
     */
    public static int encodeText(CharSequence text, int offset, int length, StringBuilder result, int current) {
        StringBuilder stringBuilder = new StringBuilder(length);
        int i = 0;
        // A submode switch re-reads the same character without advancing i.
        while (true) {
            int position = offset + i;
            int codePoint = text.charAt(position);
            byte b;
            char c;
            // Submodes: 0 is upper-case letters and space, 1 is lower-case letters and space, 2 is
            // the ALPHA_CHARS table and 3 is the PUNCT_CHARS table.
            if (current != 0) {
                if (current != 1) {
                    if (current != 2) {
                        // punctuation submode
                        if (PUNCT_INDEX[codePoint] == -1) {
                            // A character absent from the punctuation table emits 29, drops back
                            // to submode 0, and is then retried there.
                            stringBuilder.append((char) 29);
                            current = 0;
                            continue;
                        }
                        b = PUNCT_INDEX[codePoint];
                    } else if (isAlphaTableChar((char) codePoint)) {
                        b = ALPHA_INDEX[codePoint];
                    } else {
                        if (isUpperOrSpace((char) codePoint)) {
                            stringBuilder.append((char) 28);
                            current = 0;
                            continue;
                        }
                        if (isLowerOrSpace((char) codePoint)) {
                            stringBuilder.append((char) 27);
                            current = 1;
                            continue;
                        }
                        // latch to punctuation when the next character is punctuation too
                        if (++position < length) {
                            char next = text.charAt(position);
                            if (PUNCT_INDEX[next] != -1) {
                                current = 3;
                                stringBuilder.append((char) 25);
                                continue;
                            }
                        }
                        stringBuilder.append((char) 29);
                        b = PUNCT_INDEX[codePoint];
                    }
                    c = (char) b;
                    stringBuilder.append(c);
                } else if (!isLowerOrSpace((char) codePoint)) {
                    if (isUpperOrSpace((char) codePoint)) {
                        stringBuilder.append((char) 27);
                        // In lower-case submode, an upper-case letter becomes 27 plus its letter
                        // value without leaving the submode; for example, 'C' gives 27 then 2.
                        codePoint -= 'A';
                        c = (char) codePoint;
                    } else {
                        if (isAlphaTableChar((char) codePoint)) {
                            stringBuilder.append((char) 28);
                            current = 2;
                            continue;
                        }
                        stringBuilder.append((char) 29);
                        b = PUNCT_INDEX[codePoint];
                        c = (char) b;
                    }
                    stringBuilder.append(c);
                } else if (codePoint != ' ') {
                    // Letter values run 0 to 25, so 'a' gives 0 and 'z' gives 25.
                    codePoint -= 'a';
                    c = (char) codePoint;
                    stringBuilder.append(c);
                } else {
                    // Space encodes as 26 in both letter submodes.
                    stringBuilder.append((char) 26);
                }
            } else if (!isUpperOrSpace((char) codePoint)) {
                if (isLowerOrSpace((char) codePoint)) {
                    stringBuilder.append((char) 27);
                    current = 1;
                    continue;
                }
                if (isAlphaTableChar((char) codePoint)) {
                    stringBuilder.append((char) 28);
                    current = 2;
                    continue;
                }
                stringBuilder.append((char) 29);
                b = PUNCT_INDEX[codePoint];
                c = (char) b;
                stringBuilder.append(c);
            } else if (codePoint != ' ') {
                // For example, 'A' gives 0 and 'Z' gives 25.
                codePoint -= 'A';
                c = (char) codePoint;
                stringBuilder.append(c);
            } else {
                stringBuilder.append((char) 26);
            }
            if (++i >= length) {
                // pack pairs of values into one code word, padding an odd tail with 29
                int builtLength = stringBuilder.length();
                char packed = '\0';
                // For example, values 7, 4, 1 give 7*30+4 = 214, then the padded tail 1*30+29 =
                // 59.
                for (int k = 0; k < builtLength; k++) {
                    if (k % 2 != 0) {
                        packed = (char) (stringBuilder.charAt(k) + (packed * 30));
                        result.append(packed);
                    } else {
                        packed = stringBuilder.charAt(k);
                    }
                }
                if (builtLength % 2 != 0) {
                    result.append((char) ((packed * 30) + 29));
                }
                return current;
            }
        }
    }

    /**
     * Appends a marker and then the bytes. Full six-byte groups each become five base-900 digits,
     * and any leftover bytes follow as one code word each, holding the value 0 to 255.
     */
    public static void encodeBytes(byte[] data, int byteOffset, int byteLength, int current, StringBuilder result) {
        char c;
        // Marker choice: one byte with current 0 gives 913, a length divisible by 6 gives 924, and
        // anything else gives 901. For example, 7 bytes give 901, five digits, then one raw byte.
        if (byteLength == 1 && current == 0) {
            c = 913;
        } else if (byteLength % 6 == 0) {
            c = 924;
        } else {
            c = 901;
        }
        result.append(c);
        int pos = byteOffset;
        if (byteLength >= 6) {
            // six bytes become five base-900 digits
            char[] digits = new char[5];
            // Six bytes hold at most 2^48, which is below 900^5, so five digits always suffice;
            // they are appended most significant first.
            while ((byteOffset + byteLength) - pos >= 6) {
                long value = 0;
                for (int k = 0; k < 6; k++) {
                    value = (value << 8) + (data[pos + k] & 255);
                }
                for (int k = 0; k < 5; k++) {
                    digits[k] = (char) (value % 900);
                    value /= 900;
                }
                for (int k = 4; k >= 0; k--) {
                    result.append(digits[k]);
                }
                pos += 6;
            }
        }
        while (true) {
            int end = byteOffset + byteLength;
            if (pos < end) {
                result.append((char) (data[pos] & 255));
                pos++;
            } else {
                return;
            }
        }
    }

    /**
     * Splits the digit string into groups of up to 44 and appends each group's base-900 digits,
     * most significant first. For example, 100 digits form groups of 44, 44 and 12.
     */
    public static void encodeNumeric(String text, int offset, int length, StringBuilder result) {
        int i = 0;
        StringBuilder stringBuilder = new StringBuilder((length / 3) + 1);
        BigInteger base = BigInteger.valueOf(900L);
        while (i < length) {
            stringBuilder.setLength(0);
            int min = Math.min(44, length - i);
            int start = i + offset;
            String substring = text.substring(start, start + min);
            // The leading 1 keeps leading zeros from vanishing. For example, "123" becomes 1123,
            // which gives digits 1 and 223, since 1*900+223 = 1123.
            BigInteger value = new BigInteger("1" + substring);
            do {
                stringBuilder.append((char) value.mod(base).intValue());
                value = value.divide(base);
            } while (!value.equals(BigInteger.ZERO));
            for (int k = stringBuilder.length() - 1; k >= 0; k--) {
                result.append(stringBuilder.charAt(k));
            }
            i += min;
        }
    }

    public static boolean isLowerOrSpace(char c) {
        return c == ' ' || (c >= 'a' && c <= 'z');
    }

    public static boolean isUpperOrSpace(char c) {
        return c == ' ' || (c >= 'A' && c <= 'Z');
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isAlphaTableChar(char c) {
        return ALPHA_INDEX[c] != -1;
    }
}
