/*
 * Deprecated class whose only method throws a NullPointerException through throw null on every
 * call.
 */
package ixrolin;

@Deprecated
public class LegacyPlaceholder {
    public void unsupported() {
        throw null;
    }
}
