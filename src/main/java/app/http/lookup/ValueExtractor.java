/*
 * Contract for reading a value of type V, possibly null, from a non-null key and an l_2 context.
 */
package app.http.lookup;

import app.imagerequest.l_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ValueExtractor<T, V> {
    @Nullable
    V extract(@NotNull T servicesKey, @NotNull l_2 imageLoaderContext);
}
