/*
 * Supplies Dagger with a TempUserRepositoryImpl that combines stored preferences with a
 * HeaderTokenProvider and the app's auth session. This gives the temporary user repository both
 * local storage and request-header tokens.
 */
package com.velrato.rep_user

import android.content.SharedPreferences
import com.velrato.core_network.domain.HeaderTokenProvider
import com.velrato.rep_user.data.TempUserRepositoryImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class UserRepositoryModule_ProvideTempUserRepositoryFactory : Factory<Any?> {
    override fun get(): Any? {
        throw NullPointerException()
    }

    companion object {
        /**
         * Returns a fresh instance on each call. Both dependencies come in ready-made and are
         * forwarded untouched, so whoever calls this controls their lifetime.
         */
        fun provideTempUserRepository(
            sharedPreferences: SharedPreferences,
            headerTokenProvider: HeaderTokenProvider,
            session: com.velrato.core.domain.repository.TempUserRepository
        ): TempUserRepositoryImpl {
            UserRepositoryModule.javaClass
            return TempUserRepositoryImpl(sharedPreferences, headerTokenProvider, session)
        }
    }
}
