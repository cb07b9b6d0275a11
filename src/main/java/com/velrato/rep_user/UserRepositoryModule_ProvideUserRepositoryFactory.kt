/*
 * Builds the main UserRepositoryImpl for Dagger from seven dependencies: stored preferences, a
 * token provider for request headers, an app-wide CoroutineScope, the temporary user repository,
 * the dynamic status repository, the persistent user cache and a Context. The provider does no
 * work of its own. It takes each collaborator fully built, so other providers in this module,
 * which can create the temp repository and the persistent cache implementations, must resolve
 * first.
 */
package com.velrato.rep_user

import android.content.Context
import android.content.SharedPreferences
import com.velrato.core_network.domain.HeaderTokenProvider
import com.velrato.rep_user.data.UserRepositoryImpl
import com.velrato.rep_user.domain.TempUserRepository
import com.velrato.rep_user.domain.UserDynamicStatusRepository
import com.velrato.rep_user.domain.UserPersistentCache
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import kotlinx.coroutines.CoroutineScope

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class UserRepositoryModule_ProvideUserRepositoryFactory : Factory<Any?> {
    override fun get(): Any? {
        throw NullPointerException()
    }

    companion object {
        /**
         * Forwards every argument straight to the constructor in its declared order. The
         * repository receives the shared coroutine scope instead of making its own, so work it
         * launches lives as long as that scope does.
         */
        fun provideUserRepository(
            sharedPreferences: SharedPreferences,
            headerTokenProvider: HeaderTokenProvider,
            appCoroutineScope: CoroutineScope,
            tempUserRepository: TempUserRepository,
            userDynamicStatusRepository: UserDynamicStatusRepository,
            userPersistentCache: UserPersistentCache,
            context: Context
        ): UserRepositoryImpl {
            UserRepositoryModule.javaClass
            return UserRepositoryImpl(
                sharedPreferences, headerTokenProvider, appCoroutineScope,
                tempUserRepository,
                userDynamicStatusRepository,
                userPersistentCache,
                context
            )
        }
    }
}
