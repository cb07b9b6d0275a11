/*
 * Request body that pairs a region id and bundle id with a payment id and payment type.
 */
package com.velrato.core_network.data.body

class UpdateBundleBody(
    val regionId: Int,
    val bundleId: String,
    val paymentId: String,
    val paymentType: String
)
