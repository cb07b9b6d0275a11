package com.velrato.core_network.data.responses

import vh.b_2

/**
 * Durations come as a bare list; do not assume sorted order.
 */
class MdDurationRangeResponseJson (
    @b_2("durations")
    val durations: List<Int>
)
