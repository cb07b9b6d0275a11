package app.data.api

import java.io.Serializable

public interface NumberLookupApi {
  /**
   * Every lookup returns a nullable Serializable that callers must cast themselves.
   */
  public suspend fun checkAvailability(
    phone: String,
    type: String,
  ): Serializable?

  public suspend fun lookupNumber(phone: String): Serializable?

  public suspend fun searchNumbers(
    query: String,
    countryCode: List<*>?,
    callingCode: String?,
    numbers: String?,
    isPremium: Boolean,
  ): Serializable?
}
