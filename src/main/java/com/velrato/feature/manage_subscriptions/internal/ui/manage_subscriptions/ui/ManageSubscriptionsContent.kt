/*
 * Renders the subscription management screen from a SubscriptionsUiState and sends every user
 * intent back as a ManageSubscriptionsAction through a single onAction callback.
 * ManageSubscriptionsContent stacks a background image, a top bar, Active/Expired tabs and either
 * an empty placeholder or a lazy list. While the state is loading, it lays a tap-blocking loader
 * over all of that, and it shows a details sheet and an alert whenever the state holds them. The
 * list is one section in which the last phone-number row asks for the next page, with an inline
 * loader after that row while more pages can load. The private preview values build sample
 * instances of the row, details and cancel-alert state types.
 */
package com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import com.velrato.core.ui.compose.control.ActiveExpiredTabUiState
import com.velrato.feature.manage_subscriptions.R
import com.velrato.feature.manage_subscriptions.internal.domain.entry.CardBrandEntry
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsAction
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsContract.SubscriptionKindUi
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsContract.SubscriptionStatusUi
import click.rememberDebouncedClickHandler
import container.ContentContainer
import app.subscriptions3.CancelAlertUiState
import subscriptionstate.DetailItem
import subscriptionstate.DetailsHeader
import app.subscriptions3.SubscriptionDetailsUiState
import app.subscriptions3.SubscriptionRowUiState
import subscriptionstate.SubscriptionsUiState
import app.subscriptions.ui2.AlertDialog
import app.subscriptions.ui2.StyledTitle
import subscriptionui.styledText
import app.indicator.EsimTabUiState
import app.indicator.EsimTabs
import app.indicator.EsimTabsStyle
import app.indicator.EsimTabsUiState
import theme.LocalEsimColors
import theme.LocalEsimTypography
import app.ui.search.EsimTopBar

/**
 * Horizontal inset shared by the top bar, tabs, list and empty state, and also added to the list's
 * bottom padding, so changing it moves all of them together.
 */
val contentPadding = 20.dp

val smallSpacing = 4.dp
val largeSpacing = 32.dp
val mediumSpacing = 8.dp

/**
 * Fixed height of the list item that holds the paging loader.
 */
val loaderPadding = 44.dp

/**
 * Sample state with two row lists: eSIM rows in the first, and number and coin rows in the second.
 * Each row id starts with its kind, as in "number:15550100234".
 */
private val previewUiState =
        SubscriptionsUiState(
                listOf(
                        SubscriptionRowUiState(
                                "esim:1",
                                SubscriptionKindUi.Esim,
                                "Worldwide",
                                SubscriptionStatusUi.Active,
                                "Active",
                                "Renews May 28",
                        ),
                        SubscriptionRowUiState(
                                "esim:2",
                                SubscriptionKindUi.Esim,
                                "United States",
                                SubscriptionStatusUi.Expiring,
                                "Expiring",
                                "June 02",
                        ),
                ),
                listOf(
                        SubscriptionRowUiState(
                                "number:15550100234",
                                SubscriptionKindUi.Number,
                                "+1 555 010 234",
                                SubscriptionStatusUi.Active,
                                "Active",
                                "Renews May 29",
                        ),
                        SubscriptionRowUiState(
                                "number:447700900123",
                                SubscriptionKindUi.Number,
                                "+44 7700 900 123",
                                SubscriptionStatusUi.Expiring,
                                "Expiring",
                                "June 02",
                        ),
                        SubscriptionRowUiState(
                                "coin:7",
                                SubscriptionKindUi.Coin,
                                "Top-up",
                                SubscriptionStatusUi.Active,
                                "Active",
                                "\u2022\u2022 4242",
                        ),
                ),
        )

/**
 * Sample eSIM details whose title uses the same line-break form as the screen title and whose
 * header is a region.
 */
private val previewEsimDetails =
        SubscriptionDetailsUiState(
                "esim:1",
                "**eSIM**\nPlan",
                DetailsHeader.Region(null, "Worldwide", true),
                listOf(
                        DetailItem.Status("Status", SubscriptionStatusUi.Expiring, "Expiring"),
                        DetailItem.Text("Mobile number", "+372 5555 0100", false),
                        DetailItem.Text("Started", "May 12, 2025", false),
                        DetailItem.Text("Renews", "May 28, 2025", false),
                        DetailItem.Text("Balance", "\$9.99", false),
                        DetailItem.Card("Payment method", CardBrandEntry.Visa, "\u2022\u2022 4242"),
                ),
                "Card updates apply a temporary \$1 hold, refunded instantly.",
                true,
                true,
        )

/**
 * Sample coin details that use a balance header instead of a region header and have a shorter item
 * list.
 */
