/*
 * Holds a single int constant, KEY_ID, set to 0 and marked with IdentifierNameString.
 */
package com.velrato.feature_subscription.presentation.subscription_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SubscriptionDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY_ID = 0;
}
