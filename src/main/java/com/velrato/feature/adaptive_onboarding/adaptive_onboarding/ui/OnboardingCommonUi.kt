/*
 * Shared Compose pieces for the adaptive onboarding screens: a thin step progress bar, themed
 * header, body and caption text, and a full-screen scaffold. OnboardingCommonContent stacks the
 * progress bar (or a spacer of the same height), a scrollable area, and a bottom Next button. The
 * scrollable area holds the top bar, the title, an optional subtitle and content supplied by the
 * caller. OnboardingCommonContentWithSearch reuses that scaffold and routes its extra content
 * below a search field that shows the search text and hint. Colors and text styles are
 * read from the AppColors.LocalAppColors and EsimTextStyles.LocalTextStyles composition locals,
 * and all clicks are forwarded to caller-supplied handlers.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui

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
import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles
import com.velrato.core.ui_compose.ui.UiCommon
import com.velrato.core.ui_compose.ui_compose.SearchField
import com.velrato.core.ui_compose.ui_compose.outlinedButton
import com.velrato.feature.adaptive_onboarding.R
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener

/**
 * Draws a 4dp track across the full width with a filled bar whose width is a fraction of that
 * track.
 */
@Composable
fun OnboardingProgressBar(
    modifier: Modifier = Modifier,
    currentStep: AdaptiveOnboardingViewModel.Step,
    onboardingSteps: List<AdaptiveOnboardingViewModel.Step>
) {
    val totalSteps = onboardingSteps.size
    // This is the one-based position of currentStep. A step missing from the list gives indexOf
    // -1, so current is 0 and falls through to the else branch's minimum fraction.
    val current = onboardingSteps.indexOf(currentStep) + 1

    // Fraction for filled part based on step
    val fillFraction = when (current) {
        // The first three steps use fixed fractions instead of current / totalSteps. From step 4
        // on the fill is proportional, so step 5 of 8 fills 5 / 8 = 0.625 of the width.
        1 -> 0.25f
        2 -> 0.25f
        3 -> 0.50f
        else -> if (current > 3) current / totalSteps.toFloat() else 1 / 393f
    }

    // Floors the fraction at 1 / 393 so the fill never collapses to zero width.
    val progressFraction = maxOf(fillFraction, 1 / 393f)

    Row(
        modifier
            .height(4.dp)
            .fillMaxWidth()
            .background(AppColors.LocalAppColors.current.bgSecondary)
    ) {
        // The fill takes the full track height and progressFraction of the Row's width. It is
        // clipped before the color is painted, so the color follows the rounded end corners.
        Box(
            Modifier
                .fillMaxHeight()
                .fillMaxWidth(progressFraction)
                .clip(RoundedCornerShape(topEnd = 10.dp, bottomEnd = 10.dp))
                .background(AppColors.LocalAppColors.current.textAccent)
        )
    }
}

/**
 * Resolves textRes and uppercases it, with 32dp of space above and 12dp below.
 */
@Composable
fun Header(
    @StringRes textRes: Int
) {
    Text(
        text = stringResource(textRes).uppercase(),
        modifier = Modifier.padding(top = 32.dp, bottom = 12.dp),
        color = AppColors.LocalAppColors.current.textSecondary,
        style = EsimTextStyles.LocalTextStyles.current.semibold13
    )
}

@Composable
fun BodyText(text: String, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Start) {
    Text(
        text = text,
        modifier = modifier,
        color = AppColors.LocalAppColors.current.textSecondary,
        textAlign = textAlign,
        style = EsimTextStyles.LocalTextStyles.current.body
    )
}


/**
 * The modifier goes on the wrapping Row rather than the Text, so padding or sizing passed in
 * shapes the Row.
 */
@Composable
fun CaptionText(text: String, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Start) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = text,
            color = AppColors.LocalAppColors.current.textPrimary,
            textAlign = textAlign,
            style = EsimTextStyles.LocalTextStyles.current.caption
        )
    }
}

/**
 * titleRes is always shown, while subtitleRes is shown only when it is non-null. extraContent runs
 * last inside the scrollable column, so it scrolls together with the title.
 */
