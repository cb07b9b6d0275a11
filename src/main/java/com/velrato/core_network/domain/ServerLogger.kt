/*
 * Sends named events to a server without waiting. Each call launches a coroutine on the IO
 * dispatcher, builds a map of event_name plus the params, and posts it through the shared
 * logSender. Nothing is sent while logSender is null. Failures are logged and recorded in
 * Crashlytics rather than thrown.
 */
package com.velrato.core_network.domain

import app.network.api.ApiService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger2

object ServerLogger {
    @JvmField
    var logSender: ApiService? = null

    @JvmStatic
    fun logEventWithParams(eventName: String, params: Map<String, String>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val body: MutableMap<String, String> =
                    mutableMapOf("event_name" to eventName)
                // Params are copied after event_name, so a param keyed "event_name" overwrites the
                // event name.
                params.forEach {
                    body[it.key] = it.value
                }
                logSender?.sendLogs(body)
            } catch (e: Exception) {
                Logger2.instance.d(e)
                FirebaseCrashlytics.getInstance().recordException(Throwable("logEventWithParams, event: $eventName params: $params", e))
            }
        }
    }
}
