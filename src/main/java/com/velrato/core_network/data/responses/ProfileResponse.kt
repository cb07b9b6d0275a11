/*
 * Gson-mapped shape of one profile payload: ProfileResponse holds the profile's top-level fields
 * and nests the types below for its sub-objects, so one parse fills the whole tree. Keys match
 * property names unless @SerializedName gives another key, and the nested types use snake_case
 * keys where the outer class uses camelCase. Nullable properties mark keys that may be absent or
 * null.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

/**
 * active, expired and isExpireViewed are typed Int while isWorldwide and isUnlimitedData are
 * Boolean, so the Int flags must be compared as numbers rather than tested as booleans.
 */
class ProfileResponse(
    val id: Int,
    val icc : String,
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
    @SerializedName("subscriptionUser") val subscriptionUser: SubscriptionUserResponse?,
    @SerializedName("country") val country: CountryResponse?,
    @SerializedName("isWorldwide") val isWorldwide: Boolean,
    @SerializedName("startDate") val startDate: String?,
    @SerializedName("purchaseDate") val purchaseDate: String?,
    @SerializedName("price") val price: Double?,
    @SerializedName("isExpireViewed") val isExpireViewed: Int,
    @SerializedName("coverage") val coverage: List<CountryResponse>,
    @SerializedName("isUnlimitedData") val isUnlimitedData: Boolean?,
    @SerializedName("fairUse") val fairUse: BundleResponse.FairUse? = null,
    @SerializedName("dailyHighSpeedData") val dailyHighSpeedData: DailyHighSpeedDataResponse? = null,
) : Response {

    // Every field is nullable with a null default, so this daily quota block can arrive partial or
    // empty; byte counts are Long, like the profile's volume totals.
    data class DailyHighSpeedDataResponse(
        @SerializedName("totalBytes") val totalBytes: Long? = null,
        @SerializedName("remainingBytes") val remainingBytes: Long? = null,
        @SerializedName("isThrottled") val isThrottled: Boolean? = null,
        @SerializedName("updatedAt") val updatedAt: String? = null,
        @SerializedName("nextResetAt") val nextResetAt: String? = null,
    ) : Response

    // Gson matches the JSON string against each constant's @SerializedName, not the Kotlin name,
    // so "ESIMGO" becomes EsimGo; value repeats that string for code needing it as text.
    enum class ProviderType(val value: String) {
        @SerializedName("TOP_CONNECT")
        TopConnect("TOP_CONNECT"),

        @SerializedName("MTX")
        Mtx("MTX"),

        @SerializedName("ESIMGO")
        EsimGo("ESIMGO"),

        @SerializedName("BONDIO")
        Bondio("BONDIO"),
    }

    // Maps snake_case keys such as expires_date_ms and purchase_date_ms onto camelCase Long
    // properties; isActive has no annotation, so its key is isActive.
    class SubscriptionUserResponse(
        val id: Int,
        @SerializedName("subscriptionType") val subscriptionType: String,
        @SerializedName("profile_id") val profileId: Int,
        @SerializedName("transactionId") val transactionId: String,
        val isActive: Boolean,
        @SerializedName("expires_date_ms") val expiresDateMs: Long,
        @SerializedName("purchase_date_ms") val purchaseDateMs: Long,
        @SerializedName("period") val period: Int,
        @SerializedName("data_amount") val dataAmount: Long,
        @SerializedName("price") val price: Double,
    ) : Response

    // aliases is typed Any?, so Gson fills it with whatever JSON shape arrives (map, list, string
    // or number) and callers must check its type before use.
    class CountryResponse(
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
    ) : Response
}
