/*
 * Integer status plus an optional message and link, both defaulting to null.
 */
package com.velrato.core_network.data.responses

class ServerStatusJson(
    val status: Int,
    val message: String? = null,
    val link: String? = null,
)
