/*
 * Filters log calls against the level in the SDK options, then sends each passing message to
 * Logcat and also publishes it as an HcLogMessage on a shared flow. Each log method checks
 * isLoggable first. That check reloads the options on every call, so a level change applies to the
 * next message. Publishing runs in loggerScope, so callers never suspend.
 */
package com.synevik.library.utils.logger

import android.util.Log

import com.synevik.library.repository.storage.local.settings.HcSdkOptionsProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class HcLogger(
    private val optionsProvider: HcSdkOptionsProvider,
    private val loggerScope: CoroutineScope
) {
    private val logger: HcLoggerApi = SystemLogger()

    /**
     * Created with no replay and no buffer, so a message emitted while nothing collects sharedFlow
     * is dropped, and late collectors never see earlier messages.
     */
    private val eventFlow = MutableSharedFlow<HcLogMessage>()
    internal val sharedFlow = eventFlow.asSharedFlow()

    private fun emitMessage(
        type: HcLogMessageType,
        tag: String?,
        message: String,
        throwable: Throwable? = null
    ) {
        // Every message gets its own coroutine, so a slow collector delays only that emission and
        // not the caller.
        loggerScope.launch {
            eventFlow.emit(HcLogMessage(type, tag, message, throwable))
        }
    }

    internal fun logDebug(tag: String?, msg: String) {
        if (!isLoggable(Log.DEBUG)) {
            return
        }
        Log.d(tag, msg)
        emitMessage(HcLogMessageType.Debug, tag, msg)
    }

    internal fun logDebugWithException(e: Exception, tag: String?, msg: String) {
        if (!isLoggable(Log.DEBUG)) {
            return
        }
        Log.d(tag, msg, e)
        emitMessage(HcLogMessageType.Debug, tag, msg, e)
    }

    // Levels outside VERBOSE..ASSERT fall back to ERROR
    private fun isLoggable(level: Int): Boolean {
        // Options are loaded on every call, not cached.
        val optionsLogLevel = optionsProvider.loadOptions().logLevel
        val definedLogLevel = when (optionsLogLevel) {
            in Log.VERBOSE..Log.ASSERT -> optionsLogLevel
            else -> Log.ERROR
        }
        // With logLevel WARN (5), debug calls (3) are filtered out while warnings (5) and errors
        // (6) pass.
        return level >= definedLogLevel
    }

    internal fun logWarning(tag: String?, msg: String) {
        if (!isLoggable(Log.WARN)) {
            return
        }
        Log.w(tag, msg)
        emitMessage(HcLogMessageType.Warn, tag, msg)
    }

    internal fun logError(tag: String?, msg: String) {
        if (!isLoggable(Log.ERROR)) {
            return
        }
        Log.e(tag, msg)
        emitMessage(HcLogMessageType.Error, tag, msg)
    }

    internal fun logErrorWithThrowable(msg: String, throwable: Throwable?) {
        if (!isLoggable(Log.ERROR)) {
            return
        }
        // Uses the fixed tag "HCLog" for both Logcat and the flow, because this method takes no
        // tag.
        Log.e("HCLog", msg, throwable)
        emitMessage(HcLogMessageType.Error, "HCLog", msg, throwable)
    }

    companion object {
        fun validateMessage(msg: String) {
        }
    }
}
