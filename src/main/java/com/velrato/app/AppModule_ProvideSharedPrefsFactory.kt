/*
 * Gives callers a static entry point that gets the plain preferences from
 * AppModule.provideSharedPrefs. The result goes through Dagger's checkNotNullFromProvides, which
 * rejects null, so callers only receive a real instance.
 */
package com.velrato.app

import android.content.Context
import android.content.SharedPreferences
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class AppModule_ProvideSharedPrefsFactory : Factory<Any> {
  override fun get(): Any {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun provideSharedPreferences(context: Context): SharedPreferences {
      return Preconditions.checkNotNullFromProvides(AppModule.provideSharedPrefs(context))
    }
  }
}
