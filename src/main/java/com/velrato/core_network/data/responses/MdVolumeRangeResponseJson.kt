package com.velrato.core_network.data.responses

import vh.b_2

/**
 * Data volumes come as a bare list; do not assume sorted order.
 */
class MdVolumeRangeResponseJson (
    @b_2("dataVolumes")
    val dataVolumes: List<Int>
)
