/*
 * Wraps CardRemoveInteractor and acts as its only delegate, passing each callback on to every
 * registered delegate in the order they were added. A delegate must be added before remove to hear
 * about that removal, and a delegate added twice is called twice.
 */
package com.renbero.msdk.ui.core

import com.renbero.msdk.core.base.ErrorCode
import com.renbero.msdk.core.domain.interactors.card.remove.CardRemoveDelegate
import com.renbero.msdk.core.domain.interactors.card.remove.CardRemoveInteractor
import com.renbero.msdk.core.domain.interactors.card.remove.CardRemoveRequest

internal class CardRemoveInteractorProxyImpl(private val interactor: CardRemoveInteractor) :
    CardRemoveInteractorProxy,
    CardRemoveDelegate {

    /**
     * A plain list allows duplicates, and removeDelegate drops only the first match.
     */
    private val delegates = mutableListOf<CardRemoveDelegate>()

    override fun addDelegate(delegate: CardRemoveDelegate) {
        delegates.add(delegate)
    }

    override fun remove(request: CardRemoveRequest) {
        // Passes this proxy rather than a caller's delegate, so every result goes through the
        // forwarding callbacks below.
        interactor.execute(request, this)
    }

    override fun removeDelegate(delegate: CardRemoveDelegate) {
        delegates.remove(delegate)
    }

    override fun cancel() {
        interactor.cancel()
    }

    override fun onError(code: ErrorCode, message: String) {
        delegates.forEach {
            it.onError(code, message)
        }
    }

    override fun onStartingRemove() {
        delegates.forEach {
            it.onStartingRemove()
        }
    }

    override fun onSuccess(success: Boolean) {
        delegates.forEach {
            it.onSuccess(success)
        }
    }
}
