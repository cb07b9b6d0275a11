/*
 * Runs a composable call on a Composer and an Integer flags value, chosen by id: id 0 runs
 * showRecurrentLabel again, id 1 is an empty body that may be skipped, and any other id calls
 * esimLoader.
 */
package app.subscriptions;

import app.runtime.ChangedFlags;

import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ui.ManageSubscriptionsContentKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Several merged composable lambdas; the id picks which one runs.
public final class SubscriptionsLambda implements Function2 {
    public final int id;

    /**
     * Only the second argument is stored as the id; the first is not kept.
     */
    public SubscriptionsLambda(int i, int i1) {
        this.id = i1;
    }

    public SubscriptionsLambda() {
        this.id = 1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (this.id) {
            case 0:
                // Calling getClass on a null Integer throws NullPointerException, so a null flags
                // argument fails here.
                num.getClass();
                // The re-run passes ChangedFlags.updateChangedFlags(1), not the integer this lambda received.
                RecurrentAgreementsLabel.showRecurrentLabel(ChangedFlags.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 1:
                int intValue = num.intValue();
                boolean changed = true;
                // The low two bits decide the change: a value of 2 sets changed to false, while 0,
                // 1 or 3 leave it true; bit 0 is passed to shouldExecute as well.
                if ((intValue & 3) == 2) {
                    changed = false;
                }
                if (composer.shouldExecute(changed, intValue & 1)) {
                    composer.startReplaceGroup(-2120169559);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                num.getClass();
                ManageSubscriptionsContentKt.esimLoader(ChangedFlags.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
        }
    }
}
