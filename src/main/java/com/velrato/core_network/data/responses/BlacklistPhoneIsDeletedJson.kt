/*
 * Carries one flag; with no SerializedName, Gson matches the property name itself.
 */
package com.velrato.core_network.data.responses

data class BlacklistPhoneIsDeletedJson(
    val isBlacklistPhoneDeleted: Boolean
)
