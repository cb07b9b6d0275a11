/*
 * Declares a Dagger Factory annotated with Dagger's scope, qualifier and generated-code metadata;
 * its get() never returns normally.
 */
package com.velrato.widget_header.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HeaderDialogViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
