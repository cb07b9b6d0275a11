/*
 * Keeps the suspending cancel call behind an interface, away from API types.
 */
package com.velrato.feature_subscription.domain

import com.velrato.rep_profile.domain.Profile

interface SubscriptionNetworkService {

    suspend fun cancelSubscription(user: Profile.SubscriptionUser)
}
