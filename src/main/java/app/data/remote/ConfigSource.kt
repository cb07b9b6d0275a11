package app.data.remote

import app.dto.SpecialOfferDto

/** The special offers' remote call (implemented by SpecialOffersRemoteDataSourceImpl). */
interface ConfigSource {
    suspend fun getSpecialOffers(): List<SpecialOfferDto>
}
