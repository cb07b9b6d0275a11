/*
 * Packs a verification number's fields into one Parcelable value so it can travel as a navigation
 * argument between screens.
 */
package com.velrato.core.navigation.args

import android.os.Parcelable
import com.velrato.core.domain.entry.NumberType
import com.velrato.core.domain.entry.VerificationNumber
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties, so a field added here
 * is written and read without further code.
 */
@Parcelize
data class VerificationNumberArgs(
    val uuid: String,
    val countryCode: String,
    val numberType: NumberType,
    val endUserType: String,
    val status: VerificationNumber.VerificationStatus,
    val failureReason: String?,
    val phoneNumberRef: String?,
    val requiredQuantity: Int?,
    val provider: String,
): Parcelable
