/*
 * Holds 3-D Secure MPI result fields and turns the non-empty ones into "name:value" strings for a
 * signature. The order is fixed: operation id, flow, then timestamp.
 */
package com.renbero.msdk.core.domain.entities.threeDSecure

import kotlinx.serialization.Serializable

@Serializable
open class ThreeDSecureMpiResultInfo(
    val acsOperationId: String? = null,
    val authenticationFlow: String? = null,
    val authenticationTimestamp: String? = null
) {
    companion object {
        fun default() = ThreeDSecureMpiResultInfo(null, null, null)
    }

    internal fun getParamsForSignature(): List<String> {
        val threeDS = mutableListOf<String>()
        // Null and empty values are both skipped, so the all-null default() yields an empty list.
        if (!acsOperationId.isNullOrEmpty()) {
            threeDS.add("acs_operation_id:" + acsOperationId)
        }

        if (!authenticationFlow.isNullOrEmpty()) {
            threeDS.add("authentication_flow:" + authenticationFlow)
        }

        if (!authenticationTimestamp.isNullOrEmpty()) {
            threeDS.add("authentication_timestamp:" + authenticationTimestamp)
        }

        return threeDS
    }
}
