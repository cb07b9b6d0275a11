/*
 * Serializable notification response that declares no fields of its own, so everything it carries
 * comes from ApiBaseResponse.
 */
package com.renbero.msdk.core.data.source.network.entities.process

import com.renbero.msdk.core.data.source.network.entities.base.ApiBaseResponse
import kotlinx.serialization.Serializable

@Serializable
class ApiNotificationResponse : ApiBaseResponse()
