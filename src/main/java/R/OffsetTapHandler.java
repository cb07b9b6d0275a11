/*
 * Turns a tapped position into a character offset using the layout held in a MutableState, then
 * passes that offset to onOffset. If the state holds null, the tap does nothing.
 */
package R;

import app.geometry.OffsetMath;
import androidx.compose.runtime.MutableState;
import app.text.SelectionValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetTapHandler implements Function1 {
   public final MutableState state;
   public final Function1 onOffset;

   public OffsetTapHandler(Function1 onOffset, MutableState state) {
      this.state = state;
      this.onOffset = onOffset;
   }

   @Override
   public final Object invoke(Object offset) {
      OffsetMath position = (OffsetMath)offset;
      SelectionValue layout = (SelectionValue)this.state.getValue();
      if (layout != null) {
         long packed = position.packedValue;
         // The layout is read when the tap happens, not when the handler is built, so taps always
         // use the latest stored layout.
         Integer characterOffset = layout.multiParagraph.getOffsetForPosition(packed);
         this.onOffset.invoke(characterOffset);
      }

      return Unit.INSTANCE;
   }
}
