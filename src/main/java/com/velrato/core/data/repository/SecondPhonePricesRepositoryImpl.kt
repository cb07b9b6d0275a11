package com.velrato.core.data.repository

internal class SecondPhonePricesRepositoryImpl(

) : SecondPhonePricesRepository {
    override suspend fun getPrices(
        countryCode: String,
        phoneNumber: String,
        userId: Long?
    ) {
        TODO("Not yet implemented")
    }
}
