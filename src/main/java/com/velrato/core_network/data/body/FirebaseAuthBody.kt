package com.velrato.core_network.data.body

import vh.b_2

/**
 * token and email carry no b_2 annotation, unlike every other field.
 */
class FirebaseAuthBody(
    val token: String,
    val email: String,
    @b_2("firstName")
    val firstName: String,
    @b_2("lastName")
    val lastName: String,
    @b_2("referrerId")
    val referrerId: Int?,
    @b_2("utm")
    val utm: UTM?,
    @b_2("attributionData")
    val attributionData: AttributionData?,
    @b_2("rawUrlParameters")
    val rawUrlParameters: RawUrlParameters?
) {
    /**
     * Only term, medium and content default to null; source and campaign must be passed.
     */
    data class UTM(
        @b_2("source")
        val source: String?,
        @b_2("campaign")
        val campaign: String?,
        @b_2("term")
        val term: String? = null,
        @b_2("medium")
        val medium: String? = null,
        @b_2("content")
        val content: String? = null
    )

    /**
     * gaClientId has a default but comes first, so it can be left out only if the other fields are
     * passed by name.
     */
    data class AttributionData(
        @b_2("gaClientId")
        val gaClientId: String? = null,
        @b_2("appsflyerId")
        val appsflyerId: String?,
        @b_2("afStatus")
        val afStatus: String?
    )

    data class RawUrlParameters(
        @b_2("im_ref")
        val imRef: String?,
        @b_2("sharedid")
        val sharedId: String?,
        @b_2("irpid")
        val irpId: String?
    )
}
