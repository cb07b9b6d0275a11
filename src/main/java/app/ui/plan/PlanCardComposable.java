/*
 * A lambda that calls IxviNixScreenContentKt.IxviNixScreen with the stored view model, modifier
 * and padding, ignoring the Integer it receives apart from a null check.
 */
package app.ui.plan;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.feature.mobile_data.internal.ui.reactivate_plan.IxviNixViewModel;
import com.velrato.feature.mobile_data.internal.ui.reactivate_plan.ui.IxviNixScreenContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class PlanCardComposable implements Function2 {
    public final IxviNixViewModel plan;
    public final Modifier modifier;
    public final float padding;

    /**
     * The trailing int is accepted but never stored, so it has no effect on invoke.
     */
    public PlanCardComposable(IxviNixViewModel ixviNixViewModel, Modifier modifier, float f, int i) {
        this.plan = ixviNixViewModel;
        this.modifier = modifier;
        this.padding = f;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are always derived from the constant 49, never from the caller's Integer or a
        // stored value, so every call passes the same result.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(49);
        IxviNixScreenContentKt.IxviNixScreen(this.plan, this.modifier, this.padding, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
