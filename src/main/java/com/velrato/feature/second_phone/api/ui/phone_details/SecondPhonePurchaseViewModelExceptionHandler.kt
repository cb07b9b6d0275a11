/*
 * A coroutine exception handler, registered under the key passed in, that logs every uncaught
 * exception through Timber as an error and does nothing else.
 */
package com.velrato.feature.second_phone.api.ui.phone_details

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class SecondPhonePurchaseViewModelExceptionHandler(
    key: CoroutineContext.Key<*>,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
    }
}
