/*
 * Declares access to a direct and a full DI container, to sub and root contexts, and lookup of an
 * instance by type token and optional tag.
 */
package app.di2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.kodein.di.DI;
import org.kodein.type.TypeToken;

public interface DIContext {
    @NotNull
    DI getDirectDI();

    @NotNull
    DI getFullDI();

    @NotNull
    DIContext getSubContainer();

    @NotNull
    DIContext getRootContainer();

    @NotNull
    Object getInstance(@NotNull TypeToken type, @Nullable Object tag);

}
