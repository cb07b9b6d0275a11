/*
 * Gson model of the self link: an href string plus the notification meta block.
 */
package com.synevik.library.repository.models.remote.organization

import com.google.gson.annotations.SerializedName

data class NSelf(
    @field:SerializedName("href")
    val href: String = "",
    @field:SerializedName("meta")
    val meta: NMeta = NMeta()
)
