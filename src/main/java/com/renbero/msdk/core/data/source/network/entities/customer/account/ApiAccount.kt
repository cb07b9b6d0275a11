/*
 * Serializable network model of a saved account that maps snake_case JSON keys to properties;
 * every field is nullable with a null default, so an absent key still decodes.
 */
package com.renbero.msdk.core.data.source.network.entities.customer.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiAccount(
  val id: Long? = null,
  val number: String? = null,
  val type: String? = null,
  @SerialName("card_holder") val cardHolder: String? = null,
  @SerialName("expiry_month") val expiryMonth: String? = null,
  @SerialName("expiry_year") val expiryYear: String? = null,
)
