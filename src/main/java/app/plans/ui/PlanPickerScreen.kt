/*
 * Renders the plan picker, a full-screen background with a top bar and, below it, a weighted area
 * holding the scrollable plan list. Over the list sit a decorative image at its top and, while
 * uiState.isLoading is true, a loader. User input leaves the screen only as PlanPickerAction
 * values passed to onAction: Close from the back button, PlanSelected from a card tap and
 * BuyClicked from a buy tap, each carrying a plan id string. PlanList holds one saveable
 * expanded-plan id and hands the same state to every card.
 */
package app.plans.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.bonus.progress.ShortfallStatus
import app.esim.theme.LocalTypography
import app.talnenix.TalneNixCardUi
import app.ui.compose5.rememberClickHandler
import app.ui.compose5.toAnnotatedString
import app.ui.search.EsimTopBar
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation

/**
 * Horizontal inset in dp, shared by the top bar, the list's side content padding and the gap above
 * the list area.
 */
private val padding : Float = 20f

private val plans = listOf(
    TalneNixCardUi(id = "384"),
    TalneNixCardUi(
        id = "2",
        imageUrl = "",
        title = "3 GB",
        dataText = "3 GB",
        durationText = "30 Days",
        countriesText = "33",
        priceText = "BUY FOR €14.99",
        bonusRow = ShortfallStatus.Included,
        formattedBonusThreshold = "$10"
    )
)

@Composable
fun PlanPickerScreen(
    uiState: PlanListUiState,
    onAction: (PlanPickerAction) -> Unit
) {
    // A Box draws its children in order, so the background image comes first and the column is
    // drawn over it.
    Box(modifier = Modifier.fillMaxSize()) {
        // matchParentSize sizes the image to the Box without changing the Box's own measured size,
        // and FillBounds stretches it without keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.bg_core_dark_fit_vertical),
            contentDescription = null,
            modifier = Modifier.Companion.matchParentSize(),
            contentScale = ContentScale.Companion.FillBounds
        )
        Column(
            modifier = Modifier.Companion.fillMaxSize().statusBarsPadding(),
            verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.Start
        ) {
            EsimTopBar(
                title = uiState.title.toAnnotatedString(null),
                onBackClick = { onAction(PlanPickerAction.Close) },
                titleStyle = LocalTypography.current.bold18,
                verticalPadding = 10.dp,horizontalPadding = padding.dp
            )
            // weight(1f) gives this area all the height left in the column under the top bar.
            Box(
                modifier = Modifier.Companion
                    .weight(1f)
                    .padding(top = padding.dp)
            ) {
                PlanList(
                    plans = uiState.plans,
                    onPlanSelected = { onAction(PlanPickerAction.PlanSelected(it)) },
                    onBuy = { onAction(PlanPickerAction.BuyClicked(it)) },
                    modifier = Modifier.Companion.fillMaxSize()
                )

                // Declared after the list, so it is drawn over the list's upper part, pinned to
                // the top center at full width.
                Image(
                    painter = painterResource(id = R.drawable.img_travel_out_bg),
                    contentDescription = null,
                    modifier = Modifier.Companion
                        .align(Alignment.Companion.TopCenter)
                        .fillMaxWidth(),
                    contentScale = ContentScale.Companion.FillWidth
                )

                // The loader is drawn centered over the list rather than replacing it, so plans
                // already shown stay visible while loading.
                if (uiState.isLoading) {
                    EsimLoaderAnimation(modifier = Modifier.Companion.align(Alignment.Companion.Center).size(32.dp))
                }
            }
        }
    }
}

@Composable
private fun PlanList(
    plans: List<TalneNixCardUi>,
    onPlanSelected: (String) -> Unit,
    onBuy: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val onPlanSelectedClick = rememberClickHandler(onPlanSelected)
    val onBuyClick = rememberClickHandler(onBuy)
    // rememberSaveable keeps the expanded id across configuration changes. It starts as null, and
    // the same state holder goes to every card.
    val expandedPlanId = rememberSaveable { mutableStateOf<String?>(null) }
    // The bottom content padding clears the navigation bar plus 4 dp, e.g. a 48 dp bar gives 52
    // dp, so the last card can scroll fully above it.
    val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 4.dp

    LazyColumn(
        modifier = modifier
            .padding(top = 2.dp),
        contentPadding = PaddingValues(
            start = padding.dp,
            top = 18.dp,
            end = padding.dp,
            bottom = bottomPadding
        ),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        items(plans) { plan ->
            TalneNixCard(
                plan = plan,
                expandedPlanId = expandedPlanId,
                onClick = onPlanSelectedClick,
                onBuyClick = onBuyClick
            )
        }
    }
}
