/*
 * Gson payload carrying a push device token; the provider defaults to "android" when omitted.
 */
package com.meldarex.webrtc.sdk.verto.send

import com.google.gson.annotations.SerializedName

data class UserVariables(
    @SerializedName("push_device_token") val pushDeviceToken: String,
    @SerializedName("push_notification_provider") val pushNotificationProvider: String = "android")
