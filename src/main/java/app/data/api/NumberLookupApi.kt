package app.data.api

import app.model.PhoneNumberDto

/**
 * Numbers for sale as the server lists them (implemented by PhoneNumbersRemoteDataSourceImpl).
 */
public interface NumberLookupApi {
  public suspend fun checkAvailability(
    platform: String,
    countryCode: String,
  ): List<PhoneNumberDto>

  public suspend fun lookupNumber(phoneNumber: String): List<PhoneNumberDto>

  public suspend fun searchNumbers(
    countryCode: String,
    prefixes: List<String>?,
    numberType: String?,
    region: String?,
    strict: Boolean,
  ): List<PhoneNumberDto>
}
