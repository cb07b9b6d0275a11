/*
 * Dagger Factory that supplies TwilioCallProvider objects. get() builds a new provider on every
 * call, so the factory holds no shared instance and two calls never return the same object.
 */
package com.velrato.feature_second_phone_call.calls.twilio;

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
public final class TwilioCallProvider_Factory implements Factory {
  @Override
  public final Object get() {
    return new TwilioCallProvider();
  }

  // Its static initializer runs once, when the JVM first initializes this nested class.
  public static final class InstanceHolder {
    // Creates a factory when the holder class is loaded.
    static {
      new TwilioCallProvider_Factory();
    }
  }
}
