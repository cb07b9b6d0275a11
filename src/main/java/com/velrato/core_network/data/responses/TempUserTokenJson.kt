/*
 * Wraps a temporary user's token, read from the JSON key systemAuthToken.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

class TempUserTokenJson(@SerializedName("systemAuthToken") val systemAuthToken: String)
