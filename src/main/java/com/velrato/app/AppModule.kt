/*
 * Supplies two app-wide SharedPreferences stores to the singleton component: a plain private file
 * and an encrypted file that needs an injected MasterKey, and the app's IO coroutine scope (a
 * supervisor job on the IO dispatcher). Because of @Singleton, each is built once and then reused.
 */
package com.velrato.app

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideSharedPrefs(@ApplicationContext context: Context): SharedPreferences = context.getSharedPreferences(
        "common_prefs",
        Context.MODE_PRIVATE
    )

    @Provides
    @Singleton
    fun provideAppIOScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Provides
    @Singleton
    fun provideEncryptedSharedPreferences(@ApplicationContext context: Context, masterKey: MasterKey): SharedPreferences {
        // Key names use AES256_SIV, which is deterministic: the same key name always encrypts to
        // the same stored name, so lookups by key still work. Values use AES256_GCM.
        return EncryptedSharedPreferences.create(
            context,
            "secure_prefs",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

}
