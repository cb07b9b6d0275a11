/*
 * Converts a bundle between its domain entry and its navigation args in both directions. This lets
 * a bundle travel inside a route and be rebuilt on the receiving side. Both directions copy the
 * same 16 named fields.
 */
package app.navigation.mapper

import app.model3.EsimBundleEntry
import com.velrato.core.navigation.args.BundleCountryShortArgs
import com.velrato.core.navigation.args.EsimBundleArgs

/**
 * Copies a mobile-data bundle into its navigation args and back, field for field (the two classes hold the same
 * fields).
 */
object BundleRouteMapper {

    /**
     * Each country is rebuilt as a BundleCountryShortArgs from five positional values: id,
     * country, code, tcPrice and currency. List order is kept, and an empty country list maps to
     * an empty list.
     */
    fun map(bundle: EsimBundleEntry): EsimBundleArgs = EsimBundleArgs(
        providerType = bundle.providerType,
        paymentCode = bundle.paymentCode,
        groupId = bundle.groupId,
        name = bundle.name,
        isoName2 = bundle.isoName2,
        isWorldwide = bundle.isWorldwide,
        price = bundle.price,
        dataAmount = bundle.dataAmount,
        duration = bundle.duration,
        regionId = bundle.regionId,
        image = bundle.image,
        countries = bundle.countries.map { BundleCountryShortArgs(it.id, it.country, it.code, it.tcPrice, it.currency) },
        currency = bundle.currency,
        extraCountryCode = bundle.extraCountryCode,
        isUnlimitedData = bundle.isUnlimitedData,
        isRenewable = bundle.isRenewable,
    )

    /**
     * The inverse of map: passing an entry through map and then toEntry carries every field value
     * back, with countries rebuilt as EsimBundleEntry.BundleCountryShort in the same order.
     */
    fun toEntry(args: EsimBundleArgs): EsimBundleEntry = EsimBundleEntry(
        providerType = args.providerType,
        paymentCode = args.paymentCode,
        groupId = args.groupId,
        name = args.name,
        isoName2 = args.isoName2,
        isWorldwide = args.isWorldwide,
        price = args.price,
        dataAmount = args.dataAmount,
        duration = args.duration,
        regionId = args.regionId,
        image = args.image,
        countries = args.countries.map { EsimBundleEntry.BundleCountryShort(it.id, it.country, it.code, it.tcPrice, it.currency) },
        currency = args.currency,
        extraCountryCode = args.extraCountryCode,
        isUnlimitedData = args.isUnlimitedData,
        isRenewable = args.isRenewable,
    )
}