private val previewCoinDetails =
        SubscriptionDetailsUiState(
                "coin:play",
                "**Top-up**\nPlan",
                DetailsHeader.Balance("5 000 coins"),
                listOf(
                        DetailItem.Status("Status", SubscriptionStatusUi.Active, "Active"),
                        DetailItem.Text("Started", "March 02, 2025", false),
                        DetailItem.Text("Payment method", "Google Play", false),
                ),
                "Manage subscription details in your Google Play Settings.",
                true,
                true,
        )

/**
 * Sample cancel alert made of a two-line heading, two further strings and a list of three
 * consequence lines.
 */
private val previewCancelAlert =
        CancelAlertUiState(
                "Unsubscribe from Worldwide eSIM?\n+372 5555 0100",
                "Auto-renewal ensures you stay online seamlessly. If you cancel, your eSIM balance will be available until June 28.",
                "This eSIM cannot be reactivated once it expires",
                listOf(
                        "Internet access will be cut off",
                        "Remaining balance will be lost",
                        "Rejoining this plan may cost more",
                ),
        )

/**
 * Builds the whole screen, and the order of drawing matters. Inside the Box, the loader comes
 * after the column, so it covers it. The details sheet and the alert are composed after the Box,
 * and each appears only when its field in uiState is non-null.
 */
@Composable
internal fun ManageSubscriptionsContent(
        uiState: SubscriptionsUiState,
        onAction: (ManageSubscriptionsAction) -> Unit,
        modifier: Modifier = Modifier,
) {
    val titleText = stringResource(R.string.esim_subscription_title)
    // The title resource holds the title and an optional subtitle separated by a line break.
    val title =
            remember(titleText) {
                // With limit 2, "A\nB\nC" splits into "A" and "B\nC", so any further line breaks
                // stay in the subtitle. Text with no line break yields one element, so
                // getOrNull(1) gives a null subtitle. Wrapping this in remember keyed on titleText
                // redoes the split only when the resource text changes.
                val lines = titleText.split('\n', limit = 2)
                StyledTitle(styledText(lines[0]), lines.getOrNull(1)?.let { styledText(it) })
            }

    Box(modifier = modifier.fillMaxSize()) {
        // FillBounds stretches the image to the Box's exact size without keeping its aspect ratio.
        // The null contentDescription marks it as decorative.
        Image(
                painter = painterResource(R.drawable.bg_manage_subscriptions),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.FillBounds,
        )
        // Only this column gets status bar padding, so the background image still fills the full
        // Box behind the status bar.
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
            EsimTopBar(
                    title = title.title,
                    subtitle = title.subtitle,
                    onBackClick = { onAction(ManageSubscriptionsAction.BackClick) },
                    titleStyle = LocalEsimTypography.current.title,
                    horizontalPadding = contentPadding,
                    verticalPadding = 10.dp,
            )
            // weight(1f) gives the container all the height left below the top bar.
            ContentContainer(
                    modifier = Modifier.fillMaxWidth().weight(1f).padding(top = 20.dp),
            ) {
                Column(modifier = Modifier.fillMaxSize()) {
                    ActiveExpiredTabs(
                            state = uiState.selectedTab,
                            onSelect = { onAction(ManageSubscriptionsAction.SelectTab(it)) },
                            modifier = Modifier.padding(horizontal = contentPadding),
                    )
                    // Only rows is checked, so an empty list shows the placeholder on either tab.
                    if (uiState.rows.isEmpty()) {
                        EmptySubscriptions(modifier = Modifier.weight(1f))
                    } else {
                        SubscriptionsList(
                                uiState = uiState,
                                onAction = onAction,
                                modifier = Modifier.weight(1f),
                        )
                    }
                }
            }
        }

        // Composed last inside the Box, so it draws above the tabs and list and takes their taps.
        if (uiState.loading) {
            FullScreenLoader()
        }
    }
    // The sheet gets the same loading flag so it can reflect a request in progress while it is
    // open.
    uiState.details?.let { SubscriptionDetailsSheet(it, uiState.loading, onAction) }
    uiState.alert?.let { AlertDialog(it, onAction) }
}

@Composable
private fun SubscriptionsList(
        uiState: SubscriptionsUiState,
        onAction: (ManageSubscriptionsAction) -> Unit,
        modifier: Modifier,
) {
    // Row taps go through the debounced handler before they become OpenDetails with the row id, so
    // repeated taps in quick succession are filtered there.
    val clickHandler =
            rememberDebouncedClickHandler { id: String ->
                onAction(ManageSubscriptionsAction.OpenDetails(id))
            }
    // This is the last row of Number kind, not the last row overall. For rows [esim:1, number:A,
    // number:B, coin:7] it is number:B. If there are no number rows it is null, and then no paging
    // request or inline loader appears.
    val lastPhoneId = uiState.rows.lastOrNull { it.kind == SubscriptionKindUi.Number }?.id
    // Adding the navigation bar inset to the bottom padding lets the last item scroll clear of the
    // system navigation bar.
    val bottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

    LazyColumn(
            modifier = modifier.fillMaxWidth(),
            contentPadding =
                    PaddingValues(
                            start = contentPadding,
                            top = 24.dp,
                            end = contentPadding,
                            bottom = bottomInset + contentPadding,
                    ),
    ) {
        // LazyColumn keys must be unique. Row ids therefore must not repeat, and must not equal
        // "subscriptions" or "load_more_phones", or Compose throws on the duplicate key.
        section(
                titleRes = R.string.manage_subscriptions_section_title,
                key = "subscriptions",
                rows = uiState.rows,
                onRowClick = { clickHandler.onClick(it) },
                lastPhoneId = lastPhoneId,
                canLoadMore = uiState.canLoadMorePhones,
                onLoadMore = { onAction(ManageSubscriptionsAction.LoadMorePhones) },
        )
    }
}

