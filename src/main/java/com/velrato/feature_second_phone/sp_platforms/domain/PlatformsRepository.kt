/*
 * Stores the platform list, exposing a synchronous getter, a setter, and a shared flow of updates
 * for collectors.
 */
package com.velrato.feature_second_phone.sp_platforms.domain

import com.velrato.rep.numbers.platforms.domain.Platform
import kotlinx.coroutines.flow.SharedFlow

interface PlatformsRepository {

    fun getPlatformsFlow(): SharedFlow<List<Platform>>
    fun setPlatforms(platforms: List<Platform>)

    fun getPlatforms(): List<Platform>


}
