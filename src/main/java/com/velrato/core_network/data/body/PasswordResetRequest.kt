/*
 * Gson body pairing an email with a locale string, both non-null, typed as a Request.
 */
package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import com.google.gson.annotations.SerializedName

class PasswordResetRequest(
    @SerializedName("email") val email: String,
    @SerializedName("locale") val locale: String
) : Request
