/*
 * Carries a list of phone and custom title pairs, so that many titles go in one request body.
 */
package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request

class SecondPhonesTitlesBulkRequest(
    val customTitles: List<CustomTitle>
) : Request {
    class CustomTitle(
        val phone: String,
        val customTitle: String
    )
}
