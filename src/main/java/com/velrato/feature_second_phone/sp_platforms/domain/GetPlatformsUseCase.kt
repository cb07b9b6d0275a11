/*
 * Gives callers the injected platforms repository, which they read through repository.
 */
package com.velrato.feature_second_phone.sp_platforms.domain

import javax.inject.Inject

class GetPlatformsUseCase @Inject constructor(
    val repository: PlatformsRepository
) {

}
