/*
 * Abstracts the remote source that supplies the list of supported platforms.
 */
package com.velrato.feature_second_phone.sp_platforms.domain

import com.velrato.rep.numbers.platforms.domain.Platform

interface PlatformsNetworkService {
    suspend fun getPlatforms(): List<Platform>
}
