/*
 * Request block of a sale response, holding an identifier and optional general details.
 */
package com.renbero.msdk.core.data.source.network.entities.sale

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so JSON lacking either key still decodes.
 */
@Serializable
internal data class ApiSaleRequestResponseObject(
  @SerialName("request_id")
  val requestId: String? = null,
  val general: ApiSaleGeneralResponseObject? = null
)
