/*
 * Redraws the plan settings screen for a captured view model, selection callback and modifier. The
 * flags passed are always derived from 1, whatever the invoke arguments are.
 */
package app.compose.wrappers2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsViewModel;
import com.velrato.feature_esim_setup.plan_settings.presentation.ui.PlanSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PlanSettingsComposableLambda implements Function2 {
    public final /* synthetic */ PlanSettingsViewModel settings;
    public final /* synthetic */ Function1 onSelect;
    public final /* synthetic */ Modifier modifier;

    /**
     * The final int parameter is not stored, so it has no effect on the flags sent to the screen.
     */
    public PlanSettingsComposableLambda(PlanSettingsViewModel settings, Function1 onSelect, Modifier modifier, int ignored) {
        this.settings = settings;
        this.onSelect = onSelect;
        this.modifier = modifier;
    }
    @Override
    public final Object invoke(Object value, Object value1) {
        Composer composer = (Composer) value;
        ((Integer) value1).intValue();
        // The modifier and callback are read into locals. They are the same captured values,
        // passed in the order PlanSettingsScreen expects.
        Modifier modifier = this.modifier;
        Function1 onSelect = this.onSelect;
        // updateChangedFlags(1) is used on every call, independent of the Int passed to invoke.
        PlanSettingsScreenKt.PlanSettingsScreen(this.settings, onSelect, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
