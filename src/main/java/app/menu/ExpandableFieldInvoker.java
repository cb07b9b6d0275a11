/*
 * Replays LegalFooter.renderFooter with stored expanded and enabled values and two flag words
 * through the Function2 interface. invoke ignores its Integer argument, sets bit 0 of the changed
 * flags and converts them, and passes the default flags as stored.
 */
package app.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class ExpandableFieldInvoker
    implements Function2 {

      public final boolean expanded;
      public final boolean enabled;
      public final int changedFlags;
      public final int defaultFlags;

      /**
       * The two int flags come first here but last in the renderFooter call, so the constructor
       * and invoke orders differ.
       */
      public ExpandableFieldInvoker(int changed, int defaults, boolean expanded, boolean enabled) {
            this.expanded = expanded;
            this.enabled = enabled;
            this.changedFlags = changed;
            this.defaultFlags = defaults;
      }

      @Override
      public final Object invoke(Object composer, Object intValue) {
            androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer)composer;
            ((Integer)intValue).intValue();
            int flags = ChangedFlags.updateChangedFlags(this.changedFlags | 1);
            LegalFooter.renderFooter(expanded, enabled, composer1, flags, defaultFlags);
            return Unit.INSTANCE;
      }
}
