/*
 * Passes the integer id to the store's saveItem and, only on success, refreshes the cached
 * profiles; the store's result is returned unchanged.
 */
package com.velrato.feature.manage_subscriptions.internal.domain.usecase

import com.velrato.core.domain.usecase.profile.UpdateCachedProfilesUseCase
import app.model3.Result2
import app.storage2.ItemStore
import app.usecase.UseCase

class CancelEsimSubscriptionUseCase(
    private val repository: ItemStore,
    private val updateCachedProfiles: UpdateCachedProfilesUseCase
) : UseCase<Int, Result2<Unit>> {
    override suspend fun invoke(params: Int): Result2<Unit> {
        val result = repository.saveItem(params)
        // Failure results skip the refresh, so the cached profiles stay as they were.
        if (result is Result2.Success) {
            updateCachedProfiles()
        }
        return result
    }
}
