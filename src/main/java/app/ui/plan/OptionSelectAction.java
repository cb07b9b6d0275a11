/*
 * A Function0 that forwards one fixed singleton event to the stored Function1 and returns Unit.
 * Kind 0 sends IxviNixAction.OnBackClick, kind 1 sends NumberListEvent.OnClearSearch, and any
 * other kind sends EditContactAction.OnAddPhoneClick.
 */
package app.ui.plan;

import com.velrato.feature.mobile_data.internal.ui.reactivate_plan.IxviNixAction;
import com.velrato.feature.second_phone.internal.ui.number.by_platform.NumberListEvent;
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OptionSelectAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;

    /**
     * The arguments come in the order handler then kind, the reverse of the field order, so
     * callers must pass the kind second.
     */
    public OptionSelectAction(Function1 onSelect, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 onSelect = this.onSelect;
        switch (this.kind) {
            case 0:
                onSelect.invoke(IxviNixAction.OnBackClick.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                onSelect.invoke(NumberListEvent.OnClearSearch.INSTANCE);
                return Unit.INSTANCE;
            // Every kind other than 0 and 1, including negatives, sends the add-phone event.
            default:
                onSelect.invoke(EditContactAction.OnAddPhoneClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
