/*
 * A Dagger Factory for a CallManagersList binding, with scope and qualifier metadata; its get()
 * raises a NullPointerException instead of returning an instance.
 */
package com.velrato.rep_user.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallManagersList_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
