/*
 * A Parcelable eSIM bundle offer with price, data amount, duration, currency and covered
 * countries. Its type is derived on every read from the country code, region id and worldwide
 * flag.
 */
package com.velrato.rep_plans.domain

import android.os.Parcelable
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Collections
import kotlinx.parcelize.Parcelize

@Parcelize
data class EsimBundle(
    val providerType: String,
    val paymentCode: String,
    val groupId: String,
    val name: String,
    val isoName2: String,  // country code in ISO 2 format
    val isWorldwide: Boolean,
    val price: Double,
    val dataAmount: Int,
    val duration: Int,
    val regionId: Int, // Region Id
    val image: String,
    val countries: ArrayList<BundleCountryShort>,
    val currency: String,
    val extraCountryCode: String?
) : Parcelable {
    /**
     * Nested Parcelable so the countries list can be parceled with the bundle. totalCost may be
     * null.
     */
    @Parcelize
    class BundleCountryShort(
        val id: Int,
        val country: String,
        val code: String,
        val totalCost: Double?,
        val currency: String
    ) : Parcelable

    /**
     * Computed on each access from the phone number library's supported regions.
     */
    val bundleType: EsimBundleType get() {
        // a bundle is local when its country is one of the phone number library's regions
        val isLocal = PhoneNumberUtil.getInstance().supportedRegions.contains(isoName2)
        return when {
            isLocal -> EsimBundleType.Local
            // Local is checked first, so a supported isoName2 with regionId 5 gives Local.
            // Otherwise, regionId 5 with isWorldwide false gives Regional. regionId 0, or any
            // worldwide bundle, falls through to Global.
            regionId != 0 && !isWorldwide-> EsimBundleType.Regional
            else -> EsimBundleType.Global
        }
    }
}
