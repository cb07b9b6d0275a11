/*
 * Describes one profile as the server sends it, for Gson to fill from JSON. The nested enum and
 * classes cover the provider, an attached subscription and country records. Gson matches each JSON
 * key to a field either by the property name or by its @SerializedName value, so renaming a
 * property that has no annotation changes which key it reads. A profile holds one optional country
 * plus a coverage list of the same country type.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

class ProfileJson(
    val id: Int,
    val icc: String,
    val code: String,
    val lpa: String,
    val image: String?,
    val title: String?,
    val customTitle: String?,
    @SerializedName("isoName2") val isoName2: String?,
    @SerializedName("lpaDisplay") val lpaDisplay: String,
    @SerializedName("phoneNumber") val phoneNumber: String?,
    val balance: Double,
    val currency: String,
    @SerializedName("regionId") val regionId: Int,
    @SerializedName("bundleId") val bundleId: Int,
    @SerializedName("providerType") val providerType: ProviderType,
    @SerializedName("bundleDays") val bundleDays: Int,
    @SerializedName("totalVolumeBytes") val totalVolumeBytes: Long,
    @SerializedName("usedVolumeBytes") val usedVolumeBytes: Long,
    @SerializedName("endDate") val endDate: String?,
    @SerializedName("active") val active: Int,
    @SerializedName("expired") val expired: Int,
    @SerializedName("subscriptionUser") val subscriptionUser: SubscriptionUserJson?,
    @SerializedName("country") val country: CountryJson?,
    @SerializedName("isWorldwide") val isWorldwide: Boolean,
    @SerializedName("startDate") val startDate: String?,
    @SerializedName("purchaseDate") val purchaseDate: String?,
    @SerializedName("price") val price: Double?,
    @SerializedName("isExpireViewed") val isExpireViewed: Int,
    @SerializedName("coverage") val coverage: List<CountryJson>
) {
    enum class ProviderType(val value: String) {
        @SerializedName("TOP_CONNECT") TopConnect("TOP_CONNECT"),
        @SerializedName("MTX") Mtx("MTX"),
        @SerializedName("ESIMGO") EsimGo("ESIMGO"),
        @SerializedName("BONDIO") Bondio("BONDIO")
    }

    /**
     * Keys here mix snake_case (profile_id, expires_date_ms) with camelCase, so each annotation
     * must match the server's exact spelling. The two date fields are Long milliseconds, unlike
     * the profile's String dates.
     */
    class SubscriptionUserJson(
        val id: Int,
        @SerializedName("subscriptionType") val subscriptionType: String,
        @SerializedName("profile_id") val profileId: Int,
        @SerializedName("transactionId") val transactionId: String,
        val isActive: Boolean,
        @SerializedName("expires_date_ms") val expiresDateMs: Long,
        @SerializedName("purchase_date_ms") val purchaseDateMs: Long,
        @SerializedName("period") val period: Int,
        @SerializedName("data_amount") val dataAmount: Long,
        @SerializedName("price") val price: Double
    )

    /**
     * aliases is typed Any?, so Gson fills it with whatever JSON shape arrives, such as a map,
     * list, string or number, and callers must check its type.
     */
    class CountryJson(
        val id: Int,
        val country: String,
        @SerializedName("iso_name2") val isoName2: String,
        @SerializedName("iso_name") val isoName: String,
        val aliases: Any?,
        val image: String?,
        @SerializedName("plan_id") val planId: Int?,
        @SerializedName("region_id") val regionId: Int?,
        val tc: Double?,
        @SerializedName("worldwide_region_id") val worldwideRegionId: Int?,
        @SerializedName("regionlist") val regionList: List<Int>
    )
}
