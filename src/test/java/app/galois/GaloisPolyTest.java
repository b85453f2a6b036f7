/*
 * Checks GF(256) multiplication and polynomial printing, shifting and addition.
 */
package app.galois;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GaloisPolyTest {
    @Test
    public void multipliesAndAddsOverTheField() {
        GaloisField gf = GaloisField.GF_256;
        assertEquals(1, gf.multiply(gf.expTable[254], 2));
        GaloisPoly p = new GaloisPoly(gf, new int[]{0, 1, 2});
        // Coefficients run from the highest degree. The leading 0 is dropped, and the constant 2
        // prints as a.
        assertEquals("x + a", p.toString());
        GaloisPoly q = p.multiplyByMonomial(2, 2);
        assertArrayEquals(new int[]{2, 4, 0, 0}, q.coefficients);
        // Addition is XOR per coefficient, so [2,4,0,0] plus [1,2] gives [2,4,1,2], and p plus p
        // is zero.
        assertArrayEquals(new int[]{2, 4, 1, 2}, q.addOrSubtract(p).coefficients);
        assertTrue(p.addOrSubtract(p).isZero());
    }
}
