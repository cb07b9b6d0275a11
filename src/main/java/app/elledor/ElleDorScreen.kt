/*
 * Draws the global plans screen from a UiState: an error view with a retry link, a centered
 * loader, or a lazy list of plan rows. Every user gesture becomes a ElleDorAction passed to
 * the single onAction callback. The action-loading spinner is stacked over whichever of those
 * views is showing. PlanList wraps both click callbacks once and shares a single saveable flag
 * among all rows. The object also holds the list's side padding and a fixed set of sample rows.
 */
package app.elledor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import com.velrato.feature.mobile_data.R
import com.velrato.feature.mobile_data.internal.ui.global_plans.ElleDorAction
import com.velrato.feature.mobile_data.internal.ui.global_plans.ElleDorItem
import app.bonus.progress.ShortfallStatus
import app.crypto.GlobalPlanCardUi
import app.crypto.UiState
import app.esim.theme.EsimColorDefaults
import app.esim.theme.AppColors
import app.esim.theme.Typography
import app.ui.click.rememberClickHandler

object ElleDorScreen {

    /**
     * Start and end content padding of the plan list, in dp units; it becomes a Dp only where
     * `.dp` is applied in PlanList.
     */
    val listPadding = 20f

    /**
     * Sample rows in display order: a section title, then its plan card, repeated for two
     * sections.
     */
    val defaultPlans = listOf(
        ElleDorItem.SectionTitle(title = "Pay as you go"),
        ElleDorItem.PlanCard(GlobalPlanCardUi(1536)),
        ElleDorItem.SectionTitle(title = "Prepaid plans"),
        ElleDorItem.PlanCard(
            GlobalPlanCardUi(
                2,
                2131231211,
                "Global 33",
                null,
                "1 - 20 GB",
                "7 - 30",
                "33",
                "COUNTRIES",
                "BUY FROM \u20ac4.99",
                ShortfallStatus.Default,
                "$10",
            )
        ),
    )

    @Composable
    fun ElleDorContent(
        uiState: UiState,
        onAction: (ElleDorAction) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Box(modifier = modifier.fillMaxSize()) {
            // Branch order sets priority: when isError and isListLoading are both true, only the
            // error view is shown.
            when {
                uiState.isError -> {
                    SectionHeader(
                        text = uiState.errorMessage,
                        onClick = { onAction(ElleDorAction.Retry) },
                        modifier = Modifier.fillMaxSize(),
                    )
                }

                uiState.isListLoading -> {
                    EsimLoaderAnimation(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(32.dp),
                    )
                }

                else -> {
                    // Row indexes or ids from the list come back as plain Ints and are wrapped
                    // here as PlanClick or CoverageClick actions.
                    PlanList(
                        plans = uiState.rows,
                        onPlanClick = { onAction(ElleDorAction.PlanClick(it)) },
                        onCoverageClick = { onAction(ElleDorAction.CoverageClick(it)) },
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }

            // Placed after the when inside the same Box, so this spinner draws on top of the error
            // view or the list rather than replacing it.
            if (uiState.isActionLoading) {
                EsimLoaderAnimation(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(32.dp),
                )
            }
        }
    }

    /**
     * Shows a message with a tap-to-reload link under it; a null text falls back to the
     * failed_to_load_list string.
     */
    @Composable
    fun SectionHeader(
        text: String?,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
            modifier = modifier,
        ) {
            Text(
                text = text ?: stringResource(R.string.failed_to_load_list),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = Typography.LocalTypography.current.bold14,
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
            )

            // The padding before clickable adds an 8dp gap above the touch area, and the padding
            // after it enlarges the tap target by 8dp on every side.
            Text(
                text = stringResource(R.string.tap_to_reload),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clickable(onClick = onClick)
                    .padding(8.dp),
                style = Typography.LocalTypography.current.medium16,
                color = EsimColorDefaults.LocalEsimColors.current.textAccent,
            )
        }
    }

    @Composable
    fun PlanList(
        plans: List<ElleDorItem>,
        onPlanClick: (Int) -> Unit,
        onCoverageClick: (Int) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Both handlers are created once here and the same instances are handed to every row.
        val planClickHandler = rememberClickHandler(onPlanClick)
        val coverageClickHandler = rememberClickHandler(onCoverageClick)
        // A single flag is shared by all rows, so a change made in one row is seen by every row;
        // rememberSaveable keeps it across activity recreation.
        val savedState = rememberSaveable { mutableStateOf(false) }

        // The list starts 20dp below the top edge: 2dp of outer padding plus 18dp of top content
        // padding. The sides get listPadding, which is 20dp on each.
        LazyColumn(
            modifier = modifier
                .padding(top = 2.dp),
            contentPadding = PaddingValues(start = listPadding.dp, top = 18.dp, end = listPadding.dp),
        ) {
            // Each row becomes its own item with no key, so Compose tracks items by their position
            // in the list.
            plans.forEach { plan ->
                item {
                    ElleDorItemContent(
                        item = plan,
                        onPlanClick = planClickHandler,
                        onCoverageClick = coverageClickHandler,
                        state = savedState,
                    )
                }
            }
        }
    }

    /**
     * Uppercases the text before showing it, so "Pay as you go" appears as "PAY AS YOU GO". It
     * adds 16dp of padding above and 10dp below.
     */
    @Composable
    fun CategoryTitle(
        text: String,
        modifier: Modifier = Modifier,
    ) {
        Text(
            modifier = modifier.padding(top = 16.dp, bottom = 10.dp),
            text = text.uppercase(),
            style = Typography.LocalTypography.current.medium12,
            color = AppColors.textSecondary,
        )
    }
}
