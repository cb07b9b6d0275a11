/*
 * Holds a single int constant, KEY_ID, set to 0 and marked with IdentifierNameString.
 */
package com.velrato.feature_subscription.presentation.manage_subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ManageSubscriptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY_ID = 0;
}
