package com.renbero.msdk.core.domain.entities.threeDSecure

import kotlinx.serialization.Serializable
import signature.add

@Serializable
open class ThreeDSecureMpiResultInfo(
    val acsOperationId: String? = null,
    val authenticationFlow: String? = null,
    val authenticationTimestamp: String? = null
) {
    companion object {
        fun default() = ThreeDSecureMpiResultInfo(null, null, null)
    }

    /**
     * Null or empty fields are skipped, so default() gives an empty list. The remaining fields go
     * to add in this order: operation id, flow, timestamp.
     */
    internal fun getParamsForSignature(): List<String> {
        val threeDS = mutableListOf<String>()
        if (!acsOperationId.isNullOrEmpty()) {
            add(
                name = "acs_operation_id:",
                value = acsOperationId,
                into = threeDS
            )
        }

        if (!authenticationFlow.isNullOrEmpty()) {
            add(
                name = "authentication_flow:",
                value = authenticationFlow,
                into = threeDS
            )
        }

        if (!authenticationTimestamp.isNullOrEmpty()) {
            add(
                name = "authentication_timestamp:",
                value = authenticationTimestamp,
                into = threeDS
            )
        }

        return threeDS
    }
}
