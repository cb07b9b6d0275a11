/*
 * Restart lambda for the plan type tabs. It keeps the selected index, the selection callback and
 * the modifier, and calls PlanTypeTabs with them again when given a composer.
 */
package app.mobiledata.ui;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;

import com.velrato.feature.mobile_data.internal.ui.plan_type_select.ui.PlanTypeSelectContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlanTypeSelectContent implements Function2 {
    public final int planTypeIndex;
    public final Function1 onSelect;
    public final androidx.compose.ui.Modifier modifier;

    public PlanTypeSelectContent(int i, Function1 function1, androidx.compose.ui.Modifier modifier, int i2) {
        this.planTypeIndex = i;
        this.onSelect = function1;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // 385 is odd, so bit 0, the force bit, is set and the tabs recompose rather than skip.
        int i = 385;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int iUpdateChangedFlags = app.runtime.ChangedFlags.updateChangedFlags(i);
        PlanTypeSelectContentKt.PlanTypeTabs(this.planTypeIndex, this.onSelect, this.modifier, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
