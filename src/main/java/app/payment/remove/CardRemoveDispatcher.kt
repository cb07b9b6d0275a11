/*
 * Fans out card-removal callbacks to every delegate registered at the time of each call, in the
 * order they were added.
 */
package app.payment.remove

import com.renbero.msdk.core.base.ErrorCode
import com.renbero.msdk.core.domain.interactors.card.remove.CardRemoveDelegate
import com.renbero.msdk.core.domain.interactors.card.remove.CardRemoveInteractor

class CardRemoveDispatcher(val interactor: CardRemoveInteractor) : CardRemoveDelegate {

    /**
     * Adding a delegate twice makes it receive each callback twice; removeDelegate removes only
     * one occurrence.
     */
    val delegates = ArrayList<CardRemoveDelegate>()

    fun addDelegate(delegate: CardRemoveDelegate) {
        delegates.add(delegate)
    }

    fun removeDelegate(delegate: CardRemoveDelegate) {
        delegates.remove(delegate)
    }

    override fun onError(code: ErrorCode, message: String) {
        delegates.forEach { it.onError(code, message) }
    }

    override fun onStartingRemove() {
        delegates.forEach { it.onStartingRemove() }
    }

    override fun onSuccess(isSuccess: Boolean) {
        delegates.forEach { it.onSuccess(isSuccess) }
    }

}
