/*
 * Implements Dagger's Factory contract for VerificationProcessViewModel. get() is its only member,
 * and it keeps no fields or dependencies of its own.
 */
package com.velrato.feature_verification.verification_process;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerificationProcessViewModel_Factory implements Factory<VerificationProcessViewModel> {
  @Override
  public final VerificationProcessViewModel get() {
    throw null;
  }
}
