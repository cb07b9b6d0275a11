/*
 * Holds connection settings: a required node, a gateway list that starts empty, and mobile
 * services that default to Google.
 */
package com.melbevex.android.sdk.core

class ConnectOptions(var node: Node) {
    var gateways: List<String> = emptyList()
    var services: MobileServices = MobileServices.Google

    override fun toString() = "ConnectOptions(node: $node, gateways: $gateways, services: $services)"
}
