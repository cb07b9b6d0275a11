/*
 * Function2 that calls CheckBoxRows.TickerAnimator again with the captured visibility, start and
 * end values and end callback, casting its first argument to the Composer.
 */
package app.checkbox;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnimatedVisibilityLambda implements Function2 {
    public final boolean $visible;
    public final double $start;
    public final double $end;
    public final Function0 $onAnimationEnd;

    /**
     * The changed argument is accepted but not stored; invoke always passes Le.g_2.b(1) in its
     * place.
     */
    public AnimatedVisibilityLambda(boolean visible, double start, double end, Function0 onAnimationEnd, int changed) {
        this.$visible = visible;
        this.$start = start;
        this.$end = end;
        this.$onAnimationEnd = onAnimationEnd;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        CheckBoxRows.TickerAnimator(this.$visible, this.$start, this.$end, this.$onAnimationEnd, (Composer) composer, Le.g_2.b(1));
        return Unit.INSTANCE;
    }
}
