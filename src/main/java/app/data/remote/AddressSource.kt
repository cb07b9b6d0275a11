package app.data.remote

import app.dto.SecondPhonePricesDto

/** The second-phone prices' remote call (implemented by SecondPhonePricesRemoteDataSourceImpl). */
interface AddressSource {
    suspend fun getPricesByIso2Code(iso2Code: String, usage: String, type: String): SecondPhonePricesDto
}
