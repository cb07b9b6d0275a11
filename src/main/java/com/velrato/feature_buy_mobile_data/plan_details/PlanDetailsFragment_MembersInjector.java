/*
 * Dagger MembersInjector for PlanDetailsFragment whose injectMembers reads nothing from the
 * instance, so even a null argument returns without error.
 */
package com.velrato.feature_buy_mobile_data.plan_details;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PlanDetailsFragment_MembersInjector implements MembersInjector<PlanDetailsFragment> {
  @Override
  public void injectMembers(PlanDetailsFragment instance) {
    // No members are injected through this class.
  }
}
