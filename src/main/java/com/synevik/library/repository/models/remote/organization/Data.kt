/*
 * Gson model of one resource object with type, a String id, attributes and links, each left empty
 * when its key is absent.
 */
package com.synevik.library.repository.models.remote.organization

import com.google.gson.annotations.SerializedName

data class Data(
    @field:SerializedName("type")
    val type: String = "",
    @field:SerializedName("id")
    val id: String = "",
    @field:SerializedName("attributes")
    val attributes: Attributes = Attributes(),
    @field:SerializedName("links")
    val links: NLinks = NLinks()
)
