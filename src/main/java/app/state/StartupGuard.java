/*
 * Holds a process-wide flag, false at start, that callers can flip atomically, for example with
 * compareAndSet, to run setup once.
 */
package app.state;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public final class StartupGuard {
    @NotNull
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
