/*
 * Groups two empty nested module classes, each marked as a Dagger Module and installed through
 * Hilt's InstallIn.
 */
package com.velrato.widget_header.dialog;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class HeaderDialogViewModel_HiltModules {
  @Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn
  public static final class KeyModule {
  }
}
