/*
 * Exposes an optional one-argument callback, which may be null.
 */
package kodein.support;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public interface CallbackProvider {
    @Nullable
    Function1 getCallback();
}
