/*
 * Factory that reads the Context from its Provider on each get() and forwards it through the
 * static helper to CoreUiModule.provideResourceProvider, so every call returns a new
 * ResourceProviderImpl.
 */
package com.velrato.core_resources

import android.content.Context
import com.velrato.core_resources.data.ResourceProviderImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class CoreUiModule_ProvideResourceProviderFactory(
    private val contextProvider: Provider<Context>
) : Factory<ResourceProviderImpl> {

  override fun get(): ResourceProviderImpl {
    return provideResourceProvider(contextProvider.get())
  }

  companion object {
    /**
     * Static form for callers that hold a Context directly.
     */
    @JvmStatic
    fun provideResourceProvider(context: Context): ResourceProviderImpl {
      return CoreUiModule.provideResourceProvider(context)
    }
  }
}
