/*
 * Holds a thread-safe counter starting at zero; callers update the shared AtomicInteger directly.
 */
package app.util2;

import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

public final class Counter {
    public final @NotNull AtomicInteger count = new AtomicInteger(0);
}
