/*
 * Stub proxy where adding or removing a delegate and starting a removal each throw
 * NullPointerException.
 */
package com.renbero.msdk.ui.core

import com.renbero.msdk.core.domain.interactors.card.remove.CardRemoveDelegate
import com.renbero.msdk.core.domain.interactors.card.remove.CardRemoveRequest

internal class CardRemoveInteractorProxyMockImpl : CardRemoveInteractorProxy {

    override fun addDelegate(delegate: CardRemoveDelegate) {
        throw NullPointerException()
    }

    override fun remove(request: CardRemoveRequest) {
        throw NullPointerException()
    }

    override fun removeDelegate(delegate: CardRemoveDelegate) {
        throw NullPointerException()
    }

    /**
     * The body is empty, so cancel never throws and has no effect.
     */
    override fun cancel() {}
}
