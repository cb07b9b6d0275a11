/*
 * A Function0 whose invoke() runs one of four unrelated actions chosen by caseIndex, which is
 * fixed at construction. target holds the object that action needs and is cast to the expected
 * type inside each branch. Case 0 reads the AppsFlyer UID for a holder's context. Case 1 sets a
 * ToggleButton's enabled state from a SelectionState. Case 2 wraps a DpLerp.lerp result in a DpKt.
 * Every other index dispatches ChooseByAction.OnClearSearchClick to a fragment's view model.
 */
package app.attribution;

import dpmath.DpLerp;

import androidx.compose.material3.internal.i_2;
import androidx.compose.material3.internal.i_2$b;

import app.model2.CacheEntry;
import app.model2.PhoneProvider;
import app.model2.SelectionState;

import app.secondphone.choose.ChooseByAction;

import app.units2.DpKt;

import com.appsflyer.AppsFlyerLib;
import com.velrato.feature.second_phone.api.ui.choose_by.SecondPhoneChooseByFragment;

import controls.ToggleButton;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.k_2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class DispatchLambda implements Function0 {
    /**
     * Selects the branch in invoke(). Every value other than 0, 1 and 2, negatives included, falls
     * to the default branch.
     */
    public final int caseIndex;
    /**
     * Must have the runtime type that the chosen branch casts to, or invoke() throws
     * ClassCastException.
     */
    public final Object target;

    public DispatchLambda(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                AttributionHolder holder = (AttributionHolder) this.target;
                String appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(holder.appContext);
                // A null UID from AppsFlyer becomes an empty string, so this branch returns a
                // non-null String.
                return appsFlyerUID == null ? "" : appsFlyerUID;
            case 1:
                SelectionState state = (SelectionState) this.target;
                ToggleButton button = state.button;
                boolean multiSelect = state.multiSelect;
                // Stays false unless multiSelect is on and more than one qualifying entry exists.
                // For example, three entries with two non-PhoneProvider providers give count 2 and
                // enable the button, while a single such entry leaves it disabled.
                boolean enabled = false;
                if (multiSelect) {
                    k_2<CacheEntry> entries = state.source.items;
                    // Counts the entries whose provider is not a PhoneProvider; the button is enabled above one.
                    int count;
                    if (entries != null && entries.isEmpty()) {
                        count = 0;
                    } else {
                        Iterator iterator = entries.iterator();
                        count = 0;
                        while (iterator.hasNext()) {
                            // The increment runs only for entries whose provider is not a
                            // PhoneProvider. The negative check catches int wraparound and reports
                            // it through throwCountOverflow before the throw.
                            if (!(((CacheEntry) iterator.next()).provider instanceof PhoneProvider) && ++count < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    if (count > 1) {
                        enabled = true;
                    }
                }
                button.setEnabled(enabled);
                return Unit.INSTANCE;
            case 2:
                i_2$b provider = (i_2$b) this.target;
                // The provider's invoke() result is the third argument to DpLerp.lerp, after the
                // static values i_2.f and i_2.g. The float result is returned wrapped in a new
                // DpKt.
                float value = DpLerp.lerp(i_2.f, i_2.g, provider.invoke());
                return new DpKt(value);
            // Reached for any caseIndex other than 0 to 2. target must be a
            // SecondPhoneChooseByFragment, and the same singleton action is dispatched on every
            // call.
            default:
                ((SecondPhoneChooseByFragment) this.target).getChooseByViewModel().dispatch(ChooseByAction.OnClearSearchClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
