/*
 * Serializable customer holding an optional MPI result, stored under the serial key mpi_result
 * rather than the property name.
 */
package com.renbero.msdk.core.data.source.network.entities.init.threeDSecure

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiInit3DSecureMpiResultRequestCustomer(
  @SerialName("mpi_result")
  val mpiResult: ApiInit3DSecureMpiResultRequestMpiResult? = null
)
