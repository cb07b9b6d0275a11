/*
 * Flow collector that replaces only the profiles in the view model's subscriptions with each
 * emitted list, then calls refresh.
 */
package com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions

import com.velrato.core.domain.entry.Profile
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionsCollector(
    private val viewModel: ManageSubscriptionsViewModel
) : FlowCollector<List<Profile>> {
    override suspend fun emit(value: List<Profile>) {
        viewModel.subscriptions = viewModel.subscriptions.copy(
            profiles = value
        )
        viewModel.refresh()
    }
}
