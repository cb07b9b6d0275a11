/*
 * Pairs a list of profiles with their user in one Gson-mapped payload.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response

class ProfilesResponse(
    val profiles: List<ProfileResponse>,
    val user: UserResponse,
) : Response
