/*
 * Root Gson model of the settings reply; the untyped included items come back as Gson's generic
 * maps, lists or primitives.
 */
package com.synevik.library.repository.models.remote.organization

import com.google.gson.annotations.SerializedName

data class NOrganizationSettingsResponse(
    @field:SerializedName("data")
    val data: Data = Data(),
    @field:SerializedName("included")
    val included: List<Any> = listOf()
)
