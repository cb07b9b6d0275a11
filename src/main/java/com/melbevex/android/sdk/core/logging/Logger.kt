/*
 * Routes SDK log calls through a level filter, optionally to Android logcat, and then to a
 * pluggable sink. The static helpers v, d, i, w and e read the current sink from VICore.logging
 * and funnel into provideLogMessage, which reads the level and logcat switch from the same place.
 * Logcat output is written synchronously on the caller's thread. The sink's log call is queued
 * onto one shared background thread, so sink calls run one at a time in submission order.
 */
package com.melbevex.android.sdk.core.logging

import android.os.Process
import android.util.Log
import com.melbevex.android.sdk.core.VICore
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Reached through the companion helpers, log runs on the shared executor thread, with threadId and
 * time taken earlier on the caller's thread.
 */
interface Logger {
    fun log(
        level: LogLevel,
        threadId: Int,
        time: Date,
        message: String,
        throwable: Throwable? = null,
    )

    companion object {

        // Discards everything, so until a custom logger is set only logcat output appears.
        internal val DEFAULT: Logger = object : Logger {
            override fun log(level: LogLevel, threadId: Int, time: Date, message: String, throwable: Throwable?) {
                // no_op
            }
        }

        private const val TAG = "VoxSdk"

        // A single worker keeps sink calls sequential and in the order they were submitted.
        private val executor: ExecutorService = Executors.newSingleThreadExecutor()

        /**
         * Send message to logcat and logger
         */
        private fun Logger.provideLogMessage(
            level: LogLevel,
            message: String,
            throwable: Throwable? = null,
        ) {
            val logging = VICore.logging
            // Enum comparison uses declaration order: with level Info, Verbose and Debug are
            // dropped while Info, Warning and Error reach both logcat and the sink.
            if (logging.level <= level) {
                if (logging.enableLogcat) {
                    when (level) {
                        LogLevel.Verbose -> Log.v(TAG, message, throwable)
                        LogLevel.Debug -> Log.d(TAG, message, throwable)
                        LogLevel.Info -> Log.i(TAG, message, throwable)
                        LogLevel.Warning -> Log.w(TAG, message, throwable)
                        LogLevel.Error -> Log.e(TAG, message, throwable)
                    }
                }
                // Captured before hand-off so they describe the calling thread and call time, not
                // the executor thread and a later moment.
                val threadId = Process.myTid()
                val time = Date()
                executor.execute {
                    this.log(level, threadId, time, message, throwable)
                }
            }
        }

        @JvmStatic
        fun v(message: String) {
            v(message, null)
        }

        @JvmStatic
        fun v(message: String, throwable: Throwable?) {
            // The logger is looked up on every call, so replacing VICore.logging.logger affects
            // all later messages.
            VICore.logging.logger.provideLogMessage(
                level = LogLevel.Verbose,
                message = message,
                throwable = throwable
            )
        }

        @JvmStatic
        fun d(message: String) {
            d(message, null)
        }

        @JvmStatic
        fun d(message: String, throwable: Throwable?) {
            VICore.logging.logger.provideLogMessage(
                level = LogLevel.Debug,
                message = message,
                throwable = throwable
            )
        }

        @JvmStatic
        fun i(message: String) {
            i(message, null)
        }

        @JvmStatic
        fun i(message: String, throwable: Throwable?) {
            VICore.logging.logger.provideLogMessage(
                level = LogLevel.Info,
                message = message,
                throwable = throwable,
            )
        }

        @JvmStatic
        fun w(message: String) {
            w(message, null)
        }

        @JvmStatic
        fun w(message: String, throwable: Throwable?) {
            VICore.logging.logger.provideLogMessage(
                level = LogLevel.Warning,
                message = message,
                throwable = throwable
            )
        }

        @JvmStatic
        fun e(message: String) {
            e(message, null)
        }

        @JvmStatic
        fun e(message: String, throwable: Throwable?) {
            VICore.logging.logger.provideLogMessage(
                level = LogLevel.Error,
                message = message,
                throwable = throwable
            )
        }

        /**
         * Divide given message into chunks of 3000 characters and log them separately
         */
        @JvmStatic
        fun logLargeString(message: String) {
            logLargeString(message, LogLevel.Info)
        }

        /**
         * Divide given message into chunks of 3000 characters and log them separately
         */
        @JvmStatic
        fun logLargeString(message: String, level: LogLevel) {
            // For example, a 7000-character message becomes chunks of 3000, 3000 and 1000, and an
            // empty message yields no chunks and logs nothing. Each chunk passes the level check
            // on its own and is queued in order.
            val messages = message.chunked(3000)
            messages.forEach {
                VICore.logging.logger.provideLogMessage(
                    level = level,
                    message = it,
                )
            }
        }
    }
}
