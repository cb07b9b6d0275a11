/*
 * Fetches the user data from the repository and, only when the fetch succeeds, saves it back
 * through the same repository; the fetch result is returned unchanged either way.
 */
package com.velrato.core.domain.usecase.user

import app.model3.Result2 as Result
import app.model3.UserDataEntry
import app.usecase.UseCase
import com.velrato.core.domain.repository.UserRepository

class RefreshUserDataUseCase(private val userRepository: UserRepository) : UseCase<Unit, Result<UserDataEntry>> {

    override suspend operator fun invoke(params: Unit): Result<UserDataEntry> {
        val userDataResult = userRepository.fetchUserData()

        if (userDataResult is Result.Success)
            userRepository.setUserData(userDataResult.data)

        return userDataResult
    }
}
