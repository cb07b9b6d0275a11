/*
 * Adapts SecondPhoneStatesFragment.content to a Function2 that Compose calls with a Composer,
 * using the fragment captured at construction and returning Unit. The first argument is cast
 * directly, so anything other than a Composer throws ClassCastException.
 */
package app.secondphone.state;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;

import com.velrato.feature.second_phone.api.ui.state.SecondPhoneStatesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SecondPhoneStatesContentLambda implements Function2 {
    public final SecondPhoneStatesFragment fragment;
    public SecondPhoneStatesContentLambda(SecondPhoneStatesFragment fragment, int changed) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) (composerArg);
        // Always passes ChangedFlags.updateChangedFlags(1); changedArg is ignored.
        fragment.content(ChangedFlags.updateChangedFlags(1), $composer);
        return Unit.INSTANCE;
    }
}
