/*
 * Holds the arguments of one LinkMessageText.drawLinkMessage call so it can be replayed later with
 * a supplied Composer. invoke ignores its Integer argument, sets bit 0 of the changed flags and
 * converts them, and passes the default flags as stored.
 */
package app.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

import app.runtime.ChangedFlags;

public final class FontInvoker
    implements Function2 {


      public final String text;
      public final androidx.compose.ui.text.font.e_2 fontWeight;
      public final TextStyle style;
      public final int maxLines;
      public final int overflow;
      public final int changedFlags;
      public final int defaultFlags;

      /**
       * maxLines and overflow are both int, so swapping them still compiles; keep the constructor,
       * the fields and the drawLinkMessage call in the same order.
       */
      public FontInvoker(String text, androidx.compose.ui.text.font.e_2 fontWeight, TextStyle style, int maxLines, int overflow, int changed, int defaults) {
            this.text = text;
            this.fontWeight = fontWeight;
            this.style = style;
            this.maxLines = maxLines;
            this.overflow = overflow;
            this.changedFlags = changed;
            this.defaultFlags = defaults;
      }

      @Override
      public final Object invoke(Object composer, Object intValue) {
            androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer)composer;
            ((Integer)intValue).intValue();
            int flags = ChangedFlags.updateChangedFlags(this.changedFlags | 1);
            LinkMessageText.drawLinkMessage(text,fontWeight, style, maxLines, overflow, composer1, flags, defaultFlags);
            return Unit.INSTANCE;
      }
}
