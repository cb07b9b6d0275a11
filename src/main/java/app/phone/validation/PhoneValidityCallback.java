/*
 * Function1 that turns a MainUiState into the result of
 * SecondPhoneMainViewModel.applyLoadingState. It passes the captured view model and PhoneValidity,
 * with the last argument fixed at false. An argument of any other type throws ClassCastException.
 */
package app.phone.validation;

import com.velrato.core.domain.entry.PhoneValidity;
import com.velrato.feature.second_phone.internal.ui.main.SecondPhoneMainViewModel;

import kotlin.jvm.functions.Function1;

public final class PhoneValidityCallback implements Function1 {
    public final PhoneValidity validity;
    public final SecondPhoneMainViewModel viewModel;

    public PhoneValidityCallback(SecondPhoneMainViewModel viewModel, PhoneValidity validity) {
        this.viewModel = viewModel;
        this.validity = validity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object stateArg) {
        MainUiState state = (MainUiState) stateArg;
        return SecondPhoneMainViewModel.applyLoadingState(this.viewModel, state, this.validity, false);
    }
}
