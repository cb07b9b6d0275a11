/*
 * Dagger Factory for the Twilio call manager binding. Its get() ends in throw null, and Java
 * raises a NullPointerException for that, so each get() call fails.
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
public final class TwilioCallManager_Factory implements Factory {
  @Override
  public final Object get() {
    // This factory never provides an instance.
    throw null;
  }
}
