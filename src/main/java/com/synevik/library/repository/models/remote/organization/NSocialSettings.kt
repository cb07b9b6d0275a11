/*
 * Four untyped social links; a JSON null gives null, but an absent key keeps a bare Any
 * placeholder rather than null.
 */
package com.synevik.library.repository.models.remote.organization

import com.google.gson.annotations.SerializedName

data class NSocialSettings(
    @field:SerializedName("facebook")
    val facebook: Any? = Any(),
    @field:SerializedName("twitter")
    val twitter: Any? = Any(),
    @field:SerializedName("linkedin")
    val linkedin: Any? = Any(),
    @field:SerializedName("website")
    val website: Any? = Any()
)
