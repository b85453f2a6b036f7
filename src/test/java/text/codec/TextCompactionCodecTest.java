/*
 * Checks both encoders against fixed outputs: letters pack in pairs as first*30 + second, e.g. A
 * then the latch gives 0*30+27 = 27, b then space 1*30+26 = 56, c then the pad 2*30+29 = 89, and
 * fifteen digits become six values.
 */
package text.codec;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextCompactionCodecTest {
    @Test
    public void lettersPackInPairsAndDigitsInBase900() {
        StringBuilder text = new StringBuilder();
        // A, latch to lower (27), b, space (26), c, then the odd tail padded with 29
        assertEquals(1, TextCompactionCodec.encodeText("Ab c", 0, 4, text, 0));
        assertEquals("" + (char) 27 + (char) 56 + (char) 89, text.toString());

        StringBuilder digits = new StringBuilder();
        TextCompactionCodec.encodeNumeric("000213298174000", 0, 15, digits);
        assertEquals("" + (char) 1 + (char) 624 + (char) 434 + (char) 632 + (char) 282 + (char) 200, digits.toString());
    }
}
