package logging

import timber.log.Timber

/**
 * The second log facade of the app (30 importers): messages and caught exceptions go to Timber, with the names
 * its callers use. `tag(name)` gives a tree that logs once under that tag.
 */
object Logger {

    /** The same facade with the tree names (info, warn, error). */
    @JvmField
    val tree: LogTree = LogTree()

    /** The same facade, for callers that reach it as `shared`. */
    @JvmField
    val shared: LogTree = tree

    @JvmStatic fun tag(tag: String): Timber.Tree = Timber.tag(tag)

    @JvmStatic fun d(message: String) = Timber.d(message)
    @JvmStatic fun d(t: Throwable) = Timber.d(t)
    @JvmStatic fun debug(message: String) = Timber.d(message)
    @JvmStatic fun i(message: String) = Timber.i(message)
    @JvmStatic fun info(message: String) = Timber.i(message)
    @JvmStatic fun log(message: String) = Timber.d(message)
    @JvmStatic fun log(t: Throwable) = Timber.e(t)
    @JvmStatic fun w(message: String) = Timber.w(message)
    @JvmStatic fun warning(message: String) = Timber.w(message)
    @JvmStatic fun e(t: Throwable) = Timber.e(t)
    @JvmStatic fun e(t: Throwable, message: String) = Timber.e(t, message)
    @JvmStatic fun error(t: Throwable) = Timber.e(t)
    @JvmStatic fun error(t: Throwable, message: String) = Timber.e(t, message)
    @JvmStatic fun logError(t: Throwable, message: String) = Timber.e(t, message)

    class LogTree internal constructor() {
        fun info(message: String) = Timber.i(message)
        fun warn(message: String) = Timber.w(message)
        fun warn(t: Throwable, message: String) = Timber.w(t, message)
        fun error(t: Throwable) = Timber.e(t)
        fun error(t: Throwable, message: String) = Timber.e(t, message)
    }
}
