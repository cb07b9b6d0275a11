/*
 * Suspending calls that store or revoke a registration for a SecondPhoneNumberEntry; both results
 * are untyped and nullable.
 */
package app.data.api

import app.model3.SecondPhoneNumberEntry

public interface VerificationApi {
  public suspend fun storeRegistration(
    number: SecondPhoneNumberEntry,
    userId: Int,
    deviceToken: String?,
    value: Int,
  ): Any?

  public suspend fun revokeRegistration(number: SecondPhoneNumberEntry, phone: String): Any?
}
