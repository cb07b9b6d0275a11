/*
 * Carries a limit, an optional previousId and the friend and own phone numbers.
 */
package com.velrato.core_network.data.body

class SpMessageHistoryBody(
    val limit: Int,
    val previousId: String?,
    val friendPhone: String,
    val myPhone: String
)
