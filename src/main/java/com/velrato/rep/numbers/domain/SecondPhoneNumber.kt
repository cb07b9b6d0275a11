/*
 * Parcelable domain record of a phone number with its price, SMS, call and MMS capabilities, type,
 * country, KYC and address rules and provider, built from network JSON by toSecondPhoneNumber.
 */
package com.velrato.rep.numbers.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize data class SecondPhoneNumber(
    val locality: String?,
    val phoneNumber: String,
    val friendlyPhoneNumber: String,
    val price: Double,

    val hasSms: Boolean,
    val hasCall: Boolean,
    val hasMms: Boolean,
    val phoneType: NumberType,
    val countryCode: String,
    val isKycRequired: Boolean,
    val addressRequirements: AddressRequirements,
    val phoneProvider: PhoneProvider,
    val region: String?,
    val regionId: Int?,
    val isPartiallyHidden: Boolean
) : Parcelable
