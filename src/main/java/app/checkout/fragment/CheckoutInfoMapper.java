/*
 * Rebuilds a checkout UI state from the profile held by the view model's checkout repository. It
 * is used as a one-argument function over the state. The first name, last name and email fall back
 * to the strings given at construction. If a fallback is also null, an empty string is used.
 */
package app.checkout.fragment;

import com.velrato.feature_user_checkout.presentation.UserCheckoutViewModel;

import kotlin.jvm.functions.Function1;

import app.user.CheckoutStatusUseCase;

public final class CheckoutInfoMapper implements Function1 {
    public final UserCheckoutViewModel viewModel;
    /**
     * The fallbacks for first name, last name and email, in that order. Any of them may be null.
     */
    public final String defaultFirst;
    public final String defaultSecond;
    public final String defaultThird;

    public CheckoutInfoMapper(UserCheckoutViewModel viewModel, String defaultFirst, String defaultSecond, String defaultThird) {
        this.viewModel = viewModel;
        this.defaultFirst = defaultFirst;
        this.defaultSecond = defaultSecond;
        this.defaultThird = defaultThird;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a CheckoutUiState, or the cast throws ClassCastException.
        CheckoutUiState state = (CheckoutUiState) value;
        CheckoutStatusUseCase useCase = this.viewModel.getUserCheckoutDataUseCase;
        String firstName = useCase.checkoutRepository.getProfile().firstName;
        // A profile name always wins. With firstName null and defaultFirst "Ann" the result is
        // "Ann". With both null it is "". The same pattern is applied to last name and email
        // below.
        String first = firstName == null ? (defaultFirst == null ? "" : defaultFirst) : firstName;
        String lastNameValue = useCase.checkoutRepository.getProfile().lastName;
        String last = lastNameValue == null ? (defaultSecond == null ? "" : defaultSecond) : lastNameValue;
        String emailValue = useCase.checkoutRepository.getProfile().email;
        String email = emailValue == null ? (defaultThird == null ? "" : defaultThird) : emailValue;
        // City, address and region have no constructor fallback, so a null field becomes "".
        String city = useCase.checkoutRepository.getProfile().city;
        if (city == null) city = "";
        String address = useCase.checkoutRepository.getProfile().address;
        if (address == null) address = "";
        String region = useCase.checkoutRepository.getProfile().region;
        if (region == null) region = "";
        // getProfile() is called once per field, so each value comes from whatever profile the
        // repository returns at that call.
        return CheckoutUiState.copy(state, null, null, null, null, null, first, last, email, null, city, address, region, null, false, 12575);
    }
}
