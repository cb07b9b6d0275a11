/*
 * Adapts six different Compose calls to one two-argument function shape, choosing among them by
 * the kind fixed at construction. Each branch casts target to the type its kind expects, treats
 * the first argument as the Composer and the second as an Integer, and makes its call with
 * updateChangedFlags(1) rather than the incoming flags. Kinds 0 to 4 have their own branches, and
 * any other kind falls to the SecondPhoneChooseByFragment branch. Every branch returns
 * Unit.INSTANCE.
 */
package app.ixvinix.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.numbers.filter.DividerKt;

import app.ui.layout3.EsimQrScreen;

import com.velrato.feature.mobile_data.api.ui.reactivate_plan.IxviNixFragment;
import com.velrato.feature.second_phone.api.ui.choose_by.SecondPhoneChooseByFragment;
import com.velrato.feature_onboarding.welcome.WelcomeFragment;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import zalvimex.VideoPlayerScreen;

public final class FragmentContentLambda implements Function2 {
    /**
     * Selects the branch in invoke. A target of the wrong type for its kind is not caught here; it
     * fails with a ClassCastException when invoke casts it.
     */
    public final int kind;
    public final Object target;

    /**
     * The first argument is not stored, so only kind and target shape what invoke does.
     */
    public FragmentContentLambda(int ignored, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                final IxviNixFragment ixviNixFragment = (IxviNixFragment) target;
                final Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming flags are unboxed only for the cast and then dropped, so every
                // branch passes the same updateChangedFlags(1) value.
                ixviNixFragment.content(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 1:
                WelcomeFragment welcomeFragment = (WelcomeFragment) this.target;
                final Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                welcomeFragment.content(RecomposeScopeImplKt.updateChangedFlags(1), composer2);
                return Unit.INSTANCE;
            case 2:
                final Modifier modifier = (Modifier) this.target;
                final Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Divider takes its arguments in a different order from the fragment content
                // calls: flags, then composer, then modifier.
                DividerKt.Divider(RecomposeScopeImplKt.updateChangedFlags(1), composer3, modifier);
                return Unit.INSTANCE;
            case 3:
                VideoPlayerScreen videoPlayerScreen = (VideoPlayerScreen) this.target;
                final Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                videoPlayerScreen.content(RecomposeScopeImplKt.updateChangedFlags(1), composer4);
                return Unit.INSTANCE;
            case 4:
                final Function0 function0 = (Function0) this.target;
                final Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // ActionButton takes the click function first and the flags last.
                EsimQrScreen.ActionButton(function0, composer5, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Reached for any kind outside 0 to 4, such as 5 or -1, so the target must then be
                // a SecondPhoneChooseByFragment.
                SecondPhoneChooseByFragment secondPhoneChooseByFragment = (SecondPhoneChooseByFragment) this.target;
                final Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                secondPhoneChooseByFragment.content(RecomposeScopeImplKt.updateChangedFlags(1), composer6);
                return Unit.INSTANCE;
        }
    }
}
