package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

/**
 * The sealed base has two subclasses; fcmToken and refreshToken may be null.
 */
sealed class UpdateTokenBody {
    class FcmTokenBody(val fcmToken: String?) : UpdateTokenBody()

    /** Same body as BinanceTokenRefreshRequest, for update-auth-token. */
    class BinanceTokenBody(@SerializedName("refreshToken") val refreshToken: String?) : UpdateTokenBody()
}
