package app.repository2;

import org.jetbrains.annotations.NotNull;

/**
 * Both notify arguments are Strings, so swapping them still compiles.
 */
public interface Notifier {
    void notify(@NotNull String str, @NotNull String str2);

    void clear();
}
