/*
 * Wraps one of three composable calls as a lambda that takes a Composer and an Integer: the
 * PrineVik screen, a plan usage bar or the ZalviMex screen. The (String, MutableState) constructor
 * always selects the usage bar. The view-model constructor takes its branch from its last
 * argument. The usage-bar branch reads the MutableState each time it runs, so it draws the tooltip
 * placement current at that moment.
 */
package app.ui.navigation;

import app.runtime.ChangedFlags;

import prinevik.PrineVikViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.plans.ui2.PlanCardKt;
import app.plans.ui2.TooltipPlacement;
import app.ui3.MviViewModel;

import com.velrato.feature.mobile_data.internal.ui.amount_picker.ui.PrineVikScreenKt;
import com.velrato.feature_esim_setup.esim_setup.presentation.ZalviMexViewModel;
import com.velrato.feature_esim_setup.esim_setup.presentation.ui.ZalviMexScreenComposeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import state.ComposeState;
import androidx.compose.runtime.MutableState;

/**
 * invoke casts first and second by index, so they must match. Index 0 expects an
 * PrineVikViewModel, index 1 a String and MutableState, and anything else an
 * ZalviMexViewModel.
 */
public final class TextComposable implements Function2 {

    // Selects which composable is rendered
    public final int index;

    public final Object first;

    public final Object second;

    /**
     * Pass 0 as the last argument for a PrineVikViewModel, or any value other than 0 and 1 for a
     * ZalviMexViewModel; index 1 belongs to the String constructor, because that branch casts
     * first to String.
     */
    public TextComposable(MviViewModel mviViewModel, Modifier modifier, int i, int i3) {
        this.index = i3;
        this.first = mviViewModel;
        this.second = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                PrineVikViewModel prineVikViewModel = (PrineVikViewModel) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Both screen branches pass fixed flags rather than ones derived from a field, and
                // only check the Integer argument's type.
                PrineVikScreenKt.PrineVikScreen(prineVikViewModel, modifier, composer, ChangedFlags.updateChangedFlags(1));
                break;
            case 1:
                String str = (String) this.first;
                MutableState mutableState2 = (MutableState) this.second;
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Only this branch reads the flag word. Low two bits of 2, as in 2 or 6, make the
                // first argument false; 0, 1 or 3 make it true, and bit 0 is passed separately.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // getValue is read during the call, so a change to the state shows on the next
                    // invoke without rebuilding this object.
                    PlanCardKt.UsageBar(str, (TooltipPlacement) mutableState2.getValue(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            default:
                ZalviMexViewModel zalviMexViewModel = (ZalviMexViewModel) this.first;
                Modifier modifier2 = (Modifier) this.second;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                ZalviMexScreenComposeKt.ZalviMexScreen(zalviMexViewModel, modifier2, composer3, ChangedFlags.updateChangedFlags(57));
                break;
        }
        return Unit.INSTANCE;
    }

    public TextComposable(String str, MutableState mutableState2) {
        this.index = 1;
        this.first = str;
        this.second = mutableState2;
    }
}
