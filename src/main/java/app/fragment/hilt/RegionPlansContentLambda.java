/*
 * Adapts RegionPlansFragment.content to a Function2 that Compose invokes with a Composer, using
 * the fragment captured at construction.
 */
package app.fragment.hilt;

import androidx.compose.runtime.Composer;

import com.velrato.feature.mobile_data.api.ui.region_plans.RegionPlansFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RegionPlansContentLambda implements Function2 {
    public final RegionPlansFragment fragment;
    public RegionPlansContentLambda(RegionPlansFragment fragment, int changed) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) (composerArg);
        // The first argument is always computed from the constant 1, whatever changedArg holds.
        fragment.content(Le.g_2.b(1), $composer);
        return Unit.INSTANCE;
    }
}
