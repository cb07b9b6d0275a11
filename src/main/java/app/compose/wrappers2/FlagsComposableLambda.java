/*
 * Redraws the plan settings action button from eight captured values. The two ints, the checked
 * state, the toggle callback and the two booleans are forwarded unchanged. The two codes at the
 * end are handled differently, as noted below.
 */
package app.compose.wrappers2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FlagsComposableLambda implements Function2 {
    public final /* synthetic */ int x;
    public final /* synthetic */ int y;
    public final /* synthetic */ boolean checked;
    public final /* synthetic */ Function0 onToggle;
    public final /* synthetic */ boolean visible;
    public final /* synthetic */ boolean enabledFlag;
    /**
     * startCode has its lowest bit set and goes through updateChangedFlags on each call.
     */
    public final /* synthetic */ int startCode;
    /**
     * endCode is passed as the last argument exactly as stored.
     */
    public final /* synthetic */ int endCode;

    public FlagsComposableLambda(int x, int y, boolean checked, Function0 onToggle, boolean visible, boolean enabledFlag, int startCode, int endCode) {
        this.x = x;
        this.y = y;
        this.checked = checked;
        this.onToggle = onToggle;
        this.visible = visible;
        this.enabledFlag = enabledFlag;
        this.startCode = startCode;
        this.endCode = endCode;
    }
    @Override
    public final Object invoke(Object value, Object value1) {
        Composer composer = (Composer) value;
        ((Integer) value1).intValue();
        // The Int argument of invoke is ignored. With startCode 2, for example, ActionButton
        // receives updateChangedFlags(3).
        PlanSettingsComponentsKt.ActionButton(this.x, this.y, this.checked, this.onToggle, this.visible, this.enabledFlag, composer, RecomposeScopeImplKt.updateChangedFlags(this.startCode | 1), this.endCode);
        return Unit.INSTANCE;
    }
}
