/*
 * Parameterless callback that, on each call, passes the requirement's code to onValue and returns
 * Unit, discarding whatever onValue returns.
 */
package app.ui.callbacks4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ui.verification.RequirementUiState;

public final class ValueForwarder implements Function0 {
    public final Function1 onValue;
    public final RequirementUiState viewModel;

    public ValueForwarder(Function1 onValue, RequirementUiState viewModel) {
        this.onValue = onValue;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onValue.invoke(this.viewModel.getCode());
        return Unit.INSTANCE;
    }
}
