/*
 * Holds lists of top-up bundles grouped under string keys, as a Response.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response

data class TopUpBundlesResponse(val bundles: Map<String, List<BundleResponse>>): Response
