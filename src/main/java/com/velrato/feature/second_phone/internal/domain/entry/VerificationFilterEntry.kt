/*
 * Filter of the number lists by whether a number needs identity verification before purchase.
 * The filter sheet passes the constant's name as its item id.
 */
package com.velrato.feature.second_phone.internal.domain.entry

enum class VerificationFilterEntry {
    All,
    Required,
    NotRequired
}
