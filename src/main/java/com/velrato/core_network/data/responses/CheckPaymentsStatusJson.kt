/*
 * Gson response holding a single flag telling whether payment was made.
 */
package com.velrato.core_network.data.responses

class CheckPaymentsStatusJson(
    val paid: Boolean
)
