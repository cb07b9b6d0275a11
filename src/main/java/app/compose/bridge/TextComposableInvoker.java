/*
 * Replays a CurrencySymbolText call with the captured label, color, modifier and flags when the
 * composer restarts it as a Function2.
 */
package app.compose.bridge;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposableInvoker implements Function2 {
   public final String label;
   public final long color;
   public final Modifier modifier;
   public final int changedFlags;
   public final int flags;

   public TextComposableInvoker(int changedFlags, int flags, long color, Modifier modifier, String label) {
      this.label = label;
      this.color = color;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object pParameter) {
      Composer composer2 = (Composer) composer;
      ((Integer) pParameter).intValue();

      // The boxed second argument is discarded; the changed flags, which come first here, are the
      // captured changedFlags with bit 0 set, e.g. 4 becomes 5, while flags goes through
      // unchanged.
      PlanDetailsComponents.CurrencySymbolText(
         RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), flags, color, composer2, modifier, label);
      return Unit.INSTANCE;
   }
}
