/*
 * Redraws the plan settings buttons from a captured surface holder, enabled state and click
 * callback. The captured flags, with their lowest bit set, go through updateChangedFlags.
 */
package app.compose.wrappers2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import esim.setup.state.ComposeSurfaceHolder;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ThemedContentLambda implements Function2 {
    public final /* synthetic */ ComposeSurfaceHolder content;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ Function1 onClick;
    /**
     * This is fixed at creation and only read in invoke.
     */
    public final /* synthetic */ int flags;

    public ThemedContentLambda(ComposeSurfaceHolder content, boolean enabled, Function1 onClick, int flags) {
        this.content = content;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object value, Object value1) {
        Composer composer = (Composer) value;
        ((Integer) value1).intValue();
        // The Int argument is unboxed and ignored. For example, flags 6 become
        // updateChangedFlags(7).
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PlanSettingsComponentsKt.PlanButtons(this.content, this.enabled, this.onClick, composer, updatedChangedFlags);
        return Unit.INSTANCE;
    }
}
