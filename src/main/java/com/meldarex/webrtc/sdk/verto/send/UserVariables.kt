package com.meldarex.webrtc.sdk.verto.send

import vh.b_2

/**
 * Only the device token must be given; the provider defaults to "android".
 */
data class UserVariables(
    @b_2("push_device_token") val pushDeviceToken: String,
    @b_2("push_notification_provider") val pushNotificationProvider: String = "android")
