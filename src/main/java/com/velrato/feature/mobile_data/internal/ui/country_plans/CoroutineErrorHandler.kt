/*
 * A coroutine exception handler, registered under the key it is given, that logs each uncaught
 * failure at debug level through Timber and does nothing else.
 */
package com.velrato.feature.mobile_data.internal.ui.country_plans

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

internal class CoroutineErrorHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, e: Throwable) {
        Timber.d(e)
    }
}
