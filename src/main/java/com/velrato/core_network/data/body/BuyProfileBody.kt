/*
 * Purchase request naming the region, bundle, payment ID and payment type.
 */
package com.velrato.core_network.data.body

class BuyProfileBody(val regionId: Int, val bundleId: String, val paymentId: String, val paymentType: String)
