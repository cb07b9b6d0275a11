/*
 * Lock whose lock and unlock do nothing, so guarded code runs without mutual exclusion; one shared
 * instance.
 */
package app.util.sync;

import org.jetbrains.annotations.NotNull;

public final class NoOpLock implements Lock {
    @NotNull
    public static final NoOpLock instance = new NoOpLock();

    @Override
    public void lock() {
    }

    @Override
    public void unlock() {
    }
}
