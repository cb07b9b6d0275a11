/*
 * Holds the arguments of one of two composable calls and replays that call when the composer
 * invokes it as a Function2, so the composable can be restarted with the same inputs. The
 * constructor used fixes kind, and invoke casts target and content back to the types that
 * constructor took.
 */
package app.compose.bridge;

import app.functions.LambdaFunction;
import app.textinput.UiState;
import app.ui.titlesheet.AddTitleSheetHost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose Function2 invoker with two reference fields and an int.
 *
 * kind=0: forwards (modifier, content, changed flags) to ContentLayout.
 * kind=1: forwards (state, callback, changed flags) to ShowAddTitleSheet.
 */
public final class DispatchLambda implements Function2 {
   /**
    * Only 0 or 1: the Modifier constructor sets 0 and the UiState constructor sets 1, so the
    * default branch in invoke handles 1.
    */
   public final int kind;
   public final Object target;
   public final LambdaFunction content;
   public final int changedFlags;

   public DispatchLambda(Modifier target, ComposableLambdaImpl content, int changedFlags) {
      kind = 0;
      this.target = target;
      this.content = content;
      this.changedFlags = changedFlags;
   }

   public DispatchLambda(UiState target, Function1 content, int changedFlags) {
      kind = 1;
      this.target = target;
      this.content = content;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object pParameter) {
      switch (kind) {
         case 0:
            {
               Modifier modifier = (Modifier) target;
               ComposableLambdaImpl body = (ComposableLambdaImpl) content;
               Composer composer2 = (Composer) composer;
               ((Integer) pParameter).intValue();
               // The boxed second argument is unboxed only as a check and then ignored; the
               // captured flags with bit 0 set are used instead, e.g. 6 becomes 7 before
               // updateChangedFlags.
               PlanDetailsComponents.ContentLayout(modifier, body, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
               return Unit.INSTANCE;
            }
         default:
            {
               UiState state = (UiState) target;
               Function1 callback = (Function1) content;
               Composer composer2 = (Composer) composer;
               ((Integer) pParameter).intValue();
               AddTitleSheetHost.ShowAddTitleSheet(state, callback, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
               return Unit.INSTANCE;
            }
      }
   }
}
