/*
 * Renders one of three composables from two Object fields whose roles depend on caseIndex. Case 0
 * shows a dial pad, case 1 shows a top-up subscriptions tab section, and any other index shows a
 * section label. The field names fit only case 1. In case 0, onSelect is the Function1 and tab is
 * the d_2 modifier. In the default case, onSelect holds the label String and tab the modifier.
 */
package app.call.layout;

import androidx.compose.runtime.a_2;
import androidx.compose.ui.d_2;

import com.velrato.feature_top_up_balance.presentation.subscriptions.TopUpSubscriptionsContract$Tab;
import com.velrato.feature_second_phone_call.calls.presentation.ui.CallScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import ui.components.TopUpBalanceContent;

import app.offer.ui.EsimSettingsScreens;

public final class TabContent implements Function2 {
    public final int caseIndex;
    public final Object onSelect;
    public final Object tab;

    /**
     * Fixes caseIndex at 1, so the tab and callback are cast back exactly as TabSection expects.
     */
    public TabContent(TopUpSubscriptionsContract$Tab tab, Function1 onSelect, int unused) {
        this.caseIndex = 1;
        this.tab = tab;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.caseIndex) {
            case 0:
                {
                    Function1 onSelect = (Function1) this.onSelect;
                    d_2 modifier = (d_2) this.tab;
                    a_2 composer = (a_2) o;
                    ((Integer) o1).getClass();
                    // DialPad takes the flags and the a_2 before the modifier and the callback.
                    CallScreenKt.DialPad(RecomposeScopeImplKt.updateChangedFlags(49), composer, modifier, onSelect);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    TopUpSubscriptionsContract$Tab tab = (TopUpSubscriptionsContract$Tab) this.tab;
                    Function1 onSelect = (Function1) this.onSelect;
                    a_2 composer = (a_2) o;
                    ((Integer) o1).getClass();
                    TopUpBalanceContent.TabSection(tab, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    String label = (String) this.onSelect;
                    d_2 modifier = (d_2) this.tab;
                    a_2 composer = (a_2) o;
                    ((Integer) o1).getClass();
                    EsimSettingsScreens.SectionLabel(label, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * General constructor for case 0 and the default case. Its tab parameter is the d_2 modifier,
     * and onSelect must be a Function1 for case 0 or a String otherwise.
     */
    public TabContent(Object onSelect, d_2 tab, int unused, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onSelect = onSelect;
        this.tab = tab;
    }
}
