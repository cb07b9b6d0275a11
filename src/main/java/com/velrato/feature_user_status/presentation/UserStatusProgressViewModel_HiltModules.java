/*
 * Holds two empty nested Dagger modules, BindsModule and KeyModule; neither declares any binding
 * or provider method.
 */
package com.velrato.feature_user_status.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class UserStatusProgressViewModel_HiltModules {
  @Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn
  public static final class KeyModule {
  }
}
