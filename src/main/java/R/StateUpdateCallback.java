/*
 * Stores each new text layout value in a MutableState, then passes the same value on to onChange.
 */
package R;

import androidx.compose.runtime.MutableState;
import app.text.SelectionValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdateCallback implements Function1 {
   public final MutableState state;
   public final Function1 onChange;

   public StateUpdateCallback(Function1 onChange, MutableState state) {
      this.state = state;
      this.onChange = onChange;
   }

   @Override
   public final Object invoke(Object value) {
      SelectionValue layout = (SelectionValue)value;
      // The state is written first, so onChange can already read the new layout through the state.
      this.state.setValue(layout);
      this.onChange.invoke(layout);
      return Unit.INSTANCE;
   }
}
