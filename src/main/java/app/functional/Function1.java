/*
 * Single-argument function contract: apply maps one P1 to an R.
 */
package app.functional;

import kotlin.jvm.internal.FunctionBase;

public interface Function1<P1, R> extends FunctionBase<R> {
    R apply(P1 p1);
}
