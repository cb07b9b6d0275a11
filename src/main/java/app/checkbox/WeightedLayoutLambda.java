/*
 * Function2 that calls CheckBoxRows.WeightedLayout again with the captured column count, height
 * and modifier, forwarding the two captured flag values.
 */
package app.checkbox;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WeightedLayoutLambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final double $height;
    public final Modifier $modifier;
    public final int $numberOfColumns;

    public WeightedLayoutLambda(int numberOfColumns, double height, Modifier modifier, int changed, int changed1) {
        this.$numberOfColumns = numberOfColumns;
        this.$height = height;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only the first flag is ORed with 1 before Le.g_2.b; for example changed 6 passes
        // Le.g_2.b(7), and 7 stays 7, while changed1 goes through unchanged.
        CheckBoxRows.WeightedLayout(this.$numberOfColumns, this.$height, this.$modifier, (Composer) composer, Le.g_2.b(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}
