/*
 * Composes an onboarding screen body from captured state and three callbacks. It draws a back
 * button, page indicators, a next button, a full-width header image, the title and a skip button,
 * in that order. Each child gets changed value 0, so none depends on the caller's change bits.
 */
package app.ui.functions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.esim.theme.AppColors;
import app.indicator.IndicatorKt;
import app.ui.compose3.ClipModifiers;
import app.ui.compose3.SizeModifiers;
import app.ui.onboarding.OnboardingUiState;

import com.velrato.feature_onboarding.onboarding.ui.OnboardingComposablesKt;

import image.ImageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layout.ContentScale;

import resources.PainterResources;

public final class ScreenFunction2 implements Function2 {
    public final Function0 $onBack;
    public final OnboardingUiState $state;
    public final Function0 $onNext;
    /**
     * This callback is bound to the skip button, not to the next button.
     */
    public final Function0 $onPrimary;

    public ScreenFunction2(Function0 function0, OnboardingUiState onboardingUiState, Function0 function02, Function0 function03) {
        this.$onBack = function0;
        this.$state = onboardingUiState;
        this.$onNext = function02;
        this.$onPrimary = function03;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // When the changed bits allow it, skipToGroupEnd skips the whole body and none of the
        // children run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            OnboardingComposablesKt.SecondaryButton(this.$onBack, composer, 0);
            // The indicator count and the selected position both come from this one state
            // snapshot.
            OnboardingUiState onboardingUiState = this.$state;
            // one indicator per page
            IndicatorKt.drawIndicators(null, onboardingUiState.pages.size(), onboardingUiState.currentPage, OnboardingComposablesKt.SpacingTiny, 0, AppColors.indicatorActive, AppColors.indicatorInactive, 0, true, OnboardingComposablesKt.BorderWidth, true, composer, 918580224, 6, 1);
            OnboardingComposablesKt.NavigationButton(this.$onNext, composer, 0);
            // The image first passes through the full-width and rounded-clip modifiers, then
            // ContentScale.FillWidth scales it to the available width.
            ImageKt.Image(PainterResources.painterResource(2131231049, 0, composer), null, ClipModifiers.clipRounded(SizeModifiers.fillMaxWidth(d_2.a_2.a, 1.0f), 4.6875f), null, ContentScale.Companion.FillWidth, 0.0f, null, composer, 25016, 104);
            OnboardingComposablesKt.OnboardingTitle(0, composer);
            OnboardingComposablesKt.SkipButton(this.$onPrimary, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
