/*
 * A coroutine exception handler that only logs uncaught exceptions at debug level through Timber,
 * so they are recorded instead of reaching the default handler.
 */
package com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions

import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        Timber.d(exception)
    }
}
