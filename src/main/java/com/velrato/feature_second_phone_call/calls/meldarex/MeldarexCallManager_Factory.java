/*
 * Dagger Factory for the Meldarex call manager binding. Its get() ends in throw null, which Java
 * turns into a NullPointerException, so every call to get() fails with that exception.
 */
package com.velrato.feature_second_phone_call.calls.meldarex;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MeldarexCallManager_Factory implements Factory {
  @Override
  public final Object get() {
    // This factory never provides an instance.
    throw null;
  }
}
