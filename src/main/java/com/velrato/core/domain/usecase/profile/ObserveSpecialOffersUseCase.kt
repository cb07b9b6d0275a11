package com.velrato.core.domain.usecase.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.model3.SpecialOffer
import app.repository2.ActiveState
import app.repository2.CatalogLoader
import app.usecase.UseCase2

class ObserveSpecialOffersUseCase(
    private val specialOffersRepository: CatalogLoader,
    private val reviewModeRepository: ActiveState
) : UseCase2<Unit, Flow<List<SpecialOffer>>> {
    override fun invoke(param: Unit): Flow<List<SpecialOffer>> {
        // combine emits once both flows have emitted, then again on each change; in review mode no
        // offers are shown.
        return combine(
            specialOffersRepository.offers,
            reviewModeRepository.getActiveFlow()
        ) { offers, isReviewModeOn ->
            if (isReviewModeOn) emptyList() else offers
        }
    }
}
