/*
 * A lambda that draws the plan's coverage text with a style derived from the stored TextStyle and
 * color. When the state marks coverage as clickable, the text goes through PlanComponents.InfoRow
 * with the stored Function0. Otherwise it goes through PlanComponents.SectionText with no click
 * handler. The whole body is skipped when the Integer's low two bits equal 2 and shouldExecute
 * returns false.
 */
package app.ui.plan;

import androidx.compose.runtime.Composer;

import app.reactivate.NewPlanUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

public final class ToggleContentComposable implements Function2 {
    public final NewPlanUiState viewModel;
    public final TextStyle style;
    public final long color;
    public final Function0 content;

    public ToggleContentComposable(NewPlanUiState newPlanUiState, TextStyle textStyle, long j, Function0 function0) {
        this.viewModel = newPlanUiState;
        this.style = textStyle;
        this.color = j;
        this.content = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            NewPlanUiState newPlanUiState = this.viewModel;
            // The flag is read once per call, so each pass through invoke picks its branch from
            // the state held at that moment.
            boolean z = newPlanUiState.isCoverageClickable;
            TextStyle textStyle = this.style;
            long j = this.color;
            if (z) {
                // Each branch opens a replace group under its own fixed key and closes it with
                // endReplaceGroup. The keys must stay distinct and the start and end calls must
                // stay paired, so switching between InfoRow and SectionText keeps the two slot
                // groups apart.
                composer.startReplaceGroup(1228408224);
                PlanComponents.InfoRow(newPlanUiState.coverage, TextStyle.a(textStyle, j, 0L, null, null, null, 0L, null, 0, 0, 0L, null, null, 0, 16777214), this.content, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1228553087);
                PlanComponents.SectionText(newPlanUiState.coverage, TextStyle.a(textStyle, j, 0L, null, null, null, 0L, null, 0, 0, 0L, null, null, 0, 16777214), null, composer, 0, 4);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
