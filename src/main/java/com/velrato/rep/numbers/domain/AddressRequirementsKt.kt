/*
 * Maps address requirements from the network JSON enum to the domain enum and back; any JSON value
 * other than ANY, NONE or LOCAL becomes UNKNOWN.
 */
package com.velrato.rep.numbers.domain

import com.velrato.core_network.data.responses.AddressRequirementsJson

fun AddressRequirementsJson.toAddressRequirements(): AddressRequirements = when(this) {
    AddressRequirementsJson.ANY -> AddressRequirements.ANY
    AddressRequirementsJson.NONE -> AddressRequirements.NONE
    AddressRequirementsJson.LOCAL -> AddressRequirements.LOCAL
    else -> AddressRequirements.UNKNOWN
}

fun AddressRequirements.toServerName(): String = when(this) {
    AddressRequirements.ANY -> AddressRequirementsJson.ANY.serverName
    AddressRequirements.NONE -> AddressRequirementsJson.NONE.serverName
    AddressRequirements.LOCAL -> AddressRequirementsJson.LOCAL.serverName
    // UNKNOWN has no JSON counterpart, so its own constant name is sent instead.
    AddressRequirements.UNKNOWN -> name
}
