/*
 * Verification number record whose numberType, status and provider stay strings until
 * toVerificationNumber turns them into typed values.
 */
package app.dto

data class VerificationNumberDto(
    val uuid: String,
    val countryCode: String,
    val numberType: String?,
    val endUserType: String,
    val status: String?,
    val failureReason: String?,
    val phoneNumberRef: String?,
    val requiredQuantity: Int?,
    val provider: String
)
