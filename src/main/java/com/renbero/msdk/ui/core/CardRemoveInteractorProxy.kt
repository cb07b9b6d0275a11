/*
 * Card-removal entry point: callers register delegates for outcome callbacks, then start or cancel
 * a removal request.
 */
package com.renbero.msdk.ui.core

import com.renbero.msdk.core.domain.interactors.card.remove.CardRemoveDelegate
import com.renbero.msdk.core.domain.interactors.card.remove.CardRemoveRequest

internal interface CardRemoveInteractorProxy {

    fun addDelegate(delegate: CardRemoveDelegate)

    fun remove(request: CardRemoveRequest)

    fun removeDelegate(delegate: CardRemoveDelegate)

    fun cancel()
}
