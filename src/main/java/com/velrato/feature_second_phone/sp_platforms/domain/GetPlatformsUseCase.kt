/*
 * Holds an injected platforms repository but exposes no operations on it.
 */
package com.velrato.feature_second_phone.sp_platforms.domain

import javax.inject.Inject

class GetPlatformsUseCase @Inject constructor(
    private val platformsRepository: PlatformsRepository
) {

}
