/*
 * Abstract base whose constructor always passes zero to TypedBase's constructor.
 */
package ixrolin;

public abstract class ZeroArgBase extends TypedBase {
    public ZeroArgBase() {
        super(0);
    }
}
