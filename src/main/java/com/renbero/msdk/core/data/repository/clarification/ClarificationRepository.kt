/*
 * Declares the suspend contract for submitting a list of clarification field values and receiving
 * the outcome wrapped in a Response.
 */
package com.renbero.msdk.core.data.repository.clarification

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.domain.entities.clarification.ClarificationFieldValue
import com.renbero.msdk.core.domain.entities.clarification.SendClarificationResponse

interface ClarificationRepository {

    suspend fun send(clarificationFields: List<ClarificationFieldValue>): Response<SendClarificationResponse>
}
