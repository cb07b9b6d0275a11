/*
 * Dispatches four small bodies by kind. Kind 0 calls the settings fragment's content, kind 1 draws
 * a Drawable, and kind 2 shows the eSIM badge screen from the dialog fragment's view model. Any
 * other kind forwards its first argument to a stored Function1. Kinds 1 and 2 ask the composer
 * first and skip the group otherwise, while kind 0 runs its call on every invoke.
 */
package app.ui.callbacks2;

import androidx.compose.runtime.Composer;

import app.ui.compose5.DrawableImagesKt;

import android.graphics.drawable.Drawable;

import com.velrato.feature.second_phone.api.ui.settings.SecondPhoneSettingsFragment;
import com.velrato.feature_change_esim_badge.ChangeEsimBadgeDialogFragment;
import com.velrato.feature_change_esim_badge.ChangeEsimBadgeViewModel;
import com.velrato.feature_change_esim_badge.ui.ChangeEsimBadgeScreenKt;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsContentLambda implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * The index argument is ignored, so this overload always produces kind 0.
     */
    public SettingsContentLambda(SecondPhoneSettingsFragment fragment, int index) {
        this.kind = 0;
        this.target = fragment;
    }

    /**
     * SecondPhoneSettingsLambda reaches this overload with a ChangeEsimBadgeDialogFragment and
     * kind 2, since that type does not match the other constructor.
     */
    public SettingsContentLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                SecondPhoneSettingsFragment secondPhoneSettingsFragment = (SecondPhoneSettingsFragment) this.target;
                final Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming flags are dropped, and updateChangedFlags(1) is passed instead.
                secondPhoneSettingsFragment.content(ChangedFlags.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 1:
                final Drawable drawable = (Drawable) this.target;
                final Composer composer2 = (Composer) obj;
                int drawableFlags = (Integer) obj2;
                if (composer2.shouldExecute((drawableFlags & 3) != 2, drawableFlags & 1)) {
                    DrawableImagesKt.drawDrawableImage(drawable, null, composer2, 0, 2);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                ChangeEsimBadgeDialogFragment changeEsimBadgeDialogFragment = (ChangeEsimBadgeDialogFragment) this.target;
                final Composer composer3 = (Composer) obj;
                int badgeFlags = (Integer) obj2;
                if (composer3.shouldExecute((badgeFlags & 3) != 2, badgeFlags & 1)) {
                    ChangeEsimBadgeScreenKt.ChangeEsimBadgeScreen((ChangeEsimBadgeViewModel) changeEsimBadgeDialogFragment.viewModel.getValue(), null, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Function1 function1 = (Function1) this.target;
                // Only the first argument reaches function1. The second must be a Unit or null, or
                // this cast throws.
                Unit unit = (Unit) obj2;
                function1.invoke(obj);
                return Unit.INSTANCE;
        }
    }
}
