/*
 * Gson model holding the durations array as a list of integers.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

class MdDurationRangeResponseJson (
    @SerializedName("durations")
    val durations: List<Int>
)
