/*
 * Implements SpecialOffersRepository by passing each offer id straight to SpecialOffersDataStore
 * to read or store its show time.
 */
package app.repository

import com.velrato.core.data.local.datastore.SpecialOffersDataStore
import domain.SpecialOffersRepository

class SpecialOffersRepositoryImpl(
    private val specialOffersDataStore: SpecialOffersDataStore
): SpecialOffersRepository {
    /**
     * The return type is inferred from getShowTime, and the value comes back unchanged.
     */
    override suspend fun isOfferSeen(offerId: Int) = specialOffersDataStore.getShowTime(offerId)

    override suspend fun markOfferShown(offerId: Int, showTime: Long) {
        specialOffersDataStore.setShowTime(offerId, showTime)
    }
}
