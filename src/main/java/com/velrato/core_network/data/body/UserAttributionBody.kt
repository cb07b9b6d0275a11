package com.velrato.core_network.data.body

import vh.b_2

/**
 * All three parts are nullable and reuse the nested types of FirebaseAuthBody.
 */
class UserAttributionBody(
    @b_2("utm") val utm: FirebaseAuthBody.UTM?,
    @b_2("attributionData") val attributionData: FirebaseAuthBody.AttributionData?,
    @b_2("rawUrlParameters") val rawUrlParameters: FirebaseAuthBody.RawUrlParameters?,
)
