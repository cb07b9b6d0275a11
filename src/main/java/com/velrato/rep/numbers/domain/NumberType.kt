/*
 * Domain kind of a phone number; toNumberType maps the JSON type onto it and anything the server
 * sends that is not listed becomes UNKNOWN.
 */
package com.velrato.rep.numbers.domain

enum class NumberType {
    LOCAL,
    MOBILE,
    UNKNOWN
}
