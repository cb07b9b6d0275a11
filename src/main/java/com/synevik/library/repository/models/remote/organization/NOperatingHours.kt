/*
 * Gson model of operating-hours settings; hours maps each JSON key to an NOperatingDay, so a day
 * with no key has no entry, and an absent hours object leaves the map empty.
 */
package com.synevik.library.repository.models.remote.organization

import com.google.gson.annotations.SerializedName

data class NOperatingHours(
    @field:SerializedName("is_enabled")
    val isEnabled: Boolean = false,
    @field:SerializedName("timezone")
    val timezone: String = "",
    @field:SerializedName("hours")
    val hours: Map<String, NOperatingDay> = mapOf(),
    @field:SerializedName("allow_manual_switching")
    val allowManualSwitching: Boolean = false,
    @field:SerializedName("disable_notifications_outside_operating_hours")
    val disableNotificationsOutsideOperatingHours: Boolean = false
)
