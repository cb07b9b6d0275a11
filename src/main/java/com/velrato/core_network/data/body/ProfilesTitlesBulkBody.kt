/*
 * Bulk body where each CustomTitle pairs an icc value with its custom title.
 */
package com.velrato.core_network.data.body

class ProfilesTitlesBulkBody(
    val customTitles: List<CustomTitle>
) {

    class CustomTitle(
        val icc: String,
        val customTitle: String
    )
}
