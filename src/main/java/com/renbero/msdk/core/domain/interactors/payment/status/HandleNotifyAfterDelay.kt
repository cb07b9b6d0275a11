/*
 * Waits 10000 ms, then asks processRepository to process a notification and reports only an error
 * result through onError.
 */
package com.renbero.msdk.core.domain.interactors.payment.status

import com.renbero.msdk.core.base.Response
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun PaymentStatusInteractor.handleNotifyAfterDelay() {
    delay(10000)
    when (val response = processRepository.processNotification()) {
        is Response.Error -> withContext(mainDispatcher) {
            onError(response.exception)
        }

        is Response.Success<*> -> {}
        null -> {}
    }
}
