package com.velrato.core_network.data.responses

import json.SerializedName

/**
 * Maps the systemAuthToken field. Module-internal, unlike the public response types.
 */
internal class TempUserTokenJson(@SerializedName("systemAuthToken") val systemAuthToken: String)
