/*
 * Single-method interface that accepts a non-null Runnable through post; when it runs is up to the
 * implementation.
 */
package app.common.callback;

import org.jetbrains.annotations.NotNull;

public interface TaskRunner {
    void post(@NotNull Runnable runnable);
}
