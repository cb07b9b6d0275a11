/*
 * Thread-safe counter of shared copies, built on a volatile int updated through an
 * AtomicIntegerFieldUpdater. retain increments it, isShared reports a positive count, and release
 * decrements only when the count is not already zero.
 */
package io;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicRefCount extends RefCount {
    /**
     * The updater finds the field by the name a, so renaming that field makes class initialization
     * fail.
     */
    public static final AtomicIntegerFieldUpdater<AtomicRefCount> COUNT_UPDATER = AtomicIntegerFieldUpdater.newUpdater(AtomicRefCount.class, "a");
    // Accessed by name through COUNT_UPDATER.
    public volatile int a;

    @Override
    public final void retain() {
        COUNT_UPDATER.incrementAndGet(this);
    }

    @Override
    public final boolean isShared() {
        return a > 0;
    }

    @Override
    public final boolean release() {
        // Release from 1 drops to 0 and returns true, while release from 0 returns false without
        // decrementing. If a concurrent release drove the count to -1, the field is reset to 0 and
        // false is returned; any lower result throws, reporting the count before the decrement.
        if (a == 0) {
            return false;
        }
        int decrementAndGet = COUNT_UPDATER.decrementAndGet(this);
        if (decrementAndGet >= 0) {
            return true;
        }
        if (decrementAndGet != -1) {
            throw new IllegalStateException(("Shared copies count is negative: " + (decrementAndGet + 1)).toString());
        }
        this.a = 0;
        return false;
    }
}
