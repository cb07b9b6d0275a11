/*
 * Stores the seven arguments needed to call PlanCard again; invoke only casts the composer,
 * rebuilds the changed flags and passes everything else through in constructor order.
 */
package app.compose.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Compose Function2 that re-invokes PlanCard with the captured arguments. */
public final class ToggleContentInvoker implements Function2 {
   public final boolean enabled;
   /**
    * onClick and onLongClick are only handed to PlanCard; invoke never calls them itself.
    */
   public final Function0 onClick;
   public final Modifier modifier;
   public final Function0 onLongClick;
   public final ComposableLambdaImpl content;
   public final int changedFlags;
   public final int flags;

   public ToggleContentInvoker(
      boolean enabled, Function0 onClick, Modifier modifier, Function0 onLongClick, ComposableLambdaImpl content, int changedFlags, int flags
   ) {
      this.enabled = enabled;
      this.onClick = onClick;
      this.modifier = modifier;
      this.onLongClick = onLongClick;
      this.content = content;
      this.changedFlags = changedFlags;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object pParameter) {
      Composer composer2 = (Composer) composer;
      ((Integer) pParameter).intValue();

      // Only changedFlags gets bit 0 set before updateChangedFlags, e.g. 2 becomes 3; flags is
      // forwarded as given, and the boxed parameter is unboxed and dropped.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
      PlanDetailsComponents.PlanCard(enabled, onClick, modifier, onLongClick, content, composer2, updatedFlags, flags);
      return Unit.INSTANCE;
   }
}
