/*
 * No-argument click callback that routes by kind to one of four actions on its single target: run
 * a function, hide the keyboard for an activity, read a state's value, or tell the mobile data
 * screen's view model that the screen was shown. Most kinds return Unit; kind 2 returns the
 * state's value and kind 1 returns null when the context is not an Activity.
 */
package app.ui.compose2;

import android.app.Activity;
import android.content.Context;

import app.locale.KeyboardUtils;

import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataAction;
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import values.StateValue;

public final class ClickLambda implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * target must match kind: Function0, Context, MutableState or MobileDataMainFragment for
     * kinds 0 to 3.
     */
    public ClickLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                Context context = (Context) this.target;
                // Only an Activity context gets its keyboard hidden; any other Context falls
                // through to return null rather than Unit.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    KeyboardUtils.hideKeyboard(activity);
                    return Unit.INSTANCE;
                }
                return null;
            case 2:
                // Returns the held value cast to StateValue, so callers of this kind receive the
                // state's content rather than Unit.
                return (StateValue) ((MutableState) this.target).getValue();
            // Kind 3 and every larger value reach this branch.
            default:
                ((MobileDataMainFragment) this.target)
                        .getMainViewModel()
                        .onAction(MobileDataAction.OnScreenShown.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
