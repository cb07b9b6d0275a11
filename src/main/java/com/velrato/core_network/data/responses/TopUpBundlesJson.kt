/*
 * Holds top-up bundle lists grouped under string keys in one map.
 */
package com.velrato.core_network.data.responses

class TopUpBundlesJson(
    val bundles: Map<String, List<BundleJson>>
)
