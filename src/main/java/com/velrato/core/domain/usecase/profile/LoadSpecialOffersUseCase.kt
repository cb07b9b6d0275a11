/*
 * Triggers a catalog fetch of special offers and returns nothing, and both invoke and execute run
 * that one call.
 */
package com.velrato.core.domain.usecase.profile

import app.repository2.CatalogLoader
import app.usecase.UseCase

/**
 * Use case for loading special offers.
 */
class LoadSpecialOffersUseCase(
    private val specialOffersRepository: CatalogLoader,
) : UseCase<Unit, Unit> {
    override suspend fun invoke(params: Unit) = execute()

    suspend fun execute() {
        specialOffersRepository.fetchSpecialOffers()
    }
}
