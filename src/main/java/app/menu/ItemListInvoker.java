/*
 * Holds the arguments of one KeyValueTable.drawKeyValueTable call so it can be replayed later with
 * a supplied Composer. invoke ignores its Integer argument, sets bit 0 of the changed flags and
 * converts them, and passes the default flags unchanged.
 */
package app.menu;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

import app.runtime.ChangedFlags;

public final class ItemListInvoker
    implements Function2 {
      /**
       * Declared as Object, but the constructor only accepts a Map, so the Map cast in invoke
       * cannot fail.
       */
      public final Object items;
      public final TextStyle style;
      public final TextStyle labelStyle;
      public final float weight;

      public final Function1 onValueChange;

      public final int changedFlags;
      public final int defaultFlags;

      public ItemListInvoker(Map items, TextStyle style, TextStyle labelStyle, float weight, Function1 onValueChange, int changed, int defaults) {
            this.items = items;
            this.style = style;
            this.labelStyle = labelStyle;
            this.weight = weight;
            this.onValueChange = onValueChange;
            this.changedFlags = changed;
            this.defaultFlags = defaults;
      }

      @Override
      public final Object invoke(Object composer, Object intValue) {
            androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer)composer;
            ((Integer)intValue).intValue();
            int flags = ChangedFlags.updateChangedFlags(this.changedFlags | 1);
            // style and labelStyle are both TextStyle, so an exchange between them compiles; they
            // must stay in the order drawKeyValueTable expects.
            KeyValueTable.drawKeyValueTable((Map)items, style, labelStyle, weight, onValueChange, composer1, flags, defaultFlags);
            return Unit.INSTANCE;
      }
}
