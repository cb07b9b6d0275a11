/*
 * Signature data, which may be null, plus a lock time.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

data class SignatureInfoJson(
    val data: String?,
    @SerializedName("lockTime") val lockTime: Int
)
