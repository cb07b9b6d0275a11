/*
 * Wraps the user object found under the top-level JSON key user.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

class UserDataJson(@SerializedName("user") val user: UserResponse)
