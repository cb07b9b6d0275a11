/*
 * Inline load and store aliases for AtomicReference get and set, with the same memory semantics.
 */
package atomic

import java.util.concurrent.atomic.AtomicReference

inline fun <T> AtomicReference<T>.load(): T = get()

inline fun <T> AtomicReference<T>.store(value: T) {
    set(value)
}
