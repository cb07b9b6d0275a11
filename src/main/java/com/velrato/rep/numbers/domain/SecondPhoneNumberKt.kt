/*
 * Flattens a network JSON number into the domain SecondPhoneNumber, copying plain fields and
 * converting type, address rules and provider with the other mappers; capabilities become three
 * booleans, and price comes from coinsPrice.
 */
package com.velrato.rep.numbers.domain

import com.velrato.core_network.data.responses.SecondPhoneNumberJson

fun SecondPhoneNumberJson.toSecondPhoneNumber() = SecondPhoneNumber(
    locality = locality,
    phoneNumber = phoneNumber,
    friendlyPhoneNumber = friendlyPhoneNumber,
    price = coinsPrice,

    hasSms = capabilities.sms,
    hasCall = capabilities.voice,
    phoneType = numberType.toNumberType(),
    countryCode = countryIso,
    isKycRequired = isKycRequired,
    addressRequirements = addressRequirements.toAddressRequirements(),
    hasMms = capabilities.mms,
    phoneProvider = provider.toPhoneProvider(),
    region = region,
    regionId = regionId,
    isPartiallyHidden = isPartiallyHidden
)
