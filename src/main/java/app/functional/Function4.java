/*
 * Four-parameter function contract declaring no method beyond FunctionBase.
 */
package app.functional;

import kotlin.jvm.internal.FunctionBase;

public interface Function4<P1, P2, P3, P4, R> extends FunctionBase<R> {
}
