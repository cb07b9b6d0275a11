/*
 * Holds the arguments of one ScreenHeaderKt.ScreenHeader call so it can be replayed later with a
 * supplied Composer through the Function2 interface. invoke ignores its Integer argument, sets bit
 * 0 of the changed flags and converts them, and passes the default flags as stored.
 */
package app.menu;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class ToggleInvoker
    implements Function2 {

        public final Modifier modifier;
        public final String title;
        public final boolean enabled;
        public final Function0<Unit> onClick;
        public final Function0<Unit> onLongClick;
        public final int changedFlags;
        public final int defaultFlags;

        /**
         * The fifth parameter is stored as onLongClick; both handlers are Function0<Unit>, so
         * passing them in the wrong order compiles and exchanges the two actions.
         */
        public ToggleInvoker(Modifier modifier,
                             String title,
                             boolean enabled,
                             Function0<Unit> onClick,
                             Function0<Unit> onLogClick,
                             int changedFlags,
                             int defaultFlags) {
            this.modifier = modifier;
            this.title = title;
            this.enabled = enabled;
            this.onClick = onClick;
            this.onLongClick = onLogClick;
            this.changedFlags = changedFlags;
            this.defaultFlags = defaultFlags;
        }

        @Override
        public final Object invoke(Object composer, Object intValue) {
            androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer)composer;
            ((Integer)intValue).intValue();
            // Only changedFlags is converted; defaultFlags goes to ScreenHeader unchanged.
            int flags = ChangedFlags.updateChangedFlags(changedFlags | 1);
            ScreenHeaderKt.ScreenHeader(modifier,
                    title,
                    enabled,
                    onClick,
                    onLongClick,
                    composer1, flags, defaultFlags);
            return Unit.INSTANCE;
        }
};
