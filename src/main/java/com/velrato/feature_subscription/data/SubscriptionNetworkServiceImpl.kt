/*
 * Sends the cancellation request for a subscription user, picking the API endpoint from the user's
 * subscription type.
 */
package com.velrato.feature_subscription.data

import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.UnsubscribeBundleBody
import com.velrato.feature_subscription.domain.SubscriptionNetworkService
import com.velrato.rep_profile.domain.Profile

class SubscriptionNetworkServiceImpl(
    private val esimApiService: EsimApiService
) : SubscriptionNetworkService {

    override suspend fun cancelSubscription(user: Profile.SubscriptionUser) {
        val body = UnsubscribeBundleBody(subscriptionUserId = user.id)
        // The when covers all three types, so a new type must be added here. Unknown throws, and
        // the use case turns that into a failed result.
        when (user.subscriptionType) {
            Profile.SubscriptionUser.SubscriptionType.Ecommpay -> esimApiService.unsubscribeBundle(body)
            Profile.SubscriptionUser.SubscriptionType.Paypal -> esimApiService.paypalUnsubscribeBundle(body)
            Profile.SubscriptionUser.SubscriptionType.Unknown -> throw Exception("Unsupported subscription type")
        }
    }
}
