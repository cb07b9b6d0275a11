package com.velrato.core_network.data.responses

import vh.b_2

/**
 * Only isPopular carries b_2, and iconUrl is the sole nullable field.
 */
data class PlatformJson(
    val name: String,
    val code: String,
    val iconUrl: String?,

    @b_2("isPopular") val isPopular: Boolean
)
