/*
 * Passes a special offer's id to the catalog loader's markSpecialOfferShown and returns nothing.
 */
package com.velrato.core.domain.usecase.profile

import app.repository2.CatalogLoader
import app.usecase.UseCase

class MarkSpecialOfferShownUseCase(
    private val specialOffersRepository: CatalogLoader
) : UseCase<Int, Unit> {

    override suspend fun invoke(specialOfferId: Int) {
        specialOffersRepository.markSpecialOfferShown(specialOfferId)
    }
}
