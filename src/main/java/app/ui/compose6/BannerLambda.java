/*
 * Replays ScreenLayouts.ScreenContent with the captured banner state, action callback and modifier
 * each time Compose invokes this lambda.
 */
package app.ui.compose6;

import banner.BannerState;

import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class BannerLambda implements Function2 {
    public final BannerState state;
    public final Function1 onAction;
    public final Modifier modifier;
    public final int changed;
    public final int changedMask;

    public BannerLambda(BannerState bannerState, Function1 onAction, Modifier modifier, int changed, int changedMask) {
        state = bannerState;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer c = (Composer) p1;
        ((Integer) p2).getClass();
        // Flags come from changedMask with bit 1 set, so 4 gives 5. The field named changed is
        // passed as an ordinary argument ahead of the composer.
        int flags = ChangedFlags.updateChangedFlags(changedMask | 1);
        ScreenLayouts.ScreenContent(state, onAction, modifier, changed, c, flags);
        return Unit.INSTANCE;
    }
}
