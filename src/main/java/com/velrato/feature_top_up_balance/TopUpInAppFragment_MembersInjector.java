/*
 * Dagger MembersInjector for TopUpInAppFragment; injectMembers has an empty body, so calling it
 * changes nothing on the instance.
 */
package com.velrato.feature_top_up_balance;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TopUpInAppFragment_MembersInjector implements MembersInjector<TopUpInAppFragment> {
    @Override
    public void injectMembers(TopUpInAppFragment instance) {
    }
}
