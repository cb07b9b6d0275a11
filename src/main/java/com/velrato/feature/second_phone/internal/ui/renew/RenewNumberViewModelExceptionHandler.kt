/*
 * Coroutine exception handler that logs uncaught exceptions at debug level through Timber and does
 * nothing else with them.
 */
package com.velrato.feature.second_phone.internal.ui.renew

import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The caller supplies the context key.
 */
class RenewNumberViewModelExceptionHandler(
    key: CoroutineContext.Key<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(exception)
    }
}
