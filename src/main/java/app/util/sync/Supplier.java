/*
 * Function0 subtype with no added members; invoke returns a T.
 */
package app.util.sync;

import kotlin.jvm.functions.Function0;

public interface Supplier<T> extends Function0<T> {
}
