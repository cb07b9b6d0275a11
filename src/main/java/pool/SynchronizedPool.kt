/*
 * Runs BoundedPool's release and acquire under one private lock, making each duplicate check, slot
 * write and size change atomic between threads.
 */
package pool

class SynchronizedPool<T : Any>(maxSize: Int) : BoundedPool<T>(maxSize) {
    private val lock = Any()

    override fun release(instance: T): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }
}
