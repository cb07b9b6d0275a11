/*
 * Supplies Dagger with a GetUserStatusUseCase that wraps the UserRepository it is handed.
 */
package com.velrato.rep_user

import com.velrato.rep_user.domain.GetUserStatusUseCase
import com.velrato.rep_user.domain.UserRepository
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class UserRepositoryModule_ProvideGetUserStatusUseCaseFactory : Factory<Any?> {
    override fun get(): Any? {
        throw NullPointerException()
    }

    companion object {
        /**
         * Builds a new use case on every call and caches nothing, so any sharing is up to the
         * caller.
         */
        fun provideGetUserStatusUseCase(userRepository: UserRepository): GetUserStatusUseCase {
            UserRepositoryModule.javaClass
            return GetUserStatusUseCase(userRepository)
        }
    }
}
