/*
 * Restart lambda that re-enters one of three composables with the captured instance, chosen by i.
 * A value of 0 treats the instance as a String for ConsequenceRow, and 1 treats it as a
 * MobileDataMainFragment whose content is called. Any other value treats it as a
 * NotificationsScreenFragment. The changed argument is unboxed but its value is dropped, and each
 * call gets updateChangedFlags(1).
 */
package app.compose.wrappers;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainFragment;
import com.velrato.feature_notifications.presentation.NotificationsScreenFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FragmentContentLambda implements Function2 {
    public final int i;
    /**
     * Its type depends on i; a value of the wrong type for the chosen branch makes the cast in
     * invoke throw ClassCastException.
     */
    public final Object instance;
    public FragmentContentLambda(int arity, int i, Object instance) {
        this.i = i;
        this.instance = instance;
    }
    @Override
    public Object invoke(Object composer, Object changed) {
        String text;
        Unit result;
        // Example: i = 2 falls to default, so instance must be a NotificationsScreenFragment
        // there.
        switch (this.i) {
            case 0: {
                text = (String) this.instance;
                ((Integer)changed).intValue();
                AutoRenewScreensKt.ConsequenceRow(text, ((Composer)composer), RecomposeScopeImplKt.updateChangedFlags(1));
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                MobileDataMainFragment mobileDataMainFragment = (MobileDataMainFragment) instance;
                ((Integer)changed).intValue();
                // content takes the flags first and the composer second, the reverse of
                // ConsequenceRow's order.
                mobileDataMainFragment.content(RecomposeScopeImplKt.updateChangedFlags(1), (Composer)composer);
                result = Unit.INSTANCE;
                break;
            }
            default: {
                NotificationsScreenFragment notificationsScreenFragment = (NotificationsScreenFragment) instance;
                ((Integer)changed).intValue();
                notificationsScreenFragment.content(RecomposeScopeImplKt.updateChangedFlags(1), (Composer)composer);
                result = Unit.INSTANCE;
            }
        }
        return result;
    }
}
