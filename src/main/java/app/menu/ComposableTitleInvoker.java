/*
 * Holds the arguments of one CloseableContainer.drawCloseable call so it can be replayed later
 * with a supplied Composer. invoke ignores its Integer argument, sets bit 0 of the stored changed
 * flags and converts them, and passes the default flags unchanged.
 */
package app.menu;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class ComposableTitleInvoker
    implements Function2 {
        public final androidx.compose.ui.Modifier modifier;
        public final String title;
        public final ComposableLambdaImpl content;
        public final boolean enabled;
        public final Function0 onClick;
        public final int changedFlags;
        public final int defaultFlags;

        /**
         * The sixth argument becomes defaultFlags and the seventh becomes changedFlags, the
         * reverse of the order in which invoke passes them, so callers must give the defaults
         * first.
         */
        public ComposableTitleInvoker(androidx.compose.ui.Modifier modifier, String title, ComposableLambdaImpl composableLambdaImpl, boolean enabled, Function0 onClick, int defaults, int changed) {
            this.modifier = modifier;
            this.title = title;
            this.content = composableLambdaImpl;
            this.enabled = enabled;
            this.onClick = onClick;
            this.changedFlags = changed;
            this.defaultFlags = defaults;
        }

        @Override
        public final Object invoke(Object composer, Object intValue) {
            androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer)composer;
            ((Integer)intValue).intValue();
            // Only changedFlags is converted; defaultFlags goes to drawCloseable as stored.
            int flags = ChangedFlags.updateChangedFlags(changedFlags | 1);
            CloseableContainer.drawCloseable(modifier, title, content, enabled, onClick, composer1, flags, defaultFlags);
            return Unit.INSTANCE;
        }
}
