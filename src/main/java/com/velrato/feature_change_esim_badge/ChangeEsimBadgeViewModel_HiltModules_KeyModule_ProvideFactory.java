/*
 * Dagger factory for the KeyModule binding of ChangeEsimBadgeViewModel. get() takes no inputs and
 * returns Boolean.TRUE on every call, so its result never varies.
 */
package com.velrato.feature_change_esim_badge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeEsimBadgeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ChangeEsimBadgeViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
