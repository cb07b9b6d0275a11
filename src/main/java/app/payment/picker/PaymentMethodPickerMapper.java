/*
 * Turns the current UiState into a new one through copy. isFallback and title are kept, while
 * description, provider-selection visibility and the method list come from the stored args and
 * method list.
 */
package app.payment.picker;

import com.velrato.core.navigation.args.PaymentMethodPickerArgs;
import com.velrato.feature.payment.internal.ui.method_picker.PaymentMethodPickerViewModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class PaymentMethodPickerMapper implements Function1 {
    public final PaymentMethodPickerArgs args;
    public final ArrayList methods;
    public final PaymentMethodPickerViewModel pickerCallback;

    public PaymentMethodPickerMapper(PaymentMethodPickerArgs args, ArrayList methods, PaymentMethodPickerViewModel pickerCallback) {
        this.args = args;
        this.methods = methods;
        this.pickerCallback = pickerCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        UiState currentState = (UiState) obj;
        PaymentMethodPickerArgs localArgs = this.args;
        boolean isFallback = localArgs.fallbackMode;
        ArrayList resolvedMethods = this.methods;

        // With fallbackMode false, an empty list gives false and a description from the view
        // model's resources, while a non-empty list gives true and a null description. With
        // fallbackMode true the result is true and the current description is kept, whatever the
        // list holds.
        boolean showProviderSelection = isFallback || !resolvedMethods.isEmpty();

        // isFallback and title stay as they are.
        return currentState.copy(
                currentState.isFallback(),
                currentState.getTitle(),
                localArgs.fallbackMode ? currentState.getDescription() : (resolvedMethods.isEmpty()
                        ? pickerCallback.resources.getString(2131886950)
                        : null),
                showProviderSelection,
                resolvedMethods
        );
    }
}
