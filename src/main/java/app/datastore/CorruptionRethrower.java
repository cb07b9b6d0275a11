/*
 * Handles data-store corruption by rethrowing the same CorruptionException instead of supplying a
 * replacement value, so the read fails with the original exception.
 */
package app.datastore;

import androidx.datastore.core.CorruptionException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import u2.CorruptionHandler;

public final class CorruptionRethrower<T> implements CorruptionHandler<T> {
    @Override
    @Nullable
    public final Object handle(@NotNull CorruptionException ex) {
        try {
            throw ex;
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and the throw keyword here only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows the checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
