/*
 * Gson model holding the dataVolumes array as a list of integers.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

class MdVolumeRangeResponseJson (
    @SerializedName("dataVolumes")
    val dataVolumes: List<Int>
)
