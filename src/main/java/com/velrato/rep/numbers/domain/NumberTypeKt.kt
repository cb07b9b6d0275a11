/*
 * Converts number types between the JSON and domain enums and lists the types a user may pick;
 * unmatched JSON values become UNKNOWN.
 */
package com.velrato.rep.numbers.domain

import com.velrato.core_network.data.responses.NumberTypeJson

fun NumberTypeJson.toNumberType(): NumberType = when(this) {
    NumberTypeJson.LOCAL -> NumberType.LOCAL
    NumberTypeJson.MOBILE -> NumberType.MOBILE
    else -> NumberType.UNKNOWN
}

// Every number type except UNKNOWN
fun selectableTypes(): ArrayList<NumberType> = NumberType.entries.filterTo(ArrayList()) {
    it != NumberType.UNKNOWN
}

fun NumberType.toServerName(): String = when(this) {
    NumberType.LOCAL -> NumberTypeJson.LOCAL.serverName
    NumberType.MOBILE -> NumberTypeJson.MOBILE.serverName
    // Falls back to the constant's own name.
    NumberType.UNKNOWN -> name
}
