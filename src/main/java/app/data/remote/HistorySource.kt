package app.data.remote

import app.dto.SecondPhoneCountryDto

/** The second-phone countries' remote call (implemented by PhoneCountriesRemoteDataSourceImpl). */
interface HistorySource {
    suspend fun getPhoneCountries(): List<SecondPhoneCountryDto>
}
