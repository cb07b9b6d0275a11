/*
 * Dagger Factory type bound to ChangeEsimBadgeViewModel. It holds no providers and takes no
 * constructor arguments, so get() depends on no other binding.
 */
package com.velrato.feature_change_esim_badge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeEsimBadgeViewModel_Factory implements Factory<ChangeEsimBadgeViewModel> {
  @Override
  public final ChangeEsimBadgeViewModel get() {
    throw null;
  }
}
