/*
 * Slot interface for lazy list content whose two default methods both throw IllegalStateException,
 * so an implementer must override whichever one its callers use.
 */
package app.compose.lazy;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ContentSlot {
    /**
     * The tag is always null; for example mask 1 sends a null key and mask 0 sends key as given,
     * and other bits are ignored.
     */
    public static void contentWithDefaults(ContentSlot contentSlot, String key, Function3 body, int mask) {
        // bit 0 of the mask means the key was left out
        contentSlot.content((mask & 1) != 0 ? null : key, null, body);
    }

    default void content(@Nullable Object key, @Nullable String tag, @NotNull Function3 body) {
        throw new IllegalStateException("The method is not implemented");
    }

    default void placeholder(int count, @Nullable Function1 keyOf, @NotNull Function1 typeOf, @NotNull ComposableLambdaImpl body) {
        throw new IllegalStateException("The method is not implemented");
    }
}
