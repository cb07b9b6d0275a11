/*
 * Function1 subtype with no added members, mapping a T to an R.
 */
package app.util.sync;

import kotlin.jvm.functions.Function1;

public interface UnaryFunction<T, R> extends Function1<T, R> {
}
