package com.velrato.core_network.data.responses

import json.SerializedName

/**
 * Wrapper whose single user object sits under the user key.
 */
internal class UserDataJson(@SerializedName("user") val user: UserResponse)
