/*
 * Creates PhoneDialNavigatorImpl instances for Dagger's Factory contract through a companion-level
 * provider function.
 */
package com.velrato.navigation.di

import android.content.Context
import com.velrato.navigation.PhoneDialNavigatorImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NavigationModule_ProvidePhoneDialNavigatorFactory : Factory<PhoneDialNavigatorImpl> {
  override fun `get`(): PhoneDialNavigatorImpl {
    throw NullPointerException()
  }

  companion object {
    /**
     * The constructor is called with no arguments, so the navigator depends on nothing passed in
     * here.
     */
    @JvmStatic
    fun providePhoneDialNavigator(context: Context): PhoneDialNavigatorImpl {
      return PhoneDialNavigatorImpl()
    }
  }
}
