/*
 * Supplies Dagger with a PreferencesRepositoryImpl built over a SharedPreferences instance that
 * must already exist when the provider runs.
 */
package com.velrato.rep_user

import android.content.SharedPreferences
import com.velrato.rep_user.data.PreferencesRepositoryImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class UserRepositoryModule_ProvidePreferencesRepositoryFactory : Factory<Any?> {
    override fun get(): Any? {
        throw NullPointerException()
    }

    companion object {
        /**
         * Each call makes a separate repository, and every one reads and writes the same
         * preferences object it was given.
         */
        fun providePreferencesRepository(sharedPreferences: SharedPreferences): PreferencesRepositoryImpl {
            UserRepositoryModule.javaClass
            return PreferencesRepositoryImpl(sharedPreferences)
        }
    }
}
