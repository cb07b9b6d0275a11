/*
 * Dagger Factory for the Meldarex call provider binding. Its get() throws null, which raises a
 * NullPointerException in Java, so callers of get() never receive an object.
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
public final class MeldarexCallProvider_Factory implements Factory {
  @Override
  public final Object get() {
    // This factory never provides an instance.
    throw null;
  }
}
