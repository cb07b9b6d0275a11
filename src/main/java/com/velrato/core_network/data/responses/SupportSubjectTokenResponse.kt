package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

/**
 * Ответ сервера с токеном субъекта поддержки.
 */
data class SupportSubjectTokenResponse(
    @SerializedName("token")
    val token: String?,
    @SerializedName("expiresAt")
    val expiresAt: String?,
    @SerializedName("expiresIn")
    val expiresIn: Int?,
)
