/*
 * Stores a polynomial over a GaloisField as a coefficient array ordered from highest degree down
 * to degree 0, with leading zeros stripped. The constructor keeps that form, so coefficients[0] is
 * non-zero except for the zero polynomial {0}. isZero, getDegree and getCoefficient rely on this.
 * Addition and monomial multiplication build new instances, and toString prints coefficients as
 * powers of the field's generator.
 */
package app.galois;

public final class GaloisPoly {
    public final int[] coefficients;

    public final GaloisField field;

    public final GaloisPoly addOrSubtract(GaloisPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (isZero()) {
            // Returns the other instance itself rather than a copy; the next branch does the same
            // for this.
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] smaller = this.coefficients;
        int[] larger = other.coefficients;
        if (smaller.length > larger.length) {
            int[] swap = smaller;
            smaller = larger;
            larger = swap;
        }
        int[] sum = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        // The larger polynomial's extra high-degree terms are copied unchanged, and the loop XORs
        // the aligned low-degree ends. For example, {1,2,3} plus {5,6} gives {1, 2^5, 3^6} =
        // {1,7,5}.
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        int largerLength = larger.length;
        for (int i = lengthDiff; i < largerLength; i++) {
            sum[i] = smaller[i - lengthDiff] ^ larger[i];
        }
        // If the top coefficients cancel, the constructor strips the resulting leading zeros, so
        // the degree can drop.
        return new GaloisPoly(this.field, sum);
    }

    public final int getCoefficient(int degree) {
        int[] current = this.coefficients;
        // Indexes from the end, so degree 0 is the last element; a degree above getDegree() or
        // below 0 throws ArrayIndexOutOfBoundsException.
        return current[(current.length - 1) - degree];
    }

    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    public final boolean isZero() {
        // This is enough because stripping leaves a leading zero only in the single-element {0}.
        return this.coefficients[0] == 0;
    }

    public final GaloisPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return this.field.zeroPoly;
        }
        int[] current = this.coefficients;
        int length = current.length;
        // Since arrays run high to low, the degree extra trailing slots stay zero and shift every
        // term up by x^degree. For example, {3,1} times 2x^2 becomes {multiply(3,2),
        // multiply(1,2), 0, 0}.
        int[] product = new int[degree + length];
        for (int i = 0; i < length; i++) {
            product[i] = this.field.multiply(current[i], coefficient);
        }
        return new GaloisPoly(this.field, product);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    builder.append(" - ");
                    coefficient = -coefficient;
                } else if (builder.length() > 0) {
                    builder.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    // Each coefficient is written as a power of the generator. With primitive 19
                    // and size 16, the polynomial {1,0,3} prints as "x^2 + a^4" because
                    // logTable[3] is 4.
                    int power = this.field.logTable[coefficient];
                    if (power == 0) {
                        builder.append('1');
                    } else if (power != 1) {
                        builder.append("a^");
                        builder.append(power);
                    } else {
                        builder.append('a');
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        builder.append('x');
                    } else {
                        builder.append("x^");
                        builder.append(degree);
                    }
                }
            }
        }
        return builder.toString();
    }

    public GaloisPoly(GaloisField field, int[] coefficients) {
        // An empty array is rejected, so every instance has at least one coefficient.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        // Strip leading zero coefficients
        if (length > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero != length) {
                // For example, {0,0,5,1} is stored as {5,1}.
                this.coefficients = new int[length - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
                return;
            }
            // An all-zero input of any length collapses to the single-coefficient zero polynomial.
            coefficients = new int[]{0};
        }
        // When nothing is stripped, the caller's array is kept as-is and becomes shared with this
        // polynomial.
        this.coefficients = coefficients;
    }
}
