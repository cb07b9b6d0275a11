/*
 * Suspending contract for loading the platforms usable with a given phone number.
 */
package com.velrato.rep.numbers.platforms.domain

interface NumberPlatformsNetworkService {
    suspend fun getPlatformsForNumbers(numbers: String): List<Platform>
}
