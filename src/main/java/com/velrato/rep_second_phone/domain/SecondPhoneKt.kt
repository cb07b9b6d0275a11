/*
 * Converts between the network, domain and numbers-module shapes of a phone number. UserPhoneJson
 * becomes SecondPhone through toSecondPhone, which strips "+" and reformats the expiry date.
 * toSecondPhoneNumber puts the "+" back when a SecondPhone is handed to SecondPhoneNumber
 * consumers.
 */
@file:JvmName("SecondPhoneKt")

package com.velrato.rep_second_phone.domain

import com.velrato.core_network.data.responses.UserPhoneJson
import com.velrato.core_resources.FormatUtils
import com.velrato.rep.numbers.domain.AddressRequirements
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep.numbers.domain.toNumberType
import com.velrato.rep.numbers.domain.toPhoneProvider

fun UserPhoneJson.toSecondPhone() = SecondPhone(
    id = id,
    phone = phone.replace("+", ""),
    friendlyPhoneNumber = friendlyPhoneNumber,
    type = numberType.toNumberType(),
    countryCode = countryCode,
    sms = sms,
    voice = voice,
    autoRenew = autorenew,
    expiredAt =  try {
        // Parses expiredAt as a UTC date-time and re-renders it with dateFormat. A null parse
        // result is turned into an exception so it goes down the same fallback path as a malformed
        // string.
        val expiredDate = FormatUtils.utcDateTimeFormat.parse(expiredAt) ?: throw Exception("something is wrong with message date $expiredAt")
        FormatUtils.dateFormat.format(expiredDate)
    } catch (e: Exception) {
        // On any parse failure, the raw server string is kept as the displayed expiry, so this
        // field never fails the whole mapping.
        e.printStackTrace()
        expiredAt
    },
    createdAt = createdAt,
    isExpired = isExpired,
    unread = unread,
    price = price,
    name = customTitle,
    isNotificationsEnabled = isNotificationsEnabled,
    coinsPrice = coinsPrice,
    locality = locality,
    provider = provider.toPhoneProvider(),
    isPending = status == 3,
    region = region,
    regionId = regionId
)

/**
 * Fields SecondPhone lacks are filled with fixed values: no MMS, no KYC, UNKNOWN address
 * requirements and not partially hidden. This holds even for pending phones.
 */
fun SecondPhone.toSecondPhoneNumber() = SecondPhoneNumber(
    locality = locality,
    phoneNumber = "+$phone",
    friendlyPhoneNumber = friendlyPhoneNumber,
    price = price,
    hasSms = sms,
    hasCall = voice,
    hasMms = false,
    phoneType = type,
    countryCode = countryCode,
    isKycRequired = false,
    addressRequirements = AddressRequirements.UNKNOWN,
    phoneProvider = provider,
    region = region,
    regionId = regionId,
    isPartiallyHidden = false
)
