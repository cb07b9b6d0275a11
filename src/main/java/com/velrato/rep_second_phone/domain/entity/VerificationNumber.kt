/*
 * A number purchase that waits for the user's identity check (KYC): the request's uuid, the
 * number's country and type, the kind of end user the check is for, its status and, when it
 * failed, why. phoneNumberRef and requiredQuantity come from the server as they are.
 */
package com.velrato.rep_second_phone.domain.entity

import android.os.Parcelable
import com.velrato.rep.numbers.domain.NumberType
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerificationNumber(
    val uuid: String,
    val countryCode: String,
    val numberType: NumberType,
    val endUserType: String,
    val status: VerificationStatus,
    val failureReason: String?,
    val phoneNumberRef: String?,
    val requiredQuantity: Int?
) : Parcelable {
    enum class VerificationStatus {
        REQUIRED,
        PROCESSING,
        FAILED,
        APPROVED
    }
}
