/*
 * Asks the customer repository to remove the account with the request's id and reports the outcome
 * through CardRemoveDelegate. run first signals the start. On a true result it drops that id from
 * the session's saved accounts, then passes the result to onSuccess. A repository error instead
 * goes to onError, which maps the throwable to an ErrorCode.
 */
package com.renbero.msdk.core.domain.interactors.card.remove

import com.renbero.msdk.core.base.ErrorCode
import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.repository.customer.CustomerRepository
import com.renbero.msdk.core.data.repository.session.SessionRepository
import com.renbero.msdk.core.domain.interactors.base.BaseInteractor
import kotlinx.coroutines.CoroutineDispatcher

class CardRemoveInteractor(
    private val repository: CustomerRepository,
    private val sessionRepository: SessionRepository,
    bgDispatcher: CoroutineDispatcher,
    mainDispatcher: CoroutineDispatcher
) : BaseInteractor<CardRemoveRequest, CardRemoveDelegate>(bgDispatcher, mainDispatcher) {

    override suspend fun run(request: CardRemoveRequest, callback: CardRemoveDelegate?) {
        callback?.onStartingRemove()
        val remove = repository.accountRemove(request.id)
        if (remove is Response.Error) {
            onError(remove.exception)
        }
        if (remove is Response.Success) {
            // A false result still reaches onSuccess, but the saved accounts are left as they are.
            if (remove.value) {
                // drop the removed account from the stored saved accounts
                val accounts = sessionRepository.savedAccounts
                    ?.filter { it.id != request.id }
                // When no saved accounts are stored, nothing is written back.
                if (accounts != null) {
                    sessionRepository.setSavedAccounts(accounts)
                }
            }
            callback?.onSuccess(remove.value)
        }
    }

    override fun onError(error: Throwable) {
        // Uses toString when the throwable has no message.
        _callback.get()?.onError(ErrorCode.from(error), error.message ?: error.toString())
    }

}
