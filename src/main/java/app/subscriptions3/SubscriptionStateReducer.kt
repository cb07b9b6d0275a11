/*
 * Works as a state-reducing function: it rebuilds the list screen for the selected tab from the
 * view model's snapshot and row mapper, using one `nowMs` fixed when the reducer is created. eSIM
 * profile rows go to `profileRows`, sorted with `KindComparator`. Number and coin rows go to
 * `otherRows`, with numbers first and then coins, each in snapshot order. It also recomputes the
 * empty state and the expired-tab flag. Any open detail is rebuilt through `buildEntry`, so it
 * reflects the new snapshot or becomes null.
 */
package app.subscriptions3

import app.locale.maskPhoneNumber
import app.messages.KindComparator
import com.velrato.core.ui.compose.control.ActiveExpiredTabUiState
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsContract.SubscriptionKindUi
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsContract.SubscriptionStatusUi
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsViewModel
import util.ErrorMessages

/**
 * All rows and the rebuilt detail are judged at this one instant; invoking the same instance later
 * still uses the old time.
 */
class SubscriptionStateReducer(
    private val viewModel: ManageSubscriptionsViewModel,
    private val nowMs: Long
) : (PreferencesState) -> PreferencesState {

    override fun invoke(current: PreferencesState): PreferencesState {
        val rowMapper = viewModel.rowMapper
        val snapshot = viewModel.snapshot
        val resources = rowMapper.resources
        val tab = current.tab
        val isActiveTab = tab == ActiveExpiredTabUiState.ACTIVE
        val profileRows = snapshot.profiles
            .mapNotNull { profile ->
                profile.data.subscription?.let { subscription ->
                    val isRelevant =
                        (subscription.expiresAtMs > nowMs || subscription.isActive) == isActiveTab
                    if (!isRelevant) {
                        return@mapNotNull null
                    }
                    val status = SubscriptionRowMapper.subscriptionStatus(subscription, nowMs)
                    SubscriptionRowUiState(
                        key = ErrorMessages.prefixed(subscription.billingId, "esim:"),
                        kind = SubscriptionKindUi.Esim,
                        title = rowMapper.describeProfile(profile),
                        status = status,
                        statusText = rowMapper.statusLabel(status),
                        subtitle = subscription.expiresAtMs.takeIf { it > 0L }?.let { expiredAt ->
                            SubscriptionRowMapper.formatDate(expiredAt, "LLLL dd")
                                .let { value ->
                                    if (status == SubscriptionStatusUi.Active) {
                                        resources.getFormattedString(
                                            R.string.subscription_next_billing_prefix,
                                            value
                                        )
                                    } else {
                                        value
                                    }
                                }
                        }
                    )
                }
            }
            .sortedWith(KindComparator(1))

        val otherRows = buildList {
            (if (isActiveTab) snapshot.activePhones else snapshot.expiredPhones)
                .filter { it.subscriptionUserId != null }
                .mapTo(this) { phone ->
                    val status = SubscriptionRowMapper.numberStatus(phone)
                    SubscriptionRowUiState(
                        key = "number:" + phone.phone,
                        kind = SubscriptionKindUi.Number,
                        title = maskPhoneNumber(phone.phone, phone.countryCode),
                        status = status,
                        statusText = rowMapper.statusLabel(status),
                        subtitle = phone.expiredAtMs?.let { expiredAt ->
                            SubscriptionRowMapper.formatDate(expiredAt, "LLLL dd")
                                .let { value ->
                                    if (status == SubscriptionStatusUi.Active) {
                                        resources.getFormattedString(
                                            R.string.subscription_next_billing_prefix,
                                            value
                                        )
                                    } else {
                                        value
                                    }
                                }
                        }
                    )
                }
            snapshot.coins
                .filter { coin -> coin.isActive == (tab == ActiveExpiredTabUiState.ACTIVE) }
                .mapTo(this) { coin ->
                    val status = SubscriptionRowMapper.coinStatus(coin)
                    val nextBillingAt = coin.nextBillingAtMs
                    SubscriptionRowUiState(
                        key = "coin:" + coin.subscriptionId,
                        kind = SubscriptionKindUi.Coin,
                        title = resources.getString(R.string.subscription_type_coins),
                        status = status,
                        statusText = rowMapper.statusLabel(status),
                        subtitle = if (status == SubscriptionStatusUi.Active && nextBillingAt != null) {
                            resources.getFormattedString(
                                R.string.subscription_next_billing_prefix,
                                SubscriptionRowMapper.formatDate(nextBillingAt, "LLLL dd")
                            )
                        } else {
                            coin.card?.let { card ->
                                resources.getFormattedString(R.string.subscription_card_value, card.last4)
                            }
                        }
                    )
                }
        }
        return current.copy(
            profileRows = profileRows,
            otherRows = otherRows,
            showEmptyState = profileRows.isEmpty() && otherRows.isEmpty(),
            showExpiredTab = viewModel.loadedTabs.contains(tab == ActiveExpiredTabUiState.EXPIRED),
            selectedSubscription = current.selectedSubscription?.let { subscription ->
                rowMapper.buildEntry(subscription.key, snapshot, nowMs)
            }
        )
    }
}
