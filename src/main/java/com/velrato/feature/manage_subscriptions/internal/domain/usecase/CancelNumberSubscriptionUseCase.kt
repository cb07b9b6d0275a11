/*
 * Makes sure the subscription user's item is present, then marks the phone as unverified. If
 * hasItem is false, the item is loaded and then removed, and any non-success load stops the flow.
 * The phone step calls verifyPhone with verified = false and turns any exception other than
 * cancellation into a Failure carrying that exception's message.
 */
package com.velrato.feature.manage_subscriptions.internal.domain.usecase

import java.util.concurrent.CancellationException
import app.model3.Result2
import app.repository2.PhoneRepository
import app.storage2.ItemStore
import app.usecase.UseCase

class CancelNumberSubscriptionUseCase(
    private val repository: ItemStore,
    private val secondPhonesRepository: PhoneRepository,
) : UseCase<CancelNumberSubscriptionUseCase.Params, Result2<Unit>> {

    data class Params(
        val phone: String,
        val subscriptionUserId: Int,
    )

    override suspend fun invoke(params: Params): Result2<Unit> {
        val userSubExists = repository.hasItem(params.subscriptionUserId)
        if (!userSubExists) {
            val result = repository.loadItem(params.subscriptionUserId)
            // Any non-success result is handed back unchanged
            if (result !is Result2.Success) {
                return result
            }
            repository.removeItem(params.subscriptionUserId)
        }

        return try {
            secondPhonesRepository.verifyPhone(params.phone, verified = false)
            Result2.Success(Unit)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            Result2.Failure(ex.message)
        }
    }
}
