/*
 * Injected holder of a user checkout repository, declaring no members itself.
 */
package com.velrato.rep_user.domain

import javax.inject.Inject

class GetUserCheckoutDataUseCase @Inject constructor(
    val userCheckoutRepository: UserCheckoutRepository
)
