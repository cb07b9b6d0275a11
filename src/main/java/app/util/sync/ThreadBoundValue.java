/*
 * Immutable pair of a value and the thread that constructed it.
 */
package app.util.sync;

public final class ThreadBoundValue<T> {
    public final T value;
    public final Thread owner;

    public ThreadBoundValue(T value) {
        this.value = value;
        this.owner = Thread.currentThread();
    }
}
