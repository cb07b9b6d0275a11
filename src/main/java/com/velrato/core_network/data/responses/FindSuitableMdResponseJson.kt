/*
 * Gson wrapper that unpacks the offer object of a reply into a BundleResponse.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

class FindSuitableMdResponseJson (
    @SerializedName("offer")
    val offer: BundleResponse
)
