/*
 * Locks an on-disk file named after the given one plus .lck, holding the open channel to keep the
 * lock.
 */
package io.locks

import java.io.File
import java.io.FileOutputStream
import java.nio.channels.FileChannel

private val LOCK_SUFFIX: String = ".lck"

// An on-disk lock file, locked through its FileChannel.
internal class LockFile(
  filename: String
) {
  val lockPath: String = filename + LOCK_SUFFIX
  var channel: FileChannel? = null

  fun lock() {
    // A later call after a success does nothing.
    if (this.channel == null) {
      try {
        val file = File(this.lockPath)
        file.parentFile?.mkdirs()
        val stream: FileOutputStream = FileOutputStream(file)
        this.channel = stream.channel
        this.channel?.lock()
      } catch (e: Throwable) {
        // Closes any opened channel and clears it so another call can retry.
        this.channel?.close()
        this.channel = null
        throw IllegalStateException("Unable to lock file: '${this.lockPath}'.", e)
      }
    }
  }
}
