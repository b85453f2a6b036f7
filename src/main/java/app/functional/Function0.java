/*
 * Generic function contract taking no arguments and producing an R.
 */
package app.functional;

import kotlin.jvm.internal.FunctionBase;

public interface Function0<R> extends FunctionBase<R> {
    R produce();
}
