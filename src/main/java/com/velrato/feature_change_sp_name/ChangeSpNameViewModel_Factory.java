/*
 * Dagger Factory type bound to ChangeSpNameViewModel. It holds no providers or constructor
 * arguments, so get() depends on no other binding.
 */
package com.velrato.feature_change_sp_name;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeSpNameViewModel_Factory implements Factory<ChangeSpNameViewModel> {
  @Override
  public final ChangeSpNameViewModel get() {
    throw null;
  }
}
