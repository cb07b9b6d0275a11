/*
 * Builds the send-clarification request body as a name-to-value map from the entered clarification
 * field values.
 */
package com.renbero.msdk.core.mappers.clarification

import com.renbero.msdk.core.data.source.network.entities.clarification.ApiSendClarificationFieldsRequest
import com.renbero.msdk.core.domain.entities.clarification.ClarificationFieldValue
import com.renbero.msdk.core.mappers.Mapper

internal class ApiSendClarificationFieldRequestFromClarificationFieldsMapper :
    Mapper<List<ClarificationFieldValue>, ApiSendClarificationFieldsRequest> {

    /**
     * Empty values are dropped, and when two entries share a name, associate keeps the later one,
     * so [a=1, b=, a=2] gives {a=2}.
     */
    override fun transform(
        from: List<ClarificationFieldValue>,
    ): ApiSendClarificationFieldsRequest = from
        .filter { fieldValue -> fieldValue.value.isNotEmpty() }
        .associate { fieldValue -> fieldValue.name to fieldValue.value }
        .let { values -> ApiSendClarificationFieldsRequest(fields = values) }
}
