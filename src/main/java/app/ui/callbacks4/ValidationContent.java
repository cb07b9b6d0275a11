/*
 * Captures the inputs of one validation section and replays them as a composable lambda. invoke
 * forwards the stored state, enabled flag, title and both callbacks, together with the given
 * Composer, to ValidationSection.
 */
package app.ui.callbacks4;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import com.velrato.feature_verification.verification_process.validation.ui.VerificationValidationContentKtKt;

import ui.verification.RequirementUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ValidationContent implements Function2 {
    public final String title;
    public final Function1 onCancel;
    public final Function1 onConfirm;
    public final boolean isEnabled;
    public final RequirementUiState viewModel;

    /**
     * The trailing changed parameter is not kept; only the five stored values reach
     * ValidationSection. Both callbacks are Function1, and onConfirm comes before onCancel here
     * and in the forwarded call. Swapping them at a call site therefore compiles and silently
     * exchanges their roles.
     */
    public ValidationContent(RequirementUiState viewModel, boolean isEnabled, String title, Function1 onConfirm, Function1 onCancel, int changed) {
        this.viewModel = viewModel;
        this.isEnabled = isEnabled;
        this.title = title;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        // The changed argument is only unboxed and then ignored. It must still be an Integer or
        // the cast throws. ValidationSection always receives ChangedFlags.updateChangedFlags(1).
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        VerificationValidationContentKtKt.ValidationSection(this.viewModel, this.isEnabled, this.title, this.onConfirm, this.onCancel, composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
