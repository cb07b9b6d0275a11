/*
 * Turns network and DTO bundle data into model types. BundleResponse coverage becomes CoverageDto,
 * which toCoverage turns into EsimBundleEntry.BundleCountryShort, and toBundle builds a whole
 * EsimBundleEntry from a BundleDto.
 */
package app.dto

import app.model3.EsimBundleEntry
import com.velrato.core_network.data.responses.BundleResponse

/**
 * Copies fields by name; the countries list is rebuilt by mapping each CoverageDto through
 * toCoverage.
 */
fun BundleDto.toBundle(): app.model3.EsimBundleEntry {
    return EsimBundleEntry(
        providerType = providerType,
        paymentCode = paymentCode,
        groupId = groupId,
        name = name,
        isoName2 = isoName2,
        isWorldwide = isWorldwide,
        price = price,
        dataAmount = dataAmount,
        duration = duration,
        regionId = regionId,
        image = image,
        countries = countries.map { it.toCoverage() },
        currency = currency,
        extraCountryCode = extraCountryCode,
        isUnlimitedData = isUnlimitedData,
        isRenewable = isRenewable,
    )
}

fun BundleDto.CoverageDto.toCoverage(): EsimBundleEntry.BundleCountryShort {
    return EsimBundleEntry.BundleCountryShort(
        id = id,
        country = country,
        code = code,
        tcPrice = tcPrice,
        currency = currency,
    )
}

/**
 * Renames two fields on the way: isoName2 lands in code and tc lands in tcPrice.
 */
fun BundleResponse.Coverage.toCoverageDto(): BundleDto.CoverageDto {
    return BundleDto.CoverageDto(
        id = id,
        country = country,
        code = isoName2,
        tcPrice = tc,
        currency = currency,
    )
}
