/*
 * Holds one shared DefaultValue, created with argument 0.
 */
package ixrolin;

public final class Defaults {
    public static final DefaultValue DEFAULT = new DefaultValue(0);
}
