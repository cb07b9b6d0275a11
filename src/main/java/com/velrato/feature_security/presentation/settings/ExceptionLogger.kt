/*
 * Coroutine exception handler whose context key comes from the caller; every exception it receives
 * is only logged through Timber at debug level.
 */
package com.velrato.feature_security.presentation.settings

import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// Logs exceptions thrown by the view model's coroutines
class ExceptionLogger(key: CoroutineContext.Key<*>)
  : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    Timber.d(exception)
  }
}
