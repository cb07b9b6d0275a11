package app.numbers.filter;

import org.jetbrains.annotations.NotNull;

/**
 * Implementations receive a non-null style, and format must never return null.
 */
public interface TextProcessor {

    @NotNull
    String format(@NotNull String style);

    int measure(@NotNull String style);
}
