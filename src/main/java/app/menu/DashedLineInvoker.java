/*
 * Re-runs DividerKt.dashedDivider with a stored color, dashed choice and two flag words.
 * dashedDivider installs an instance of this class on its restart scope so that a later pass can
 * repeat the call. invoke ignores its Integer argument, sets bit 0 of the changed flags before
 * converting them, and passes the default flags unchanged.
 */
package app.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class DashedLineInvoker
    implements Function2 {

        public final long color;
        public final boolean dashed;
        public final int changedFlags;
        public final int defaultFlags;

        public DashedLineInvoker(int changed, int defaults, long color, boolean dashed) {
            this.color = color;
            this.dashed = dashed;
            this.changedFlags = changed;
            this.defaultFlags = defaults;
        }

        @Override
        public final Object invoke(Object composer, Object intValue) {
            androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer)composer;
            ((Integer)intValue).intValue();
            int flags = ChangedFlags.updateChangedFlags(this.changedFlags | 1);
            DividerKt.dashedDivider(color, dashed, composer1, flags, defaultFlags);
            return Unit.INSTANCE;
        }
};
