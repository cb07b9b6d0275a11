/*
 * Function0 subtype adding no members; invoke takes nothing and returns T.
 */
package app.util.sync;

import kotlin.jvm.functions.Function0;

public interface Producer<T> extends Function0<T> {
}
