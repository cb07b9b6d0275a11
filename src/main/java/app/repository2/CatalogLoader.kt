package app.repository2

import app.model3.Result2
import app.model3.SpecialOffer
import kotlinx.coroutines.flow.StateFlow

/** The special offers (SpecialOffersRepositoryImpl): the offers, their fetch, and marking one as shown. */
interface CatalogLoader {
    val offers: StateFlow<List<SpecialOffer>>
    suspend fun fetchSpecialOffers(): Result2<List<SpecialOffer>>
    suspend fun markSpecialOfferShown(offerId: Int)
}
