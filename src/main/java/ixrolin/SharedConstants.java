/*
 * Shares one IndexedExecutor, built with argument 1, through a static field.
 */
package ixrolin;

public final class SharedConstants {
    public static final IndexedExecutor sharedExecutor = new IndexedExecutor(1);
}
