package com.renbero.msdk.core.utils

import org.lighthousegames.logging.KmLog
import org.lighthousegames.logging.KmLogging
import org.lighthousegames.logging.logFactory

object Log {

    val log: KmLog

    init {
        // The log tag and class name come from KmLogging for this logger
        val tag = KmLogging.createTag("Log")

        val (logTag: String, sharedLoggerTag: String) = tag

        // A logger from the installed log factory takes priority. KmLog with the resolved tag is only the fallback.
        log = logFactory.get()?.createKmLog(logTag, sharedLoggerTag)
            ?: KmLog(logTag)
    }

    fun d(tag: String? = null, msg: () -> Any?) {
        log.d(tag, msg)
    }

    fun i(tag: String? = null, msg: () -> Any?) {
        log.i(tag, msg)
    }

    fun w(tag: String? = null, msg: () -> Any?) {
        log.w(tag, msg)
    }

    fun e(tag: String? = null, msg: () -> Any?) {
        log.e(tag, msg)
    }

    /**
     * Passes the Throwable to the logger along with the message.
     */
    fun e(err: Throwable? = null, tag: String? = null, msg: () -> Any?) {
        log.e(err, tag, msg)
    }

}
