package com.velrato.core.domain.entry

import app.model3.ProviderType

/**
 * A number purchase that waits for the user's identity check: the request's uuid, the number's
 * country and type, the kind of end user the check is for, its status, why it failed, and the
 * number provider.
 */
data class VerificationNumber(
    val uuid: String,
    val countryCode: String,
    val numberType: NumberType,
    val endUserType: String,
    val status: VerificationStatus,
    val failureReason: String?,
    val phoneNumberRef: String?,
    val requiredQuantity: Int?,
    val provider: ProviderType,
) {
    /** value is the status as the server writes it. */
    enum class VerificationStatus(val value: String) {
        REQUIRED("required"),
        PROCESSING("processing"),
        FAILED("failed"),
        APPROVED("approved")
    }
}
