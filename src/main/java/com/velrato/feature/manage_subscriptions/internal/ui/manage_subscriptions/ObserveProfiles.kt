/*
 * Collects the profiles flow into subscriptions state, suspending for as long as collection runs.
 */
package com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions

import app.profile2.GetProfilesUseCase

internal suspend fun ManageSubscriptionsViewModel.observeProfiles(getProfiles: GetProfilesUseCase) {
    getProfiles(Unit).collect(SubscriptionsCollector(this))
}
