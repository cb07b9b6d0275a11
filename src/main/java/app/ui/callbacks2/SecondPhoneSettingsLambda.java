/*
 * Supplies three Compose bodies selected by kind. Kind 0 renders the second-phone settings screen
 * with a remembered callback, and kind 1 draws a bullet point for a stored string. Any other kind
 * renders the eSIM badge dialog screen inside a themed wrapper. The String constructor always sets
 * kind 1 and ignores its second argument, while the Fragment constructor takes the kind from its
 * caller.
 */
package app.ui.callbacks2;

import androidx.compose.runtime.Composer;
import androidx.fragment.app.Fragment;

import app.quavavo.UnlimitedSheetKt;
import app.esim.theme.ThemeHost;

import app.ui.compose3.SizeModifiers;

import com.velrato.feature.second_phone.api.ui.settings.SecondPhoneSettingsFragment;
import com.velrato.feature.second_phone.internal.ui.settings.SecondPhoneSettingsViewModel;
import com.velrato.feature.second_phone.internal.ui.settings.ui.SecondPhoneSettingsScreenKt;
import com.velrato.feature_change_esim_badge.ChangeEsimBadgeDialogFragment;

import app.runtime.ChangedFlags;

import composelambdas.ComposableLambdaFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SecondPhoneSettingsLambda implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * The index becomes the kind. Use 0 for a SecondPhoneSettingsFragment and any value other than
     * 0 or 1 for a ChangeEsimBadgeDialogFragment, because index 1 would make invoke cast the
     * fragment to String.
     */
    public SecondPhoneSettingsLambda(Fragment fragment, int index) {
        this.kind = index;
        this.target = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                SecondPhoneSettingsFragment secondPhoneSettingsFragment = (SecondPhoneSettingsFragment) target;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    SecondPhoneSettingsViewModel viewModel = (SecondPhoneSettingsViewModel) secondPhoneSettingsFragment.viewModel.getValue();
                    // The callback is rebuilt only when the fragment differs from the last
                    // composition or nothing is remembered yet. Otherwise recompositions reuse the
                    // same CallbackAdapter instance.
                    boolean changed = composer.changed(secondPhoneSettingsFragment);
                    Object callback = composer.rememberedValue();
                    if (changed || callback == Composer.Companion.getEmpty()) {
                        callback = new CallbackAdapter(secondPhoneSettingsFragment, 0);
                        composer.updateRememberedValue(callback);
                    }
                    SecondPhoneSettingsScreenKt.SecondPhoneSettingsScreen(viewModel, (Function1) callback, SizeModifiers.defaultColorScheme, composer, 392);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                String str = (String) target;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming flags are unboxed only for the cast, and updateChangedFlags(1) is
                // passed in their place.
                UnlimitedSheetKt.BulletPoint(str, composer2, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ChangeEsimBadgeDialogFragment changeEsimBadgeDialogFragment = (ChangeEsimBadgeDialogFragment) target;
                Composer composer3 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer3.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // The themed body is SettingsContentLambda kind 2, which renders
                    // ChangeEsimBadgeScreen from this same dialog fragment's view model.
                    ThemeHost.ThemedContent(true, ComposableLambdaFactory.create(465388469, new SettingsContentLambda(changeEsimBadgeDialogFragment, 2), composer3), composer3, 54);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * formalParam is unused. Kind is fixed at 1, so invoke always takes the BulletPoint branch for
     * this target.
     */
    public SecondPhoneSettingsLambda(String str, int formalParam) {
        this.kind = 1;
        this.target = str;
    }
}
