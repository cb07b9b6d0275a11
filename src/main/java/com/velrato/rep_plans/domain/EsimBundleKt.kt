/*
 * Maps a network coverage entry onto the domain country type by passing its fields in order.
 */
package com.velrato.rep_plans.domain

import com.velrato.core_network.data.responses.BundleJson

/**
 * The isoName2 field becomes code, and tc becomes totalCost.
 */
internal fun BundleJson.CoverageJson.toBundleCountryShort() : EsimBundle.BundleCountryShort =
    EsimBundle.BundleCountryShort(
        id,
        country,
        isoName2,
        tc,
        currency
    )
