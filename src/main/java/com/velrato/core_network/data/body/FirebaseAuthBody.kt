/*
 * Sign-in body holding a token, email and name, plus optional referral and attribution blocks
 * built from the nested types below.
 */
package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

/**
 * token and email carry no SerializedName annotation, unlike every other field.
 */
class FirebaseAuthBody(
    val token: String,
    val email: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("referrerId")
    val referrerId: Int?,
    @SerializedName("utm")
    val utm: UTM?,
    @SerializedName("attributionData")
    val attributionData: AttributionData?,
    @SerializedName("rawUrlParameters")
    val rawUrlParameters: RawUrlParameters?
) {
    /**
     * Campaign tags: source and campaign must be passed, though null is allowed, while term,
     * medium and content default to null.
     */
    data class UTM(
        @SerializedName("source")
        val source: String?,
        @SerializedName("campaign")
        val campaign: String?,
        @SerializedName("term")
        val term: String? = null,
        @SerializedName("medium")
        val medium: String? = null,
        @SerializedName("content")
        val content: String? = null
    )

    /**
     * Attribution ids: gaClientId defaults to null, so callers may pass only the other two.
     */
    data class AttributionData(
        @SerializedName("gaClientId")
        val gaClientId: String? = null,
        @SerializedName("appsflyerId")
        val appsflyerId: String?,
        @SerializedName("afStatus")
        val afStatus: String?
    )

    /**
     * Kotlin names are camel case, but the JSON keys keep the forms im_ref, sharedid and irpid.
     */
    data class RawUrlParameters(
        @SerializedName("im_ref")
        val imRef: String?,
        @SerializedName("sharedid")
        val sharedId: String?,
        @SerializedName("irpid")
        val irpId: String?
    )
}
