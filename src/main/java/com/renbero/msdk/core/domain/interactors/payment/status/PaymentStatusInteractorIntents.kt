/*
 * Public actions on PaymentStatusInteractor that each end in checkStatus, unless sending
 * clarification fields fails. Fields go to clarificationRepository, and an error there becomes a
 * ClarificationFieldsException for onError instead of a status check.
 */
package com.renbero.msdk.core.domain.interactors.payment.status

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.ClarificationFieldsException
import com.renbero.msdk.core.domain.entities.clarification.ClarificationFieldValue
import com.renbero.msdk.core.domain.entities.clarification.SendClarificationResponse

suspend fun PaymentStatusInteractor.sendClarificationFields(fields: List<ClarificationFieldValue>) {
    when (val response = clarificationRepository.send(fields)) {
        is Response.Error -> onError(
            ClarificationFieldsException(
                response.message ?: response.exception.toString()
            )
        )

        is Response.Success<*> -> {
            val sendClarificationResponse = response.value as SendClarificationResponse
            checkStatus()
        }
    }
}

suspend fun PaymentStatusInteractor.tryAgain() {
    checkStatus()
}

suspend fun PaymentStatusInteractor.threeDSecureHandled() {
    checkStatus()
}
