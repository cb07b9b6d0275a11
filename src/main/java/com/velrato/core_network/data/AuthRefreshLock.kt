package com.velrato.core_network.data

import java.util.concurrent.locks.ReentrantReadWriteLock

class AuthRefreshLock {
    /**
     * Fair mode hands the lock out roughly in arrival order, so readers cannot starve a refresh
     * writer.
     */
    private val lock = ReentrantReadWriteLock(true)

    fun <T> read(block: () -> T): T {
        val readLock = lock.readLock()
        readLock.lock()
        try {
            return block()
        } finally {
            readLock.unlock()
        }
    }

    fun <T> write(block: () -> T): T {
        // same-thread upgrade: calling writeLock alone deadlocks (doesn't itself release read lock);
        // release this thread's read holds, acquire write, run block, re-acquire them to preserve outer state
        val readLock = lock.readLock()
        // Read holds taken under this thread's own write hold do not block it, so they are kept.
        val sameThreadReadHolds = if (lock.writeHoldCount == 0) lock.readHoldCount else 0
        repeat(sameThreadReadHolds) { readLock.unlock() }
        val writeLock = lock.writeLock()
        writeLock.lock()
        try {
            return block()
        } finally {
            repeat(sameThreadReadHolds) { readLock.lock() }
            writeLock.unlock()
        }
    }
}
