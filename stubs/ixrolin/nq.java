// Stand-in for a Google Mobile Ads internal flag (not served): a holds the debug-logging flag,
// off, which k() reads.
package ixrolin;

public final class nq {
    public static final nq a = new nq();

    public Object k() {
        return Boolean.FALSE;
    }
}
