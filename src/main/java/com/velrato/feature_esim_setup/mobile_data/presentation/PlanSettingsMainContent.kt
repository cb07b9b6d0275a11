/*
 * The screen keeps no state of its own: the view model's state flow is read at the top of
 * PlanSettingsMainContent and passed down, and ProductPage and AvailableProfile receive that state
 * plus the same onAction callback. A row therefore never changes anything itself. It only reports
 * a MobileDataAction, and any change appears once the view model emits a new state. actionLabel is
 * the one place that turns an ActionBtnType into the text of a plan card's button.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.offer.AvailableProfileUiState
import app.plans.ProductState
import com.velrato.core.ui.compose.control.ActiveExpiredTabUiState
import com.velrato.feature_esim_setup.R
import com.velrato.feature_esim_setup.mobile_data.data.ActionBtnType

/**
 * The mobile-data tab's content, drawn from [MobileDataMainViewModel]'s UiState: banner or bonus
 * promo, the active/expired tabs, the pages (special offers first, then the plans of the selected
 * tab, or a loading/error placeholder), the available profiles when the tab has no plans, and the
 * bonus-arrival dialog. Every tap is one [MobileDataAction].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlanSettingsMainContent(mainViewModel: MobileDataMainViewModel) {
    // collectAsState with no initial value reads the flow's current value; every new state
    // recomposes the whole screen.
    val state by mainViewModel.state.collectAsState()
    val onAction: (MobileDataAction) -> Unit = mainViewModel::handleAction

    // The keyed Unit effect runs once while the content stays composed, so recomposition does not
    // send OnScreenShown again, but leaving and re-entering composition does.
    LaunchedEffect(Unit) { onAction(MobileDataAction.OnScreenShown) }

    // The outer Box lets the spinner and the bonus dialog sit over the column instead of taking
    // space in it.
    Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
            // A banner takes precedence over the bonus promo, so at most one shows.
            val banner = state.banner
            val bonusPromo = state.bonusPromo
            // Reading both into local vals lets the null checks smart-cast them for the card
            // contents.
            if (banner != null) {
                // A tap anywhere on the card sends OnBannerClick. The close button inside handles
                // its own tap and sends OnBannerCloseClick instead.
                Card(modifier = Modifier.fillMaxWidth().padding(16.dp).clickable { onAction(MobileDataAction.OnBannerClick) }) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(banner.title, style = MaterialTheme.typography.titleMedium)
                        Text(banner.description, style = MaterialTheme.typography.bodyMedium)
                        Text(banner.bonusText, style = MaterialTheme.typography.labelLarge)
                        TextButton(onClick = { onAction(MobileDataAction.OnBannerCloseClick) }) {
                            Text(stringResource(R.string.close))
                        }
                    }
                }
            } else if (bonusPromo != null) {
                // Tapping the bonus promo sends the same action as the buy button at the end of
                // the list.
                Card(modifier = Modifier.fillMaxWidth().padding(16.dp).clickable { onAction(MobileDataAction.OnSelectPlanClick) }) {
                    Text(bonusPromo.formattedThreshold, modifier = Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
                }
            }

            if (state.showTabBar) {
                val tabs = ActiveExpiredTabUiState.entries
                // The tabs follow the enum's declaration order, so the selected index is the
                // position of selectedTab in entries.
                TabRow(selectedTabIndex = tabs.indexOf(state.selectedTab)) {
                    tabs.forEach { tab ->
                        Tab(
                            selected = tab == state.selectedTab,
                            onClick = { onAction(MobileDataAction.OnTabSelected(tab)) },
                            text = {
                                val label = stringResource(if (tab == ActiveExpiredTabUiState.ACTIVE) R.string.active_esim else R.string.expired_esim)
                                // The counter shows until the expired tab has been seen.
                                Text(if (tab == ActiveExpiredTabUiState.EXPIRED && state.expiredTabCounterActive && state.expiredCount > 0) "$label (${state.expiredCount})" else label)
                            }
                        )
                    }
                }
            }

            PullToRefreshBox(
                isRefreshing = state.isRefreshing,
                onRefresh = { onAction(MobileDataAction.OnSwipeToRefresh) },
                modifier = Modifier.fillMaxWidth().weight(1f)
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Pages have no keys, so they are matched by position; available profiles are
                    // keyed by profile.key, and Compose requires those keys to be unique within
                    // the list.
                    items(state.pages) { page -> ProductPage(page, onAction) }
                    // Available profiles are drawn only when the state says so; otherwise they are
                    // skipped even if the list is not empty.
                    if (state.showAvailableSection) {
                        items(state.availableProfiles, key = { it.key }) { profile -> AvailableProfile(profile, onAction) }
                    }
                    // The buy button is always the last list item, so it scrolls with the content
                    // rather than staying pinned.
                    item {
                        OutlinedButton(
                            onClick = { onAction(MobileDataAction.OnSelectPlanClick) },
                            modifier = Modifier.fillMaxWidth().padding(16.dp)
                        ) { Text(stringResource(R.string.buy)) }
                    }
                }
            }
        }

        // One spinner serves both the general loading flag and the purchase loading flag.
        if (state.isLoading || state.isPurchaseLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }

        // Dismissing the dialog and pressing OK send different actions, so the view model can
        // treat them apart.
        if (state.showBonusArrival) {
            AlertDialog(
                onDismissRequest = { onAction(MobileDataAction.OnBonusArrivalDismissed) },
                confirmButton = {
                    TextButton(onClick = { onAction(MobileDataAction.OnBonusArrivalConfirmed) }) { Text(stringResource(R.string.ok)) }
                },
                text = { Text(stringResource(R.string.mdm_bonus_arrived)) }
            )
        }
    }
}

@Composable
private fun ProductPage(page: ProductState, onAction: (MobileDataAction) -> Unit) {
    // There is one branch for each kind of page. Only plan cards can be tapped as a whole, and
    // they report the page's icc.
    when (page) {
        is ProductState.PlanState -> Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                .clickable { onAction(MobileDataAction.OnProfileClick(page.icc)) }
        ) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null or empty custom name falls back to the data plan. For example,
                    // customName "" shows dataPlan.
                    Text(page.card.customName?.ifEmpty { null } ?: page.card.dataPlan, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                    // The options menu shows only where the panel allows it.
                    if (page.panel.showActivateFirst) {
                        TextButton(onClick = { onAction(MobileDataAction.OnProfileMoreClick(page.icc)) }) { Text("...") }
                    }
                }
                page.card.phoneNumberFormatted?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                Text(page.card.validTill, style = MaterialTheme.typography.bodySmall)
                Text(page.card.footerDescription, style = MaterialTheme.typography.bodySmall)
                Text(page.panel.caption, style = MaterialTheme.typography.labelMedium)
                Text(page.panel.amount, style = MaterialTheme.typography.headlineSmall)
                // When the panel has no action type, the card shows no action button at all.
                page.panel.actionType?.let { type ->
                    Button(onClick = { onAction(MobileDataAction.OnProfileActionClick(page.icc, type)) }, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(actionLabel(type)))
                    }
                }
            }
        }
        is ProductState.OfferState -> Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(page.card.name, style = MaterialTheme.typography.titleMedium)
                Text(page.card.description, style = MaterialTheme.typography.bodyMedium)
                Text(page.panel.amount, style = MaterialTheme.typography.headlineSmall)
                TextButton(onClick = { onAction(MobileDataAction.OnSeeCoverageClick(page.offerId)) }) {
                    Text(stringResource(R.string.coverage))
                }
                Button(onClick = { onAction(MobileDataAction.OnBuySpecialOfferClick(page.offerId)) }, modifier = Modifier.fillMaxWidth()) {
                    Text(page.panel.buyLabel)
                }
            }
        }
        ProductState.LoadingState -> Box(modifier = Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        // The error placeholder offers only a retry, which sends OnRetryClick with no page data.
        ProductState.ErrorState -> Box(modifier = Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
            Button(onClick = { onAction(MobileDataAction.OnRetryClick) }) { Text(stringResource(R.string.retry)) }
        }
    }
}

@Composable
private fun AvailableProfile(profile: AvailableProfileUiState, onAction: (MobileDataAction) -> Unit) {
    // A tap anywhere on the row reports the profile's key and nothing else.
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            .clickable { onAction(MobileDataAction.OnAvailableProfileClick(profile.key)) }
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(profile.name, style = MaterialTheme.typography.titleMedium)
                // The plan value and validity are joined on one line with a middle dot between
                // them.
                Text("${profile.planValue} · ${profile.validFor}", style = MaterialTheme.typography.bodySmall)
            }
            Text(profile.price, style = MaterialTheme.typography.titleMedium)
        }
    }
}

/**
 * The when covers every ActionBtnType as an expression, so adding a new constant will not compile
 * until it is given a label here.
 */
private fun actionLabel(type: ActionBtnType): Int = when (type) {
    ActionBtnType.TopUp -> R.string.top_up_action_text
    ActionBtnType.AddMore -> R.string.esim_setup_add_data_pack
    ActionBtnType.Activate -> R.string.activate
    ActionBtnType.Reactivate -> R.string.s_reactivate_plans_title
    ActionBtnType.Renew -> R.string.renew_uppercase_label
}
