package app.dto

import app.model3.CountryBundles
import app.model3.CrossSellRecommendationEntry
import app.model3.UnlimitedPlanEntry
import com.velrato.core_network.data.responses.BundleResponse

/**
 * Map keys are dropped and the bundle lists under them are joined and converted, in the map's own
 * iteration order. Each call returns a new mutable list.
 */
internal fun Map<*, List<BundleResponse>>.toBundleDtos(): ArrayList<BundleDto> {
    return values.flatten().map {
        // Flags get fixed values here: isUnlimitedData is true only for an explicit true,
        // worldwide counts only when it equals 1, renewable defaults to true and image to an empty
        // string; an unlimited bundle with dataAmount 5000 gets dataAmount 0.
        BundleDto(
            providerType = it.providerType,
            paymentCode = it.paymentCode,
            groupId = it.groupId,
            name = it.name,
            isoName2 = it.isoName2,
            isWorldwide = it.worldwide == 1,
            price = it.price,
            dataAmount = if (it.isUnlimitedData == true) 0 else it.dataAmount,
            duration = it.duration,
            regionId = it.regionId,
            image = it.image ?: (""),
            countries = ArrayList(it.countries.map { country -> country.toCoverageDto() }),
            currency = it.currency,
            extraCountryCode = it.extraCountryCode,
            isUnlimitedData = it.isUnlimitedData == true,
            isRenewable = it.renewable ?: true,
            // The unlimited plan is only built when every one of its fields is present
            unlimitedPlan = run {
                // Copying the properties to locals lets the null checks below smart-cast them.
                val label = it.label
                val fairUse = it.fairUse
                val activationPeriodDays = it.activationPeriodDays
                val defaultDays = it.defaultDays
                when {
                    // fairUse supplies two values, so four response fields give the plan five.
                    label != null && fairUse != null && activationPeriodDays != null && defaultDays != null -> UnlimitedPlanDto(
                        label, fairUse.highSpeedDailyMb, fairUse.throttledKbps,
                        activationPeriodDays, defaultDays
                    )

                    else -> null
                }
            }
        )
    }.let { ArrayList(it) }
}

/**
 * A null unlimited or crossSell stays null, and bundles keep their order.
 */
internal fun CountryBundlesDto.toDomain(): CountryBundles = CountryBundles(
    bundles = bundles.map { it.toBundle() },
    regionId = regionId,
    unlimited = unlimited?.let {
        UnlimitedPlanEntry(
            highSpeedDailyMb = it.highSpeedDailyMb,
            throttledKbps = it.throttledKbps,
            activationPeriodDays = it.activationPeriodDays,
            defaultDays = it.defaultDays,
            label = it.label
        )
    },
    crossSell = crossSell?.let {
        // A null reference stays null, and comparisons keep their order, so an empty list stays
        // empty.
        CrossSellRecommendationEntry(
            packageId = it.packageId,
            packageName = it.packageName,
            packageType = it.packageType,
            countriesCount = it.countriesCount,
            currency = it.currency,
            isCheaperThanCountry = it.isCheaperThanCountry,
            entryDataMb = it.entryDataMb,
            entryDurationDays = it.entryDurationDays,
            entryPrice = it.entryPrice,
            reference = it.reference?.let { ref -> CrossSellRecommendationEntry.ReferenceEntry(ref.dataMb, ref.durationDays) },
            comparisons = it.comparisons.map { cmp ->
                CrossSellRecommendationEntry.ComparisonEntry(
                    dataMb = cmp.dataMb,
                    durationDays = cmp.durationDays,
                    price = cmp.price,
                    difference = cmp.difference,
                    result = cmp.result
                )
            }
        )
    }
)
