/*
 * Gson model of one day's schedule: an enabled flag plus from and to, which stay raw strings and
 * are not parsed here.
 */
package com.synevik.library.repository.models.remote.organization

import com.google.gson.annotations.SerializedName

data class NOperatingDay(
    @field:SerializedName("is_enabled")
    val isEnabled: Boolean = false,
    @field:SerializedName("from")
    val from: String = "",
    @field:SerializedName("to")
    val to: String = ""
)
