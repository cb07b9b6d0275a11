package app.numbers.filter;

import org.jetbrains.annotations.NotNull;

/**
 * Implementations receive a non-null ISO code, and format must never return null.
 */
public interface TextProcessor {

    @NotNull
    String format(@NotNull String isoCode);

    int measure(@NotNull String isoCode);
}
