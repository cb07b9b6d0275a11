/*
 * Installs a coroutine exception handler that logs any uncaught coroutine exception through Timber
 * at debug level, so the exception is recorded and not rethrown.
 */
package com.velrato.feature_verification.verification_process.validation

import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ErrorLoggingHandler(
    key: CoroutineContext.Key<*>
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(exception)
    }
}
