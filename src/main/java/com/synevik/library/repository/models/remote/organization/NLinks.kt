/*
 * Gson wrapper around the resource's self link, defaulting to an empty NSelf.
 */
package com.synevik.library.repository.models.remote.organization

import com.google.gson.annotations.SerializedName

data class NLinks(
    @field:SerializedName("self")
    val self: NSelf = NSelf()
)
