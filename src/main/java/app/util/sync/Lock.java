/*
 * Minimal lock contract of paired lock and unlock calls, with no try-lock.
 */
package app.util.sync;

public interface Lock {
    void lock();

    void unlock();
}
