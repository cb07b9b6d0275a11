/*
 * Enum of the input type strings the server uses for fields, each constant holding its exact wire
 * string.
 */
package com.renbero.msdk.core.domain.entities.customer

enum class FieldServerType(
    val value: String
) {
    TEXT("text"),
    TEL("tel"),
    PASSWORD("password"),
    FILE("file"),
    TEXTAREA("textarea"),
    NUMBER("number"),
    SEARCH("search"),
    URL("url"),
    EMAIL("email"),
    DATE("date");

    companion object {
        /**
         * The match is exact and case-sensitive, so "Email" or any unknown string yields TEXT.
         */
        fun from(type: String): FieldServerType {
            return entries.find { it.value == type } ?: TEXT
        }
    }
}
