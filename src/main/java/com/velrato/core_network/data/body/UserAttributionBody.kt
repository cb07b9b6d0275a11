/*
 * Groups nullable UTM, attribution data and raw URL parameter objects, and reuses the nested types
 * that are declared in FirebaseAuthBody.
 */
package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

class UserAttributionBody(
    @SerializedName("utm") val utm: FirebaseAuthBody.UTM?,
    @SerializedName("attributionData") val attributionData: FirebaseAuthBody.AttributionData?,
    @SerializedName("rawUrlParameters") val rawUrlParameters: FirebaseAuthBody.RawUrlParameters?,
)
