/*
 * Composables for the country-choice part of the adaptive onboarding flow: a small accented title
 * label, the page that builds the search screen, and two row composables built on CountryOption.
 * AdaptiveOnboardingPage narrows the current selection to an onboarding question. It hands the
 * same AdaptiveOnboardingListener to the back handler, to the continue action and to the search
 * content, together with the step, search text, country lists and loading flags. The row
 * composables take a plain no-argument onClick and forward it to CountryOption.
 */
package app.onboarding.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.country.ui.CountryCodeUi
import app.country.ui.SpCountryUi
import app.quavavo.CrossSellClickLambda
import app.textfield.TextSelectionLambda
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import app.esim.theme.Typography
import app.esim.theme.EsimColorDefaults
import app.shape.Dimensions2

/**
 * Renders the string resource resId as a small label. Background comes before padding, so the
 * accent shape with 8-corner rounding also covers the 6dp by 2dp padding around the text.
 */
@Composable
fun ScreenTitle(resId: Int) {
    Text(
        modifier = Modifier
            .background(
                color = EsimColorDefaults.localColors.current.bgAccentSubdued,
                shape = Dimensions2.corner(8)
            )
            .padding(horizontal = 6.dp, vertical = 2.dp),
        text = stringResource(id = resId),
        style = Typography.localTextStyles.current.regular12,
        color = EsimColorDefaults.localColors.current.textAccent
    )
}

@Composable
fun AdaptiveOnboardingPage(
    currentStep: AdaptiveOnboardingViewModel.Step,
    onboardingSteps: List<AdaptiveOnboardingViewModel.Step>,
    selection: CoverageSelection?,
    searchText: String,
    commonClickEvents: AdaptiveOnboardingListener,
    spCountriesUi: List<SpCountryUi>,
    countryCodesUi: List<CountryCodeUi>,
    showPlaceholder: Boolean,
    isLoading: Boolean
) {
    // The safe cast gives null when selection is null or any other CoverageSelection subtype.
    val question = selection as? CoverageSelection.OnboardingQuestion
    // txt is true only when the question exists and has a non-null phoneCountry, so the bottom bar
    // stays hidden until a phone country is chosen.
    val txt = question?.phoneCountry != null
    // Progress is always null here, and the listener serves directly as the back handler.
    SearchOnboardingContent(
        stepConfig = currentStep,
        steps = onboardingSteps,
        titleResId = R.string.txt_adaptive_onboarding_choice_country_title,
        descriptionResId = R.string.txt_adaptive_onboarding_choice_country_description_search,
        progress = null,
        searchText = searchText,
        searchHint = R.string.txt_adaptive_onboarding_choice_country_search_hint,
        showBottomBar = txt,
        onBackClick = commonClickEvents,
        onContinueClick = CrossSellClickLambda(1, commonClickEvents, currentStep),
        content = OnboardingSearchScreenLambda(
            currentStep,
            commonClickEvents,
            question,
            searchText,
            spCountriesUi,
            countryCodesUi,
            isLoading,
            showPlaceholder
        )
    )
}

/**
 * Always drawn unselected and with default = true, whatever the caller's state.
 */
@Composable
fun CountryCodeButton(
    countryCodeUi: CountryCodeUi,
    onClick: () -> Unit
) {
    CountryOption(
        countryCode = countryCodeUi.countryCode,
        selected = false,
        default = true,
        onClick = { onClick() }
    )
}

/**
 * Unlike CountryCodeButton, the selected state comes from the caller, and an icon is built from
 * spCountryUi by TextSelectionLambda.
 */
@Composable
fun SpCountryItem(
    selected: Boolean,
    spCountryUi: SpCountryUi,
    onClick: () -> Unit
) {
    CountryOption(
        countryCode = spCountryUi.countryCode,
        selected = selected,
        icon = TextSelectionLambda(spCountryUi, 1),
        onClick = { onClick() }
    )
}
