/*
 * Adapts an integer callback argument into a typed action and forwards it to a Function1 callback.
 * This lets one class serve both the countries list and the reactivate-plan suggestions.
 */
package app.compose.screens;

import app.mobiledata.countries.CountryAction;

import com.velrato.feature.mobile_data.internal.ui.reactivate_plan.IxviNixAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexEventDispatcher implements Function1 {
    public final int $arity;
    public final Function1 callback;

    public IndexEventDispatcher(Function1 callback, int arity) {
        this.$arity = arity;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be an Integer: null throws NullPointerException on unboxing, and other
        // types throw ClassCastException. For example, 3 becomes OnCountryClick(3) when $arity is
        // 0.
        int intValue = ((Integer) p1).intValue();
        // $arity picks the event type: 0 builds CountryAction.OnCountryClick, and any other value
        // builds IxviNixAction.SuggestionClick.
        switch (this.$arity) {
            case 0:
                CountryAction.OnCountryClick event = new CountryAction.OnCountryClick(intValue);
                callback.invoke(event);
                return Unit.INSTANCE;
            default:
                IxviNixAction.SuggestionClick sc = new IxviNixAction.SuggestionClick(intValue);
                callback.invoke(sc);
                return Unit.INSTANCE;
        }
    }
}
