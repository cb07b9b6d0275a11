/*
 * Converts a network bundle into the domain EsimBundle, copying most fields unchanged.
 */
package com.velrato.rep_plans.data

import com.velrato.core_network.data.responses.BundleJson
import com.velrato.rep_plans.domain.EsimBundle
import com.velrato.rep_plans.domain.toBundleCountryShort

fun BundleJson.toEsimBundle(): EsimBundle = EsimBundle(
    providerType = providerType,
    paymentCode = paymentCode,
    groupId = groupId,
    name = name,
    isoName2 = isoName2,
    isWorldwide = worldwide == 1,
    price = price,
    dataAmount = dataAmount,
    duration = duration,
    regionId = regionId,
    image = image ?: "",
    countries = countries.map { it.toBundleCountryShort() },
    currency = currency,
    extraCountryCode = extraCountryCode
)
