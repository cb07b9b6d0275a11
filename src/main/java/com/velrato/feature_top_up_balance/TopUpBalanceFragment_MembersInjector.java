/*
 * Dagger MembersInjector for TopUpBalanceFragment whose injectMembers is empty, so calling it with
 * any instance leaves that instance unchanged.
 */
package com.velrato.feature_top_up_balance;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TopUpBalanceFragment_MembersInjector implements MembersInjector<TopUpBalanceFragment> {
    @Override
    public void injectMembers(TopUpBalanceFragment instance) {
    }
}
