/*
 * Builds supported-country args from a bundle's short country entry, and a missing tcPrice becomes
 * a price of 0.0.
 */
package app.navigation.mapper

import app.model3.EsimBundleEntry
import com.velrato.core.navigation.args.SupportedCountryArgs

fun EsimBundleEntry.BundleCountryShort.toSupportedCountryArgs(): SupportedCountryArgs {
    return SupportedCountryArgs(
        id = id,
        country = country,
        code = code,
        price = tcPrice ?: 0.0
    )
}
