/*
 * Turns a click on one document into a verification action. On invoke it builds an OnDocumentClick
 * from the requirement's code and the document step's type and passes it to onResult.
 */
package app.ui.callbacks4;

import com.velrato.feature_verification.verification_process.validation.VerificationAction;

import ui.verification.DocumentUiState;
import ui.verification.RequirementUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValidationStarter implements Function0 {
    public final DocumentUiState step;
    public final Function1 onResult;
    public final RequirementUiState viewModel;

    public ValidationStarter(Function1 onResult, RequirementUiState viewModel, DocumentUiState step) {
        this.onResult = onResult;
        this.viewModel = viewModel;
        this.step = step;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onResult.invoke(new VerificationAction.OnDocumentClick(this.viewModel.getCode(), this.step.getType()));
        // Returns Unit whatever onResult returns.
        return Unit.INSTANCE;
    }
}
