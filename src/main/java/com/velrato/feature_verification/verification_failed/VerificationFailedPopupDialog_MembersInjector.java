/*
 * Dagger MembersInjector for VerificationFailedPopupDialog. Its injectMembers takes the dialog and
 * leaves it unchanged, so member injection sets no fields.
 */
package com.velrato.feature_verification.verification_failed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class VerificationFailedPopupDialog_MembersInjector implements MembersInjector<VerificationFailedPopupDialog> {
  @Override
  public void injectMembers(VerificationFailedPopupDialog instance) {
  }
}
