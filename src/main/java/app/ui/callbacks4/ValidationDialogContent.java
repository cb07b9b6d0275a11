/*
 * Stores a document option's inputs and, when invoked with a Composer, draws it through
 * DocumentOption. The stored step, enabled flag, title and both callbacks are passed in
 * constructor order.
 */
package app.ui.callbacks4;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import com.velrato.feature_verification.verification_process.validation.ui.VerificationValidationContentKtKt;

import ui.verification.DocumentUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ValidationDialogContent implements Function2 {
    public final boolean isEnabled;
    public final Function2 onCancel;
    public final Function0 onConfirm;
    public final DocumentUiState step;
    public final String title;

    /**
     * The trailing changed argument is dropped, and only the five fields are replayed. onConfirm
     * and onCancel have different function types here, so a call site that swaps them fails to
     * compile instead of silently changing behaviour.
     */
    public ValidationDialogContent(DocumentUiState step, boolean isEnabled, String title, Function0 onConfirm, Function2 onCancel, int changed) {
        this.step = step;
        this.isEnabled = isEnabled;
        this.title = title;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        // The changed value is unboxed but unused. DocumentOption always gets
        // ChangedFlags.updateChangedFlags(1). Unlike ValidationContent, onCancel here is a Function2 and
        // onConfirm a Function0.
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        VerificationValidationContentKtKt.DocumentOption(this.step, this.isEnabled, this.title, this.onConfirm, this.onCancel, composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
