/*
 * Two-argument composable function with two variants picked by constructor. The int constructor
 * gives kind 0, which draws the empty-state icon, and the no-argument one gives kind 1, which
 * draws a plan badge.
 */
package app.secondphone.ui2;

import androidx.compose.runtime.Composer;

import com.velrato.feature.second_phone.internal.ui.main.ui.SecondPhoneNumbersUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

import app.subscription.ui.SubscriptionScreenKt;

public final class IconLambda implements Function2 {
    public final int kind;

    // The argument is ignored; this constructor always selects the first variant
    public IconLambda(int ignored) {
        this.kind = 0;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Caller flags are ignored here; the icon always receives flags built from 1.
                int changed = ChangedFlags.updateChangedFlags(1);
                SecondPhoneNumbersUiKt.EmptyStateIcon(changed, composer);
                return Unit.INSTANCE;
            default:
                Composer badgeComposer = (Composer) composerArg;
                int badgeChanged = ((Number) changedArg).intValue();
                // Skipping is possible only when the low two bits of badgeChanged are 2. For
                // example, 2 gives 2 & 3 = 2, so the composer may skip, while 0 or 3 forces the
                // badge to be drawn.
                if (badgeComposer.shouldExecute((badgeChanged & 3) != 2, badgeChanged & 1)) {
                    SubscriptionScreenKt.PlanBadge(2131231730, 0, badgeComposer);
                } else {
                    badgeComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public IconLambda() {
        this.kind = 1;
    }
}
