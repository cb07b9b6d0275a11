/*
 * Response to an account removal, with no fields beyond those of its base response.
 */
package com.renbero.msdk.core.data.source.network.entities.customer.account

import com.renbero.msdk.core.data.source.network.entities.base.ApiBaseResponse
import kotlinx.serialization.Serializable

@Serializable
internal class ApiAccountRemoveResponse : ApiBaseResponse()
