/*
 * Adds the purchased profile to the repository cache. When the params mark it as reactivated, its
 * purchaseSource is replaced with NEW; otherwise the profile is cached unchanged.
 */
package com.velrato.core.domain.usecase.purchase

import com.velrato.core.domain.entry.Profile
import com.velrato.core.domain.entry.PurchaseSource

internal class PurchaseBundleUseCaseInvoke3(
    private val params: PurchaseBundleUseCase.Params,
    private val profile: Profile,
    private val useCase: PurchaseBundleUseCase,
) {
    suspend operator fun invoke() {
        useCase.profilesRepository.addProfileToCache(
            if (params.markAsReactivated) profile.copy(purchaseSource = PurchaseSource.NEW) else profile
        )
    }

}
