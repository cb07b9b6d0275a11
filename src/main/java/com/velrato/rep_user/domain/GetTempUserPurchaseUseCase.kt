/*
 * Injected holder of a temp user repository, declaring no members itself.
 */
package com.velrato.rep_user.domain

import javax.inject.Inject

class GetTempUserPurchaseUseCase @Inject constructor(
    val tempUserRepository: TempUserRepository
)