@Composable
fun OnboardingCommonContent(
    step: AdaptiveOnboardingViewModel.Step?,
    steps: List<AdaptiveOnboardingViewModel.Step>?,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int?,
    additionalSubtitle: String? = "",
    mainBtnEnabled: Boolean,
    onboardingCommonClickEvents: AdaptiveOnboardingListener,
    onMainBtnClicked: () -> Unit,
    extraContent: @Composable ColumnScope.() -> Unit,
) {
    // The main button is hidden while the keyboard is shown
    val isImeVisible = WindowInsets.ime.getBottom(
            LocalDensity.current) > 0

    Column(modifier = Modifier
        .fillMaxSize()
        .background(UiCommon.primaryGradient),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The progress bar needs a known step and a non-empty list. Otherwise a 4dp spacer takes
        // its place so the layout below does not shift.
        if (step != null && steps != null && steps.isNotEmpty()) OnboardingProgressBar(currentStep = step, onboardingSteps = steps)
        else Spacer(Modifier.height(4.dp))

        // weight(1f, true) gives this column the height left over after the bar and the button.
        // verticalScroll inside that bound lets long content scroll while the button stays at the
        // bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 20.dp)
                .weight(1f, true)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            OnboardingTopBar(
                skipBtnClickedListener = { onboardingCommonClickEvents.onContinueClicked() },
                backBtnClickedListener = { onboardingCommonClickEvents.onBackClicked() })

            Column(
                modifier = Modifier.padding(top = 20.dp, start = 7.dp, end = 7.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CaptionText(stringResource(titleRes))
                subtitleRes?.let {
                    BodyText(stringResource(subtitleRes))
                }
            }
            extraContent()
        }

        val mainBtnText = stringResource(id = R.string.adaptive_onboarding_next)
        if (!isImeVisible) {
            // The enabled state comes from mainBtnEnabled, the loading state is always off, and
            // clicks go to onMainBtnClicked.
            outlinedButton(
                text = mainBtnText,
                horizontalPadding = 20.dp,
                modifier = Modifier.padding(bottom = 36.dp),
                isLoading = false,
                isEnabled = mainBtnEnabled,
                onClick = onMainBtnClicked,
            )
        }
    }
}

/**
 * This wraps OnboardingCommonContent, putting a search field (searchText, hintRes; changes go to
 * onTextEntered) above the caller's extraContent.
 */
@Composable
fun OnboardingCommonContentWithSearch(
    step: AdaptiveOnboardingViewModel.Step?,
    steps: List<AdaptiveOnboardingViewModel.Step>?,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int?,
    additionalSubtitle: String? = "",
    searchText: String,
    @StringRes hintRes: Int,
    mainBtnEnabled: Boolean,
    onboardingCommonClickEvents: AdaptiveOnboardingListener,
    onMainBtnClicked: () -> Unit,
    extraContent: @Composable ColumnScope.() -> Unit,
) {
    OnboardingCommonContent(
        step = step,
        steps = steps,
        titleRes = titleRes,
        subtitleRes = subtitleRes,
        additionalSubtitle = "",
        mainBtnEnabled = mainBtnEnabled,
        onboardingCommonClickEvents = onboardingCommonClickEvents,
        onMainBtnClicked = onMainBtnClicked,
        extraContent = {
            // The search field filters what extraContent lists; each change goes to onTextEntered.
            SearchField(
                modifier = Modifier.padding(top = 20.dp, bottom = 12.dp),
                searchText = searchText,
                hintText = stringResource(hintRes),
                onTextChange = { onboardingCommonClickEvents.onTextEntered(it) },
            )
            extraContent()
        }
    )

}

/**
 * The step after step in steps, where the Next button leads; the last step stays where it is.
 */
fun nextStep(
    step: AdaptiveOnboardingViewModel.Step,
    steps: List<AdaptiveOnboardingViewModel.Step>,
): AdaptiveOnboardingViewModel.Step = steps.getOrNull(steps.indexOf(step) + 1) ?: step
