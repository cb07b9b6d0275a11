package com.renbero.msdk.core.utils

import Wn.b_2
import Wn.g_2
import org.lighthousegames.logging.KmLog

object Log {

    val log: KmLog

    init {
        // The tag comes from the first platform logger, or stays empty when there is none
        val tag = b_2.b.get().filterIsInstance<g_2>().firstOrNull()?.i() ?: ("" to "")

        val (logTag: String, sharedLoggerTag: String) = tag

        // A logger from b_2.a takes priority. KmLog with the resolved tag is only the fallback.
        log = b_2.a.get()?.a()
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
