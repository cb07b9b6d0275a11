/*
 * Supplies CallAccessTokensRepositoryImpl for dependency injection. Its static provider passes the
 * given SharedPreferences and application CoroutineScope, in that order, into a new repository on
 * every call. It keeps no instance, so sharing one repository depends on the caller reusing the
 * returned object.
 */
package com.velrato.rep_user

import android.content.SharedPreferences
import com.velrato.rep_user.data.CallAccessTokensRepositoryImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import kotlinx.coroutines.CoroutineScope

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
public class UserRepositoryModule_ProvideCallAccessTokensRepositoryFactory : Factory<CallAccessTokensRepositoryImpl> {
  // Always fails; instances come from the static provider method.
  public override fun `get`(): CallAccessTokensRepositoryImpl = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun provideCallAccessTokensRepository(sharedPreferences: SharedPreferences,
        appCoroutineScope: CoroutineScope): CallAccessTokensRepositoryImpl =
        CallAccessTokensRepositoryImpl(sharedPreferences,
        appCoroutineScope)
  }
}
