/*
 * Six-parameter function contract declaring no method beyond FunctionBase.
 */
package app.functional;

import kotlin.jvm.internal.FunctionBase;

public interface Function6<P1, P2, P3, P4, P5, P6, R> extends FunctionBase<R> {
}
