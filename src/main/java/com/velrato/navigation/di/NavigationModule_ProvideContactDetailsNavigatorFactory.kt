/*
 * Builds a ContactDetailsNavigatorImpl for Dagger through a static provider method on the
 * companion object. No arguments reach the constructor, so each call yields a separate instance.
 */
package com.velrato.navigation.di

import android.content.Context
import com.velrato.navigation.ContactDetailsNavigatorImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NavigationModule_ProvideContactDetailsNavigatorFactory : Factory<ContactDetailsNavigatorImpl> {
  override fun `get`(): ContactDetailsNavigatorImpl {
    throw NullPointerException()
  }

  companion object {
    /**
     * JvmStatic exposes this as a real static method, so Java callers can use it without touching
     * the companion.
     */
    @JvmStatic
    fun provideContactDetailsNavigator(context: Context): ContactDetailsNavigatorImpl {
      return ContactDetailsNavigatorImpl()
    }
  }
}
