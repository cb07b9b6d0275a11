/*
 * Provides SpHistoryNavigatorImpl objects to the dependency graph through a single static creation
 * function.
 */
package com.velrato.navigation.di

import android.content.Context
import com.velrato.navigation.SpHistoryNavigatorImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NavigationModule_ProvideSpHistoryNavigatorFactory : Factory<SpHistoryNavigatorImpl> {
  override fun `get`(): SpHistoryNavigatorImpl {
    throw NullPointerException()
  }

  companion object {
    /**
     * Compiled as a Java static method, this returns a freshly constructed navigator on every
     * call.
     */
    @JvmStatic
    fun provideSpHistoryNavigator(context: Context): SpHistoryNavigatorImpl {
      return SpHistoryNavigatorImpl()
    }
  }
}
