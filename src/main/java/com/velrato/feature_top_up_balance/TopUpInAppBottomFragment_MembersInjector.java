/*
 * Dagger MembersInjector for TopUpInAppBottomFragment; injectMembers has an empty body, so any
 * instance passed to it is left untouched.
 */
package com.velrato.feature_top_up_balance;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TopUpInAppBottomFragment_MembersInjector implements MembersInjector<TopUpInAppBottomFragment> {
    @Override
    public void injectMembers(TopUpInAppBottomFragment instance) {
    }
}
