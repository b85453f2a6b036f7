/*
 * Builds arithmetic tables for finite fields of size 2^n. The constructor fills expTable with
 * successive powers of 2 reduced by the primitive polynomial, and logTable with the inverse
 * mapping. multiply then adds logarithms modulo size-1 instead of multiplying bits. Each field
 * also owns a zero polynomial that GaloisPoly returns for zero products.
 */
package app.galois;

public final class GaloisField {
    public static final GaloisField GF_16;
    public static final GaloisField GF_1024;
    public static final GaloisField GF_256;
    public static final GaloisField GF_256_ZERO_BASE;
    public static final GaloisField GF_4096;
    public static final GaloisField GF_64;
    /**
     * expTable[i] is the generator raised to i, and logTable is its inverse for every non-zero
     * element.
     */
    public final int[] expTable;
    public final int generatorBase;
    public final int[] logTable;
    public final int primitive;
    public final int size;
    public final GaloisPoly zeroPoly;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        // Successive powers of 2, reduced by the primitive polynomial
        int x = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                // With primitive 19 and size 16, the powers run 1,2,4,8, then 16 reaches size and
                // (16^19)&15 gives 3, so expTable[4] is 3.
                x = (x ^ primitive) & (size - 1);
            }
        }
        // Stops at size-2 because the generator's powers repeat with period size-1; logTable[0]
        // stays 0 and is never used, since multiply returns early for zero.
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zeroPoly = new GaloisPoly(this, new int[]{0});
        new GaloisPoly(this, new int[]{1});
    }

    public int multiply(int x, int y) {
        if (x == 0 || y == 0) {
            return 0;
        }
        int[] exp = this.expTable;
        int[] log = this.logTable;
        // With primitive 19 and size 16, multiply(8,2) adds log 3 and log 1 to get exp[4], which
        // is 3; the modulo keeps exponent sums up to 2*(size-2) inside the table.
        return exp[(log[x] + log[y]) % (this.size - 1)];
    }

    @Override
    public String toString() {
        // For the field with primitive 19 and size 16 this prints "GF(0x13,16)".
        return "GF(0x" + Integer.toHexString(this.primitive) + ',' + this.size + ')';
    }

    static {
        GF_4096 = new GaloisField(4201, 4096, 1);
        GF_1024 = new GaloisField(1033, 1024, 1);
        GF_64 = new GaloisField(67, 64, 1);
        GF_16 = new GaloisField(19, 16, 1);
        GF_256_ZERO_BASE = new GaloisField(285, 256, 0);
        GF_256 = new GaloisField(301, 256, 1);
    }
}
