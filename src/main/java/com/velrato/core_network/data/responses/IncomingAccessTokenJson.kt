/*
 * Data class wrapping the accessTokens list of token strings.
 */
package com.velrato.core_network.data.responses

data class IncomingAccessTokenJson(
    val accessTokens: List<String>
)
