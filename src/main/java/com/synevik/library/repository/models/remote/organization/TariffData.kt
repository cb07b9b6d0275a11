/*
 * Gson model that pairs a tariff with the organization's usage counts for agents, apps, emails,
 * automatic messages and active popups; absent keys leave the defaults in place.
 */
package com.synevik.library.repository.models.remote.organization

import com.google.gson.annotations.SerializedName

data class TariffData(
    @field:SerializedName("tariff")
    val tariff: Tariff = Tariff(),
    @field:SerializedName("agents_count")
    val agentsCount: Int = 0,
    @field:SerializedName("apps_count")
    val appsCount: Int = 0,
    @field:SerializedName("emails_count")
    val emailsCount: Int = 0,
    @field:SerializedName("chat_automessages_count")
    val chatAutomessagesCount: Int = 0,
    @field:SerializedName("email_automessages_count")
    val emailAutomessagesCount: Int = 0,
    @field:SerializedName("contacts_count")
    val contactsCount: Boolean = false,
    @field:SerializedName("active_popups_count")
    val activePopupsCount: Int = 0
)
