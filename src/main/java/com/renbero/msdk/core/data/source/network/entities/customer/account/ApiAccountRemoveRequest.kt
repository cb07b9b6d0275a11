/*
 * Request body naming the saved account to remove; it is sent under the key saved_account_id and
 * extends the shared base request.
 */
package com.renbero.msdk.core.data.source.network.entities.customer.account

import com.renbero.msdk.core.data.source.network.entities.base.ApiBaseRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiAccountRemoveRequest(
  @SerialName("saved_account_id") val savedAccountId: Long? = null,
) : ApiBaseRequest()
