/*
 * Models a saved account for kotlinx.serialization; each field defaults to null, so missing keys
 * still decode.
 */
package com.renbero.msdk.core.data.source.network.entities.init

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiSavedAccount(
    val id: Long? = null,
    val number: String? = null,
    val type: String? = null,
    val token: String? = null,
    val additional: ApiSavedAccountAdditional? = null,
)
