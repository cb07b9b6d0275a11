/*
 * Sale response body that adds a request block and an ACS return URL to what ApiBaseResponse
 * carries.
 */
package com.renbero.msdk.core.data.source.network.entities.sale

import com.renbero.msdk.core.data.source.network.entities.base.ApiBaseResponse
import com.renbero.msdk.core.data.source.network.entities.payment.ApiAcsReturnUrl
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so either key may be absent from the JSON.
 */
@Serializable
internal data class ApiSaleResponse(
  val request: ApiSaleRequestResponseObject? = null,
  @SerialName("acs_return_url")
  val acsReturnUrl: ApiAcsReturnUrl? = null
) : ApiBaseResponse()
