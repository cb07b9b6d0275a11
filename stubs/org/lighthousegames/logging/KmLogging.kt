// Stand-in for kmlogging's KmLogging and its log factory (see KmLog.kt): android.util.Log is the one platform
// logger, and a factory that the app installs makes the loggers.
package org.lighthousegames.logging

import java.util.concurrent.atomic.AtomicReference

fun interface LogFactory {
    fun createKmLog(tag: String, className: String): KmLog
}

/** The factory that makes loggers; none is installed unless the app sets one. */
val logFactory = AtomicReference<LogFactory?>(null)

object KmLogging {
    /** The log tag and the class name for a logger named tag. */
    fun createTag(tag: String): Pair<String, String> = tag to tag
}
