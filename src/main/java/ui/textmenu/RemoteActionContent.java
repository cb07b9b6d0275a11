/*
 * Function2 holding one target whose type depends on variant. Variant 0 holds a RemoteAction whose
 * title comes back as a String, variant 1 holds a payment method sheet whose content is composed,
 * and any other variant holds a phone contacts view model whose screen is composed. The
 * PaymentMethodPickerSheet constructor fixes variant 1. The two-argument constructor takes any
 * variant, so only it can produce variant 0 or the default branch.
 */
package ui.textmenu;

import android.app.RemoteAction;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.velrato.feature.payment.api.ui.method_picker.PaymentMethodPickerSheet;
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsViewModel;
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.ui.PhoneContactsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RemoteActionContent implements Function2 {
    // 0: title of a remote action, 1: payment method sheet content, other: phone contacts screen
    public final int variant;
    public final Object target;

    public RemoteActionContent(PaymentMethodPickerSheet target, int changed) {
        variant = 1;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    RemoteAction action = (RemoteAction) this.target;
                    androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) o;
                    // The title is read inside a Y/S group with a fixed key. Its CharSequence is
                    // flattened with toString and returned instead of Unit.
                    composer.Y(-1376593684);
                    String string = action.getTitle().toString();
                    composer.S();
                    return string;
                }
            case 1:
                {
                    PaymentMethodPickerSheet sheet = (PaymentMethodPickerSheet) this.target;
                    androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) o;
                    // The sheet receives updateChangedFlags(1) as its flags, with the composer
                    // second.
                    sheet.content(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            default:
                {
                    PhoneContactsViewModel viewModel = (PhoneContactsViewModel) this.target;
                    androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) o;
                    int changed = (Integer) o1;
                    // When the low two bits equal 2, as with changed 2, the screen is skipped
                    // through O; any other value composes it.
                    if (composer.t(changed & 1, (changed & 3) != 2)) {
                        PhoneContactsScreenKt.PhoneContactsScreen(viewModel, null, null, composer, 0, 6);
                    } else {
                        composer.O();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Any variant other than 0 or 1 reaches the phone contacts branch, so the target must then be
     * a PhoneContactsViewModel or the cast fails.
     */
    public RemoteActionContent(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }
}
