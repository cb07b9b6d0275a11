/*
 * Draws the shared onboarding screen layout: a thin step progress bar on top, a scrolling column
 * with the top bar, a title, an optional hint and the caller's content, and a main button pinned
 * at the bottom. SearchOnboardingContent builds on OnboardingContent by putting a search field
 * ahead of the caller's extra content. Back, support and close clicks from the top bar all go to
 * the passed AdaptiveOnboardingListener. The small text composables at the end supply the title,
 * hint and section heading styles.
 */
package app.onboarding.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import brushes.backgroundBrush
import buttons.Button
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import theme.LocalColors
import theme.LocalTextStyles
import toolbar.OnboardingTopBar

@Composable
fun StepProgressBar(
    modifier: Modifier = Modifier,
    currentStep: AdaptiveOnboardingViewModel.Step,
    onboardingSteps: List<AdaptiveOnboardingViewModel.Step>
) {
    val stepsCount = onboardingSteps.size
    // indexOf returns -1 when currentStep is not in the list, so stepNum becomes 0 in that case.
    val stepNum = onboardingSteps.indexOf(currentStep) + 1

    // Lower bound for the fill fraction, so the bar never collapses to zero width, even when
    // stepNum is 0.
    val min = 1f / 393
    // Steps 1 and 2 both show a quarter and step 3 shows half; later steps use their share of the
    // total. For example, step 4 of 5 gives 4/5 = 0.8. A stepNum of 0 falls through to min.
    val p = when (stepNum) {
        1, 2 -> 0.25f
        3 -> 0.5f
        else -> if (stepNum > 3) stepNum.toFloat()/stepsCount else min
    }.coerceAtLeast(min)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(4.dp)
            .background(LocalColors.current.bgPrimary),
    ) {
        // The filled part takes fraction p of the row's width and gets rounded corners only on its
        // leading edge.
        Box(
            Modifier
                .fillMaxHeight()
                .fillMaxWidth(p)
                .clip(RoundedCornerShape(topEnd = 10.dp, bottomEnd = 10.dp))
                .background(LocalColors.current.accentBrush),
        )
    }
}

@Composable
fun SearchOnboardingContent(
    currentStep: AdaptiveOnboardingViewModel.Step?,
    onboardingSteps: List<AdaptiveOnboardingViewModel.Step>?,
    @StringRes titleRes: Int,
    @StringRes hintRes: Int?,
    text: String? = "",
    searchText: String,
    searchHintRes: Int,
    mainBtnEnabled: Boolean,
    onboardingCommonClickEvents: AdaptiveOnboardingListener,
    onMainBtnClicked: () -> Unit,
    extraContent: @Composable ColumnScope.() -> Unit,
) {
    OnboardingContent(
        currentStep = currentStep,
        onboardingSteps = onboardingSteps,
        titleRes = titleRes,
        hintRes = hintRes,
        searchText = "",
        mainBtnEnabled = mainBtnEnabled,
        onboardingCommonClickEvents = onboardingCommonClickEvents,
        onMainBtnClicked = onMainBtnClicked,
    ) {
        // The search field sits inside the scrolling column, directly under the title and hint and
        // before the caller's extraContent.
        OnboardingSearchTextView(
            searchText = searchText,
            hintRes = searchHintRes,
            onboardingCommonClickEvents = onboardingCommonClickEvents,
        )
        extraContent()
    }

}

@Composable
fun OnboardingContent(
    currentStep: AdaptiveOnboardingViewModel.Step?,
    onboardingSteps: List<AdaptiveOnboardingViewModel.Step>?,
    @StringRes titleRes: Int,
    @StringRes hintRes: Int?,
    searchText: String? = "",
    mainBtnEnabled: Boolean,
    onboardingCommonClickEvents: AdaptiveOnboardingListener,
    onMainBtnClicked: () -> Unit,
    extraContent: @Composable ColumnScope.() -> Unit,
) {
    // The main button is hidden while the keyboard is shown
    val isImeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    Column(Modifier.fillMaxSize().background(backgroundBrush)
    ) {
        // Without a current step or a non-empty step list, a 4dp spacer takes the bar's place, so
        // the content below starts at the same height either way.
        if (currentStep == null || onboardingSteps.isNullOrEmpty()) {
            Spacer(Modifier.height(4.dp))
        } else {
            StepProgressBar(
                currentStep = currentStep,
                onboardingSteps = onboardingSteps
            )
        }

        // weight(1f) gives this scrolling column all the height left after the bar and the button,
        // which keeps the button at the bottom of the screen.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 20.dp)
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // Each top bar callback forwards straight to the listener.
            OnboardingTopBar(
                onBackClicked = { onboardingCommonClickEvents.onBackClicked() },
                onSupportClicked = { onboardingCommonClickEvents.onSupportClicked() },
                onCloseClicked = { onboardingCommonClickEvents.onCloseClicked() },
            )

            Column(
                Modifier.padding(top = 20.dp).padding(horizontal = 7.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                HintText(text = stringResource(titleRes))
                // When hintRes is null, only the title is shown.
                hintRes?.let {
                    PlainText(text = stringResource(hintRes))
                }
            }

            // Runs in this scrolling column's ColumnScope, so caller content scrolls together with
            // the title.
            extraContent()
        }

        val mainBtnLabel = stringResource(2131886192)
        // When the keyboard is open, the button leaves the composition entirely, and the weighted
        // column above expands into its space.
        if (!isImeVisible) {
            Button(
                text = mainBtnLabel,
                horizontalPadding = 20.dp,
                modifier = Modifier.padding(bottom = 36.dp),
                isLoading = false,
                enabled = mainBtnEnabled,
                onClick = { onMainBtnClicked() }
            )
        }
    }
}


/**
 * Wraps the heading text in a Row that centers it vertically. Text alignment defaults to centered.
 */
@Composable
fun HintText(text: String, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Center) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = text,
            color = LocalColors.current.textHeading,
            textAlign = textAlign,
            style = LocalTextStyles.current.longTextRegular13,
        )
    }
}

/**
 * Body text in the primary text color, centered by default.
 */
@Composable
fun PlainText(text: String, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Center) {
    Text(
        text = text,
        style = LocalTextStyles.current.regular14,
        color = LocalColors.current.textPrimary,
        modifier = modifier,
        textAlign = textAlign,
    )
}

/**
 * Shows the string resource in upper case, with more space above it than below it to split
 * sections apart.
 */
@Composable
fun SectionTitle(@StringRes labelResId: Int) {
    Text(
        stringResource(labelResId).uppercase(),
        modifier = Modifier.padding(top = 32.dp, bottom = 12.dp),
        color = LocalColors.current.textSecondary,
        style = LocalTextStyles.current.semibold14
    )
}
