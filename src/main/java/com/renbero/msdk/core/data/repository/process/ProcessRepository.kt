/*
 * Declares a single suspend call whose nullable response carries no payload.
 */
package com.renbero.msdk.core.data.repository.process

import com.renbero.msdk.core.base.Response

interface ProcessRepository {
    suspend fun processNotification(): Response<Unit>?
}
