/*
 * Draws a looping animated spinner on a background clipped to spinnerShape, following the
 * restart-group pattern: it decides from change flags whether to run, remembers a draw action tied
 * to the running animation, and installs a lambda that calls Spinner again with the same inputs.
 */
package app.ui.checkbox;

import app.callbacks2.BackgroundModifiers;
import app.callbacks2.ChatItemActions;
import app.esim.theme.AppColors;
import app.lambdas.ActionDispatcher;
import app.lambdas.AnimationSpecs;
import app.lambdas.Easings;
import app.ui.draw.ModifierPadding;

import app.shapes.Dimensions;
import app.shapes.Dimensions2;

import app.runtime.ChangedFlags;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SpinnerKt {
    @NotNull
    public static final Dimensions spinnerShape = Dimensions2.of(4);

    public static final void Spinner(int changed, @Nullable Composer composer, @Nullable Modifier modifier) {
        Composer group = composer.startRestartGroup(687922746);
        int flags = changed;
        // With bits 6 clear the caller gave no state for the modifier, so it is compared here: 4
        // if it changed, 2 if not.
        if ((changed & 6) == 0) {
            flags = (group.changed(modifier) ? 4 : 2) | changed;
        }
        // Example: changed 0 and an unchanged modifier give flags 2, and (2 & 3) == 2 makes the
        // first argument false, so the body may be skipped.
        if (group.shouldExecute((flags & 3) != 2, flags & 1)) {
            // Animates a value from -1.0f to 1.0f with an 1100 ms tween using Easings.spinner,
            // repeating in Restart mode.
            InfiniteTransition.a_2 animation = androidx.compose.animation.core.c_2.a(androidx.compose.animation.core.c_2.c(0, group), -1.0f, 1.0f, AnimationSpecs.repeatable(AnimationSpecs.tween(1100, 0, Easings.spinner, 2), RepeatMode.Restart, 4), group, 29064, 0);
            Modifier backgroundModifier = BackgroundModifiers.background(ModifierPadding.withShape(modifier, spinnerShape), AppColors.spinnerBackground, androidx.compose.ui.graphics.h_2.a);
            boolean animationChanged = group.changed(animation);
            Object remembered = group.rememberedValue();
            // The ActionDispatcher is rebuilt only when the animation object changed or the stored
            // value is Composer.Companion.a; otherwise the remembered one is reused.
            if (animationChanged || remembered == Composer.Companion.a) {
                remembered = new ActionDispatcher(animation, 4);
                group.updateRememberedValue(remembered);
            }
            ChatItemActions.draw(0, group, backgroundModifier, (Function1) remembered);
        } else {
            group.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope recomposeScope = group.endRestartGroup();
        if (recomposeScope != null) {
            // The re-entry lambda uses the original changed argument, not the locally computed
            // flags, with bit 1 added.
            recomposeScope.d = new Function2() {
                @Override
                public final Object invoke(Object p0, Object p1) {
                    Composer restartComposer = (Composer) p0;
                    ((Integer) p1).intValue();
                    int updated = ChangedFlags.updateChangedFlags(changed | 1);

                    SpinnerKt.Spinner(updated, restartComposer, modifier);

                    return Unit.INSTANCE;
                }
            };
        }
    }
}
