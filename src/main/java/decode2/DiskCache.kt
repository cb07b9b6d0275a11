/*
 * Wraps a buffered source as a cache tied to a directory. It checks the directory on construction
 * and refuses access after close.
 */
package decode2

import app.io.BufferedSource
import app.io.FileSystem
import ioutils.cleanup
import java.io.File

class DiskCache(
    fileSystem: BufferedSource,
    directory: File,
    override val listener: Cache.Listener?,
) : Cache() {

    private val fileSystemValue: BufferedSource? = fileSystem
    private var closed = false

    init {
        // Throws IllegalArgumentException when the path is missing or is a file.
        require(directory.isDirectory) { "cacheDirectory must be a directory." }
    }

    override val fileSystem: BufferedSource
        @Synchronized get() {
            // After `close`, every read throws IllegalStateException.
            check(!closed) { "closed" }
            val current = fileSystemValue
            if (current == null) {
                // Without a value this fails with a NullPointerException.
                val system = FileSystem.SYSTEM
                system.open(null!!)
                throw NullPointerException()
            }
            return current
        }


    /**
     * Holds the same lock as the getter, so a read cannot run while the cache is being closed.
     */
    @Synchronized
    override fun close() {
        // The flag is set before cleanup, so reads fail even if cleanup throws.
        closed = true
        fileSystemValue?.cleanup()
    }
}
