/*
 * Maps a SecondPhoneNumber, plus the chosen name and month count, into the purchase request model.
 * Every field is copied one to one except the phone.
 */
package com.velrato.rep_second_phone.domain

import com.velrato.rep.numbers.domain.SecondPhoneNumber

fun SecondPhoneNumber.toBuySpNumber(
    name: String?,
    months: Int
): BuySPNumberNetworkService.BuySpNumber {
    // Every plus sign is dropped, so "+15550001" becomes "15550001".
    val formattedPhone = phoneNumber.filterNot { it == '+' }
    return BuySPNumberNetworkService.BuySpNumber(
        phone = formattedPhone,
        countryCode = countryCode,
        numberType = phoneType,
        price = price,
        hasCall = hasCall,
        hasSms = hasSms,
        hasMms = hasMms,
        name = name,
        months = months,
        locality = locality,
        addressRequirements = this.addressRequirements,
        provider = this.phoneProvider,
        region = this.region,
        regionId = this.regionId,
    )
}
