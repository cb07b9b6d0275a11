/*
 * Supplies Dagger with a PushMessagingRepositoryImpl built from a SharedPreferences instance and a
 * Context, both created before this provider is called.
 */
package com.velrato.rep_user

import android.content.Context
import android.content.SharedPreferences
import com.velrato.rep_user.data.PushMessagingRepositoryImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class UserRepositoryModule_ProvidePushMessagingRepositoryFactory : Factory<Any?> {
    override fun get(): Any? {
        throw NullPointerException()
    }

    companion object {
        /**
         * Passes the arguments to the constructor in the order it declares them, preferences first
         * and context second. Each call yields a new instance.
         */
        fun providePushMessagingRepository(
            sharedPreferences: SharedPreferences,
            context: Context
        ): PushMessagingRepositoryImpl {
            UserRepositoryModule.javaClass
            return PushMessagingRepositoryImpl(sharedPreferences, context)
        }
    }
}