/**
 * Maps the tab enum to a position and back. The label list is built in the order active, expired,
 * so ActiveExpiredTabUiState.entries must keep that same order, or labels and selection will not
 * match.
 */
@Composable
private fun ActiveExpiredTabs(
        state: ActiveExpiredTabUiState,
        onSelect: (ActiveExpiredTabUiState) -> Unit,
        modifier: Modifier,
) {
    val tabs =
            listOf(
                    EsimTabUiState(stringResource(R.string.active_esim)),
                    EsimTabUiState(stringResource(R.string.expired_esim)),
            )
    EsimTabs(
            state =
                    EsimTabsUiState(
                            selectedIndex = ActiveExpiredTabUiState.entries.indexOf(state),
                            tabs = tabs,
                    ),
            style = EsimTabsStyle.alternateStyle,
            onSelected = { onSelect(ActiveExpiredTabUiState.entries[it]) },
            modifier = modifier,
    )
}

/**
 * Adds a header item, then one keyed item per row. For the row whose id equals lastPhoneId, it
 * also starts the page request and, when canLoadMore is true, adds a loader item directly after
 * that row.
 */
private fun LazyListScope.section(
        titleRes: Int,
        key: String,
        rows: List<SubscriptionRowUiState>,
        onRowClick: (String) -> Unit,
        lastPhoneId: String?,
        canLoadMore: Boolean,
        onLoadMore: () -> Unit,
) {
    item(key = key) { SectionHeader(titleRes) }

    for (row in rows) {
        item(key = row.id) {
            SubscriptionRow(row = row, onClick = { onRowClick(row.id) })
            // Requests the next page once the last phone number row is composed.
            if (row.id == lastPhoneId) {
                // Keyed on Unit, the effect runs each time this item enters composition, including
                // after it is scrolled away and back. It also runs when a newly loaded page makes
                // a different row the last phone row. canLoadMore is not checked here, so
                // onLoadMore is called whenever the effect runs.
                LaunchedEffect(Unit) { onLoadMore() }
            }
        }

        // The loader goes right after the last phone row, not at the end of the list. For example,
        // coin rows that follow it still appear below the loader.
        if (row.id == lastPhoneId && canLoadMore) {
            item(key = "load_more_phones") { LoadMoreLoader() }
        }
    }
}

/** Covers the screen and swallows taps so the content below can't be used while loading. */
@Composable
private fun FullScreenLoader() {
    // detectTapGestures with no callbacks consumes taps, and the subdued black background dims the
    // content underneath.
    Box(
            modifier =
                    Modifier.fillMaxSize()
                            .background(LocalEsimColors.current.bgBlackSubdued)
                            .pointerInput(Unit) { detectTapGestures() },
            contentAlignment = Alignment.Center,
    ) {
        // Sized by the same dimension resource that the inline paging loader uses.
        EsimLoaderAnimation(
                modifier = Modifier.size(dimensionResource(R.dimen.offer_preview_layout_height))
        )
    }
}

@Composable
private fun EmptySubscriptions(modifier: Modifier) {
    // The 0.35 and 0.65 spacer weights split the free height around the image and text. For
    // example, with 400dp free there is about 140dp above and 260dp below.
    Column(
            modifier = modifier.fillMaxWidth().padding(horizontal = contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.weight(0.35f))
        Image(
                painter = painterResource(R.drawable.img_no_subscriptions),
                contentDescription = null,
        )
        Text(
                text = stringResource(R.string.esim_manage_general_manage_subscription_tab),
                modifier = Modifier.padding(top = 24.dp),
                color = LocalEsimColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = LocalEsimTypography.current.medium16,
        )
        Spacer(modifier = Modifier.weight(0.65f))
    }
}

@Composable
private fun LoadMoreLoader() {
    // Modifier.size on the animation yields to this Box's fixed loaderPadding height, so the
    // animation never grows the row beyond 44dp.
    Box(
            modifier = Modifier.fillMaxWidth().height(loaderPadding),
            contentAlignment = Alignment.Center,
    ) {
        EsimLoaderAnimation(
                modifier = Modifier.size(dimensionResource(R.dimen.offer_preview_layout_height))
        )
    }
}
