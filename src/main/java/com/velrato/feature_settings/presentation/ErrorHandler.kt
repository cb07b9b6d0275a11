/*
 * Acts as a coroutine context element that receives the uncaught exceptions of coroutines launched
 * with it and hands each one to Logger2.d, doing nothing else.
 */
package com.velrato.feature_settings.presentation

import logging.Logger2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        Logger2.d(exception)
    }
}
