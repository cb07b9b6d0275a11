/*
 * Creates a LazyValue of T from an initializer function.
 */
package kodein.support;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface LazyFactory {
    @NotNull
    <T> LazyValue<T> createLazy(@NotNull Function0<? extends T> initializer);
}
