/*
 * Three-argument function contract: apply maps P1, P2, P3 to R.
 */
package app.functional;

import kotlin.jvm.internal.FunctionBase;

public interface Function3<P1, P2, P3, R> extends FunctionBase<R> {
    R apply(P1 p1, P2 p2, P3 p3);
}
