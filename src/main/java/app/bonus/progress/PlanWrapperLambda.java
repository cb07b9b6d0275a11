/*
 * Captures two arguments and a kind. When invoked with a Composer and an int, kind 1 composes a
 * verification submit button inline, and every other kind forwards to a composable. Kind 0 renders
 * PlanBadge.Badge, kind 2 renders RegionPlansUiKt.RegionPlansScreen, and kind 3 or above renders
 * PlanSettingsComposablesKt.SpeedBadgeContent, each with the captured Modifier and a constant
 * flags value. The two-argument constructor always sets kind 1; the four-argument constructor
 * takes the kind from i2.
 */
package app.bonus.progress;

import app.ui.compose3.PaddingModifiers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.feature.mobile_data.internal.ui.region_plans.RegionPlansViewModel;
import com.velrato.feature.mobile_data.internal.ui.region_plans.ui.RegionPlansUiKt;
import com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsContract$SpeedBadge;
import com.velrato.feature_verification.verification_process.validation.ui.VerificationValidationContentKt;

import app.textinput2.FormComponents;
import ui.verification.VerificationUiState;

import app.compose.wrappers2.PlanSettingsComposablesKt;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

// Calls one of several composables, selected by kind, with the captured arguments
public final class PlanWrapperLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Fixes kind 1, so invoke composes the submit button from this state and action.
     */
    public PlanWrapperLambda(VerificationUiState verificationUiState, Function0 function0) {
        this.kind = 1;
        this.first = verificationUiState;
        this.second = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags are a constant 49 here, and 1 for kind 2 and the default branch.
                PlanBadge.Badge(str, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 1:
                VerificationUiState verificationUiState = (VerificationUiState) this.first;
                Function0 function0 = (Function0) this.second;
                Composer composer2 = (Composer) obj;
                // Unlike the other kinds, this branch reads the int as its own changed flags,
                // because it composes directly instead of delegating.
                int intValue = (Integer) obj2;
                // Runs the body unless the low two bits equal 2; with intValue 3, the check is 3
                // != 2, so the body runs.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String title = StringResources_androidKt.stringResource(2131887052, composer2, 0);
                    boolean submitEnabled = verificationUiState.isSubmitEnabled;
                    boolean loading = verificationUiState.isLoading;
                    float f = VerificationValidationContentKt.ContentPadding;
                    // ActionButton receives the resource title, the isSubmitEnabled and isLoading
                    // flags, function0, and ContentPadding as the first paddingAxes value.
                    FormComponents.ActionButton(title, submitEnabled, loading, function0, PaddingModifiers.paddingAxes(Modifier.Companion.a, f, 0.0f, 2), composer2, 24576, 0);
                } else {
                    // Skipping leaves the previously composed button in place.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                RegionPlansViewModel regionPlansViewModel = (RegionPlansViewModel) this.first;
                Modifier modifier2 = (Modifier) this.second;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                RegionPlansUiKt.RegionPlansScreen(regionPlansViewModel, modifier2, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                PlanSettingsContract$SpeedBadge speedBadge = (PlanSettingsContract$SpeedBadge) this.first;
                Modifier modifier3 = (Modifier) this.second;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                PlanSettingsComposablesKt.SpeedBadgeContent(speedBadge, modifier3, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Here second is typed Modifier, which matches kinds 0, 2 and 3 or above, the branches that
     * cast it to Modifier.
     */
    public PlanWrapperLambda(Object obj, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = modifier;
    }
}
