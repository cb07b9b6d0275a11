package io.locks

import java.util.concurrent.locks.ReentrantLock

/**
 * Holds a per-file thread lock ([mutex]) and, optionally, an on-disk lock file ([fileLock]).
 */
internal class FileLockHandle(
    filename: String,
    useFileLock: Boolean
) {

    companion object {
        // Thread locks by file name, guarded by the companion object's monitor
        private val locksByFile = mutableMapOf<String, ReentrantLock>()
    }

    /**
     * Handles for the same name share one ReentrantLock; entries are never removed from the map.
     */
    val mutex = synchronized(Companion) { locksByFile.getOrPut(filename) { ReentrantLock() } }
    val fileLock = if (useFileLock) LockFile(filename) else null
}
