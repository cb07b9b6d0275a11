/*
 * Receives the events of a selection gesture. Positions and drag deltas arrive as packed long
 * values.
 */
package R;

import org.jetbrains.annotations.NotNull;

public interface SelectionCallbacks {
   void onStart();

   void onDrag(long delta, @NotNull androidx.compose.foundation.text.selection.SelectionAdjustment adjustment);

   void onSelectAt(long position);

   void onStop();

   void onCancel();

   void onEnd();
}
