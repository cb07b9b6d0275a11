/*
 * Describes a conversion by its context and source types, plus a convert method that may return
 * null.
 */
package kodein.support;

import app.inject.Injector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.kodein.type.r_2;

public interface TypeConverter<C, S> {
    @NotNull
    r_2<? super C> getContextType();

    @Nullable
    Object convert(@NotNull Injector injector, @NotNull Object obj);

    @NotNull
    r_2<? super S> getSourceType();
}
