package com.velrato.core_network.data.body

/**
 * The sealed base has one subclass, and its fcmToken may be null.
 */
sealed class UpdateTokenBody {
    class FcmTokenBody(val fcmToken: String?) : UpdateTokenBody()
}
