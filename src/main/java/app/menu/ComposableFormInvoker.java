/*
 * Holds the arguments of one PaymentSheet.buildSheet call so the call can be repeated later with a
 * supplied Composer through the Function2 interface. invoke ignores its Integer argument and
 * passes the stored values in field order. The changed flags get bit 0 set and go through
 * ChangedFlags.updateChangedFlags. The default flags are passed exactly as stored.
 */
package app.menu;

import androidx.compose.foundation.layout.Arrangement;

import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class ComposableFormInvoker
    implements Function2 {
      public final androidx.compose.ui.Modifier modifier;
      public final Arrangement.VerticalArrangement2 colors;
      public final Alignment.Horizontal textStyle;
      /**
       * Passed by position together with selected; a change to either type in buildSheet must be
       * matched here.
       */
      public final float alpha;
      public final String label;
      public final boolean selected;
      public final Function3 leadingContent;
      public final Function3 trailingContent;
      public final Function0 onClick;
      public final Function0 onLongClick;
      public final int changedFlags;
      /**
       * Unlike changedFlags, this word is never converted before it reaches buildSheet.
       */
      public final int defaultFlags;

      /**
       * Order matches buildSheet. leadingContent and trailingContent are both Function3, and
       * onClick and onLongClick are both Function0, so a swapped pair still compiles. Change both
       * lists together.
       */
      public ComposableFormInvoker(androidx.compose.ui.Modifier modifier, Arrangement.VerticalArrangement2 colors, Alignment.Horizontal textStyle, float alpha, String label, boolean selected, Function3 leadingContent, Function3 trailingContent, Function0 onClick, Function0 onLongClick, int changed, int defaults) {
            this.modifier = modifier;
            this.colors = colors;
            this.textStyle = textStyle;
            this.alpha = alpha;
            this.label = label;
            this.selected = selected;
            this.leadingContent = leadingContent;
            this.trailingContent = trailingContent;
            this.onClick = onClick;
            this.onLongClick = onLongClick;
            this.changedFlags = changed;
            this.defaultFlags = defaults;
      }

      @Override
      public final Object invoke(Object composer, Object intValue) {
            androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer)composer;
            ((Integer)intValue).intValue();
           // For example, stored changedFlags 0 becomes 1 before conversion, while a value that
           // already has bit 0 set is unaffected.
           int flags = ChangedFlags.updateChangedFlags(changedFlags | 1);
            // The composer goes after the ten stored values and before the two flag words;
            // buildSheet must take them in that order.
            PaymentSheet.buildSheet(
                    modifier,
                    colors,
                    textStyle,
                    this.alpha,
                    this.label,
                    this.selected,
                    this.leadingContent,
                    this.trailingContent,
                    onClick,
                    onLongClick,
                    composer1,
                    flags,
                    defaultFlags);
            return Unit.INSTANCE;
      }
}
