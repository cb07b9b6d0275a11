/*
 * Carries icc, lpa and code from a bundle purchase, compared by value as a data class.
 */
package com.velrato.core_network.data.responses

data class PurchaseBundleResponseJson(
    val icc: String,
    val lpa: String,
    val code: String
)
