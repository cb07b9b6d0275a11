/*
 * Builds string-keyed maps of typed attribution values. buildAttributionParams supplies the
 * origin, package and visit keys, and buildPurchaseParams copies these from CrossSellArgs before
 * adding the package type and the comparison details.
 */
package app.analytics2

import com.velrato.core.navigation.args.CrossSellArgs

fun buildAttributionParams(
    packageId: Int,
    originCountry: String,
    countryScreenVisitId: String,
    entryPoint: String?
): Map<String, AttributionValue> = buildMap {
    put("origin_country", AttributionValue.StringValue(originCountry))
    put("package_id", AttributionValue.IntValue(packageId))
    put("country_screen_visit_id", AttributionValue.StringValue(countryScreenVisitId))
    // The entry_point key is left out entirely when entryPoint is null, rather than stored with an
    // empty value.
    entryPoint?.let { put("entry_point", AttributionValue.StringValue(it)) }
}

fun buildPurchaseParams(args: CrossSellArgs): Map<String, AttributionValue> = buildMap {
    putAll(buildAttributionParams(args.packageId, args.originCountry, args.countryScreenVisitId, args.entryPoint?.value))
    put("package_type", AttributionValue.StringValue(args.packageType))
    // Without a comparison, comparison_result becomes no_match and none of the four comparison
    // keys below are added.
    put("comparison_result", AttributionValue.StringValue(args.comparison?.result ?: "no_match"))
    args.comparison?.let { comparison ->
        put("country_plan_id", AttributionValue.IntValue(comparison.countryPlanId))
        put("matched_package_plan_id", AttributionValue.IntValue(comparison.matchedPackagePlanId))
        put("currency", AttributionValue.StringValue(comparison.currency))
        put("delta", AttributionValue.DoubleValue(comparison.delta))
    }
}
