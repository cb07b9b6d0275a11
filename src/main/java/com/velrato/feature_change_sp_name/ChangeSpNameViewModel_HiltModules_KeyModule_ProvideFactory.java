/*
 * Dagger factory for the KeyModule binding of ChangeSpNameViewModel. get() takes no inputs and
 * returns Boolean.TRUE on every call, so its result never changes.
 */
package com.velrato.feature_change_sp_name;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeSpNameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ChangeSpNameViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
