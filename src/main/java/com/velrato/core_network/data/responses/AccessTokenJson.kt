package com.velrato.core_network.data.responses

import vh.b_2

/**
 * Unlike several sibling responses, this class does not implement Response.
 */
class AccessTokenJson (
    @b_2("accessToken")
    val accessToken: String
)
