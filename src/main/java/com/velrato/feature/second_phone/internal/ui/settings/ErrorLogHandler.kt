/*
 * Acts as a coroutine exception handler context element, so any uncaught exception reaching it is
 * passed to Logger2.d and not rethrown.
 */
package com.velrato.feature.second_phone.internal.ui.settings

import app.logging.Logger2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ErrorLogHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger2.d(exception)
    }
}
