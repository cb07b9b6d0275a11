package com.velrato.app

import jo.Logger2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, th: Throwable) {
        // Uncaught exceptions from coroutines launched with this handler are logged, not rethrown.
        Logger2.logger.error(th)
    }
}
