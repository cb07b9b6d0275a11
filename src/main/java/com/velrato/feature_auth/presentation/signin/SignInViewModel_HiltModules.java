/*
 * Groups two empty Dagger modules, each installed into a Hilt component: a concrete final key
 * module and an abstract binds module.
 */
package com.velrato.feature_auth.presentation.signin;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class SignInViewModel_HiltModules {
  @Module
  @InstallIn
  public static final class KeyModule {
  }

  @Module
  @InstallIn
  public abstract static class BindsModule {
  }
}
