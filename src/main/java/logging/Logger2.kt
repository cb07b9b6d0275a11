package logging

import timber.log.Timber

/**
 * The app's log facade: messages and caught exceptions go to Timber (whatever trees the app plants), under
 * the tag last set with [tag]. The several names per level are the names the callers use.
 */
object Logger2 {

    /** This object, for callers that reach it through `instance`. */
    @JvmField
    val instance: Logger2 = this

    /** The same facade with Timber's names (d, e, w, tag). */
    @JvmField
    val tree: LogTree = LogTree()

    /** The same facade with a logger's names (debug, exception). */
    @JvmField
    val logger: LogTree = tree

    @Volatile
    private var currentTag: String? = null

    private fun timber(): Timber.Tree = currentTag?.let { Timber.tag(it) } ?: Timber.asTree()

    /** Sets the tag of the messages that follow. */
    @JvmStatic fun tag(tag: String) { currentTag = tag }

    @JvmStatic fun d(message: String) = timber().d(message)
    @JvmStatic fun d(t: Throwable) = timber().e(t)
    @JvmStatic fun debug(message: String) = timber().d(message)
    @JvmStatic fun i(message: String) = timber().i(message)
    @JvmStatic fun info(message: String) = timber().i(message)
    @JvmStatic fun logInfo(message: String) = timber().i(message)
    @JvmStatic fun log(message: String) = timber().d(message)
    @JvmStatic fun logMessage(message: String) = timber().d(message)
    @JvmStatic fun warn(message: String) = timber().w(message)
    @JvmStatic fun error(message: String) = timber().e(message)
    @JvmStatic fun error(t: Throwable) = timber().e(t)
    @JvmStatic fun log(t: Throwable) = timber().e(t)
    @JvmStatic fun log(t: Throwable, message: String) = timber().e(t, message)
    @JvmStatic fun logException(t: Throwable) = timber().e(t)
    @JvmStatic fun logExceptionWithMessage(t: Throwable, message: String) = timber().e(t, message)
    @JvmStatic fun logCaught(t: Throwable) = timber().e(t)
    @JvmStatic fun logUncaught(t: Throwable) = timber().e(t)
    @JvmStatic fun logError(t: Throwable) = timber().e(t)
    @JvmStatic fun logFailure(t: Throwable) = timber().e(t)
    @JvmStatic fun report(t: Throwable) = timber().e(t)

    class LogTree internal constructor() {
        fun tag(tag: String) = Logger2.tag(tag)
        fun d(message: String) = Logger2.d(message)
        fun d(t: Throwable) = Logger2.d(t)
        fun debug(message: String) = Logger2.debug(message)
        fun w(message: String) = Logger2.warn(message)
        fun e(t: Throwable) = Logger2.error(t)
        fun e(t: Throwable, message: String, vararg args: Any?) = timber().e(t, message, *args)
        fun exception(t: Throwable, message: String) = timber().e(t, message)
    }
}
