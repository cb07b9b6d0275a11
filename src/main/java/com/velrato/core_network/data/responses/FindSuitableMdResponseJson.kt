package com.velrato.core_network.data.responses

import vh.b_2

/**
 * Holds a single offer, not a list of candidate offers.
 */
class FindSuitableMdResponseJson (
    @b_2("offer")
    val offer: BundleResponse
)
