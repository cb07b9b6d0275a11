/*
 * Holds SDK-wide settings: a fixed version, optional subversion, one logging instance, the
 * callback executor and the application context. initialize must run before applicationContext is
 * read, or lateinit throws; isInitialized reports whether it has run.
 */
package com.melbevex.android.sdk.core

import android.content.Context
import com.melbevex.android.sdk.core.logging.Logging
import java.util.concurrent.Executor
import java.util.concurrent.Executors

object VICore {
    @JvmStatic
    val version: String = "3.2.0"

    @JvmField
    var subVersion: String? = null

    @JvmField
    val logging = Logging()

    /**
     * A single thread, so callbacks run one at a time in submission order.
     */
    @JvmField
    var callbackExecutor: Executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    lateinit var applicationContext: Context
        private set

    @JvmStatic
    val isInitialized: Boolean
        get() = ::applicationContext.isInitialized

    @JvmStatic
    fun initialize(context: Context) {
        // The application context is kept instead of the given one, so an Activity is not
        // retained; the given context is used only if that is null.
        applicationContext = context.applicationContext ?: context
    }
}
