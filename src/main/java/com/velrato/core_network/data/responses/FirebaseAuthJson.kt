/*
 * Data class pairing a success flag with the UserResponse returned alongside it.
 */
package com.velrato.core_network.data.responses

data class FirebaseAuthJson(
    val success: Boolean,
    val user: UserResponse
)
