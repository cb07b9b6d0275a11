/*
 * Holds the user's profiles together with the user record from one response.
 */
package com.velrato.core_network.data.responses

class ProfilesResponseJson(
    val profiles: List<ProfileJson>,
    val user: UserJson
)
