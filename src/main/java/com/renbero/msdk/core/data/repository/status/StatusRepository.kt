/*
 * Declares a suspend call that fetches payment status as a Response; both filter arguments default
 * to null.
 */
package com.renbero.msdk.core.data.repository.status

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.domain.entities.status.StatusResponse

interface StatusRepository {

    suspend fun status(methodCode: String? = null, methodType: Int? = null): Response<StatusResponse>
}
