/*
 * Forwards notification processing straight to PaymentApiDataSource, adding no logic of its own.
 */
package com.renbero.msdk.core.data.repository.process

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.source.network.PaymentApiDataSource

internal class ProcessRepositoryImpl(
    private val paymentApiDataSource: PaymentApiDataSource
)  : ProcessRepository {

    /**
     * Returns the data source's result, null included, without changing it.
     */
    override suspend fun processNotification(): Response<Unit>? = paymentApiDataSource.processNotification()
}
