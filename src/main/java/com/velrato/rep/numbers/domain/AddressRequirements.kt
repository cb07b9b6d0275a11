/*
 * Domain form of a number's address rule; toAddressRequirements maps the JSON value onto it and an
 * unlisted value becomes UNKNOWN.
 */
package com.velrato.rep.numbers.domain

enum class AddressRequirements {
    ANY,
    NONE,
    LOCAL,
    UNKNOWN
}
