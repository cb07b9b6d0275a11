/*
 * Measures a layout at exactly the maximum width and height of the incoming constraints and hands
 * placement to a SelectionCallback built from the measurables and this policy. measure itself
 * never reads condition; the callback can reach it through the policy reference.
 */
package R;

import app.lambdas.SelectionCallback;
import app.ui.layout.LayoutMeasureResult;
import app.ui.layout.Measurable;
import app.ui.layout.MeasurePolicy;
import app.units2.Constraints;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ConditionalMeasurePolicy implements MeasurePolicy {
   @NotNull
   public final Function0<Boolean> condition;

   public ConditionalMeasurePolicy(@NotNull Function0<Boolean> condition) {
      this.condition = condition;
   }

   @Override
   @NotNull
   public final LayoutMeasureResult measure(@NotNull androidx.compose.ui.layout.m_2 measureScope, @NotNull List<? extends Measurable> measurables, long constraints) {
      // Both sizes come from the maxima, never the minima, so the layout takes all the space it is
      // offered.
      return androidx.compose.ui.layout.m_2.p1(measureScope, Constraints.getMaxWidth(constraints), Constraints.getMaxHeight(constraints), new SelectionCallback(2, measurables, this));
   }
}
