/*
 * Composable lambda that renders the phone dial fragment's content when invoked with a composer.
 * The incoming flags are only cast to Integer as a check. The fragment always receives
 * updateChangedFlags(1), and the constructor's changed argument is not stored.
 */
package app.phonedial;

import com.velrato.feature_second_phone_call.phone_dial.presentation.PhoneDialFragment;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class PhoneDialContentLambda implements Function2 {
    public final PhoneDialFragment fragment;

    public PhoneDialContentLambda(PhoneDialFragment phoneDialFragment, int changed) {
        this.fragment = phoneDialFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int flags;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        flags = ChangedFlags.updateChangedFlags(1);
        this.fragment.content(composer, flags);
        return Unit.INSTANCE;
    }
}
