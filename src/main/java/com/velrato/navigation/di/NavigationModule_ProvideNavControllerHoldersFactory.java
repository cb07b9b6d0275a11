/*
 * Typed Dagger factory declared to return a NavControllerHolder array, but get() only executes
 * throw null, a NullPointerException on every call.
 */
package com.velrato.navigation.di;

import com.velrato.lib_android_base.navigation.NavControllerHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideNavControllerHoldersFactory implements Factory<NavControllerHolder[]> {
  @Override
  public final NavControllerHolder[] get() {
    throw null;
  }
}
