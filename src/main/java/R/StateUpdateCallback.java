package R;

import app.runtime.MutableState2;
import app.text.SelectionValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdateCallback implements Function1 {
   public final MutableState2 state;
   public final Function1 onChange;

   public StateUpdateCallback(Function1 onChange, MutableState2 state) {
      this.state = state;
      this.onChange = onChange;
   }

   /**
    * The state is set before onChange runs, so the callback sees the new layout. A
    * non-SelectionValue argument throws ClassCastException.
    */
   @Override
   public final Object invoke(Object value) {
      SelectionValue layout = (SelectionValue)value;
      this.state.setValue(layout);
      this.onChange.invoke(layout);
      return Unit.INSTANCE;
   }
}
