/*
 * Component contract that injects a PaymentMethodPickerSheet; the Hilt base casts its generated
 * component to this type and calls inject on attach.
 */
package app.telterex;

import com.velrato.feature.payment.api.ui.method_picker.PaymentMethodPickerSheet;

public interface PaymentMethodPickerInjector {
    void inject(PaymentMethodPickerSheet sheet);
}
