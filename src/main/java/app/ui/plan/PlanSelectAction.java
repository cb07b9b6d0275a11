/*
 * A Function0 that sends one fixed singleton event to the stored Function1 and returns Unit. Kinds
 * 0 to 3 send, in order, IxviNixAction.OnActionClick, CountryListAction.OnClearSearchResultsClick,
 * NumberListEvent.OnRequestNumberClick and NumberScreenEvent.OnResetFiltersClick. Any other kind
 * sends PhoneContactsAction.OnClearSearchClick.
 */
package app.ui.plan;

import com.velrato.feature.mobile_data.internal.ui.reactivate_plan.IxviNixAction;
import com.velrato.feature.second_phone.internal.ui.number.NumberScreenEvent;
import com.velrato.feature.second_phone.internal.ui.number.by_platform.NumberListEvent;
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsAction;

import app.countrycode.CountryListAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlanSelectAction implements Function0 {
    public final int kind;
    public final Function1 action;

    /**
     * The kind is the second argument, so a constructor call such as (handler, 2) selects the
     * request-number event.
     */
    public PlanSelectAction(Function1 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 action = this.action;
        switch (this.kind) {
            case 0:
                action.invoke(IxviNixAction.OnActionClick.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                action.invoke(CountryListAction.OnClearSearchResultsClick.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                action.invoke(NumberListEvent.OnRequestNumberClick.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                action.invoke(NumberScreenEvent.OnResetFiltersClick.INSTANCE);
                return Unit.INSTANCE;
            // Kind 4 and every value outside 0 to 3, including negatives, send the clear-search
            // event.
            default:
                action.invoke(PhoneContactsAction.OnClearSearchClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
