/*
 * Exposes a non-null context value of the generic type C.
 */
package kodein.support;

import org.jetbrains.annotations.NotNull;

public interface ContextHolder<C> {
    @NotNull
    C getContext();
}
