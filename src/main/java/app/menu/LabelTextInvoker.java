/*
 * Draws a label at 14 sp in a color taken from the stored ColorScheme, using its enabled or
 * disabled text color according to the stored flag. invoke reads its Integer argument as changed
 * flags and skips when they allow it. Each branch opens its own replace groups and closes them, so
 * the group structure stays balanced on every pass.
 */
package app.menu;

import graphics.ColorValue;

import material.Text;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import state.ComposeState;

import androidx.compose.material3.ColorScheme;

import app.units.TextUnitUtils;

public final class LabelTextInvoker
    implements Function2 {
      public final String text;
      public final boolean enabled;
      public final ColorScheme colors;

      public LabelTextInvoker(String text, boolean enabled, ColorScheme colors) {
            this.text = text;
            this.enabled = enabled;
            this.colors = colors;
      }

      @Override
      public final Object invoke(Object composer, Object intValue) {
            androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer)composer;
            int changed = ((Integer)intValue).intValue();
            // When this test holds, only composer1.skipToGroupEnd() runs and nothing is drawn.
            if ((changed & 3) == 2 && composer1.getSkipping()) {
                  composer1.skipToGroupEnd();
            } else {
                  String text = this.text;
                  // Only a non-empty label is shown
                  if (text != null && text.length() != 0) {
                        composer1.startReplaceGroup(-7515864);
                        ComposeState colorState;
                        // Each color branch opens a group with its own key; the single
                        // endReplaceGroup after the color is read closes whichever one was opened.
                        if (enabled) {
                              composer1.startReplaceGroup(1385234217);
                              colorState = colors.enabledTextColor(composer1);
                        } else {
                              composer1.startReplaceGroup(1385235209);
                              colorState = colors.disabledTextColor(composer1);
                        }
                        long color = ((ColorValue) colorState.getValue()).value;
                        composer1.endReplaceGroup();
                        // The size is fixed at 14 sp here and is not taken from the invoker's
                        // fields.
                        Text.render(text, null, color, TextUnitUtils.sp(14), null, 0L, null, 0L, 2, false, 1, 0, null,
                                    composer1, 3072, 3120, 120818);
                  } else {
                        // Null and empty text both land here and open an empty group, so the
                        // endReplaceGroup after the if/else always has a group to close.
                        composer1.startReplaceGroup(-16189602);
                  }
                  composer1.endReplaceGroup();
            }

            return Unit.INSTANCE;
      }
}
