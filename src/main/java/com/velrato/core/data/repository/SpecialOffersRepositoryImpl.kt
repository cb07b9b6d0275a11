package com.velrato.core.data.repository

internal class SpecialOffersRepositoryImpl(

) : SpecialOffersRepository {
    override suspend fun fetchSpecialOffers() {
        TODO("Not yet implemented")
    }

    override suspend fun markSpecialOfferShown(offerId: Int) {
        TODO("Not yet implemented")
    }
}
