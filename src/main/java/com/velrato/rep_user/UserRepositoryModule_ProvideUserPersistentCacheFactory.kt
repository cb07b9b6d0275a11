/*
 * Supplies Dagger with a UserPersistentCacheImpl that stores user data through the given user_data DAO.
 */
package com.velrato.rep_user

import com.velrato.rep_user.data.UserPersistentCacheImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class UserRepositoryModule_ProvideUserPersistentCacheFactory : Factory<Any?> {
    override fun get(): Any? {
        throw NullPointerException()
    }

    companion object {
        /**
         * Creates a new cache around the DAO on each call. The DAO has to exist before this runs.
         */
        fun provideUserPersistentCache(userDao: app.profile.RecordWriter): UserPersistentCacheImpl {
            UserRepositoryModule.javaClass
            return UserPersistentCacheImpl(userDao)
        }
    }
}
