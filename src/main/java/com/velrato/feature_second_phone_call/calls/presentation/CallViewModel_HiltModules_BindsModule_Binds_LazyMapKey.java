/*
 * Constant key class marking the binds module's lazy map entry for CallViewModel.
 */
package com.velrato.feature_second_phone_call.calls.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CallViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
