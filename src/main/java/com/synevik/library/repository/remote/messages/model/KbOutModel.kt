/*
 * Gson model with id, title, language tag and a url property that is read from and written to the
 * JSON key "preview".
 */
package com.synevik.library.repository.remote.messages.model

import com.google.gson.annotations.SerializedName

internal data class KbOutModel(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("preview") val url: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("langTag") val langTag: String = "",
)
