/*
 * Looks up a Profile for the given string through the account repository. Any result other than
 * Result2.Success becomes null, so a caller that receives null cannot tell which failure happened.
 */
package com.velrato.core.domain.usecase.profile

import app.model3.Result2
import app.repository2.AccountRepository
import app.usecase.UseCase
import com.velrato.core.domain.entry.Profile

class CheckBundlePurchasedUseCase(
    private val profilesRepository: AccountRepository
) : UseCase<String, Profile?> {

    override suspend fun invoke(
        input: String
    ): Profile? =
        when (val result = profilesRepository.checkBundlePurchased(input)) {
            is Result2.Success -> result.value
            else -> null
        }
}
