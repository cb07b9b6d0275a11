/*
 * Body holding one integer subscriptionUserId; unlike the Sp request bodies, it does not implement
 * Request.
 */
package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

class UnsubscribeBundleBody(
    @SerializedName("subscriptionUserId") val subscriptionUserId : Int,
)
