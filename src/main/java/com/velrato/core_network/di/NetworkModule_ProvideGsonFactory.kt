/*
 * Factory with no dependencies that forwards to NetworkModule.provideGson; since it holds no
 * state, one shared factory instance is enough.
 */
package com.velrato.core_network.di

import com.google.gson.Gson
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideGsonFactory : Factory<Gson> {
  override fun get(): Gson {
    return provideGson()
  }

  /**
   * Single factory instance, reused wherever this factory is requested.
   */
  object InstanceHolder {
    val INSTANCE = NetworkModule_ProvideGsonFactory()
  }

  companion object {
    @JvmStatic
    fun provideGson(): Gson {
      return NetworkModule.provideGson()
    }
  }
}
