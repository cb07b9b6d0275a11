/*
 * Pointer-input handler that runs tap detection in the given scope. Each tap goes through an
 * OffsetTapHandler, which turns the position into a character offset using layoutState and calls
 * onTap.
 */
package R;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.continuations.Continuation2;
import app.input.PointerInputScope;
import androidx.compose.runtime.MutableState;
import app.text.SelectionValue;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class TapGestureHandler implements PointerInputEventHandler {
   public final MutableState<SelectionValue> layoutState;
   public final Function1<Integer, Unit> onTap;

   public TapGestureHandler(Function1 onTap, MutableState layoutState) {
      this.layoutState = layoutState;
      this.onTap = onTap;
   }

   @Override
   public final Object invoke(PointerInputScope scope, Continuation2<? super Unit> completion) {
      // A new OffsetTapHandler is built on each invocation. It reads layoutState at tap time, so
      // it sees layouts stored after this handler was created.
      Object result = TapGestureDetectorKt.e(scope, new OffsetTapHandler(this.onTap, this.layoutState), completion);
      // A suspended marker is passed back unchanged so the caller's coroutine can resume later.
      // Any other completion becomes Unit.
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }

      return Unit.INSTANCE;
   }
}
