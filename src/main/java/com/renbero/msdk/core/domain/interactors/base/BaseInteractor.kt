/*
 * Runs one request at a time in a coroutine scope built from the main dispatcher plus an exception
 * handler, and sends validation failures and thrown errors to the subclass's onError. execute
 * stores the request and callback, cancels any earlier scope and launches run in a fresh one;
 * cancel stops that scope and then clears the stored references.
 */
package com.renbero.msdk.core.domain.interactors.base

import com.renbero.msdk.core.base.Cancellable
import com.renbero.msdk.core.base.Request
import com.renbero.msdk.core.base.exceptions.CustomerIdNotExistException
import com.renbero.msdk.core.base.exceptions.PaymentNotFoundException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Abstract interactor with callback
 */
abstract class BaseInteractor<R : Request, T> internal constructor(
    internal val bgDispatcher: CoroutineDispatcher = Dispatchers.Default,
    internal val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : Cancellable {

    /**
     * Atomic references let execute, cancel and clear read and replace these without locks.
     */
    internal val _scope = AtomicReference<CoroutineScope?>(null)
    internal val _request = AtomicReference<R?>(null)
    internal val _callback = AtomicReference<T?>(null)

    /**
     * Part of every scope execute builds, so exceptions that escape the launched coroutine also
     * reach onError.
     */
    internal val _exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                onError(exception)
            }
        }

    /**
     * Override this method to handle execution.
     */
    @Throws(CustomerIdNotExistException::class, PaymentNotFoundException::class)
    internal abstract suspend fun run(request: R, callback: T?)

    /**
     * Override this method to handle errors.
     */
    internal abstract fun onError(error: Throwable)


    /**
     * Cancel operation in progress and detach callback if it is provided.
     */
    override fun cancel() {
        // CoroutineScope adds a Job to its context, so cancelling the context stops every
        // coroutine launched in it.
        _scope.get()?.coroutineContext?.cancel()
        clear()
    }

    /**
     * Clear work and detach callback if it is provided.
     */
    fun clear() {
        // Drops references only; a coroutine already running keeps going unless cancel stopped it.
        _scope.set(null)
        _callback.set(null)
        _request.set(null)
    }

    /**
     * Execute the interactor.
     *
     * @param request parameters neeed for the operation.
     * @param callback notified of the result.
     */
    fun execute(request: R, callback: T?) {
        _callback.set(callback)
        _request.set(request)
        // A second execute cancels the first one's coroutines, so only the latest request runs.
        _scope.get()?.coroutineContext?.cancel()
        _scope.set(CoroutineScope(mainDispatcher + _exceptionHandler))
        _scope.get()?.launch {
            try {
                // A request that fails validate reaches onError as an IllegalArgumentException,
                // and run is skipped.
                if (!request.validate()) {
                    onError(IllegalArgumentException())
                    return@launch
                }
                run(request, callback)
            } catch (error: Throwable) {
                // Cancellation from cancel or from a newer execute is not reported as an error.
                if (error !is CancellationException) {
                    onError(error)
                }
            }
        }
    }

    internal suspend inline fun executeCallback(crossinline it: () -> Any?) {
        // Runs the block on the main dispatcher and suspends until it returns.
        withContext(mainDispatcher) { it() }
    }
}
