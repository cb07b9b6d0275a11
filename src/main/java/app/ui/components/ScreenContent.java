/*
 * Serves as a Compose content lambda for three screens, picked by variant: 0 draws errorState with
 * primary as its action, 1 draws PlanDetailsText with primary as its text, and any other value
 * draws a clickable size-14 icon. primary and secondary are untyped and cast per branch, so the
 * constructor must match the branch: the four-argument one supplies a modifier for 0 or 1, and the
 * two-argument one sets variant 2 for the icon.
 */
package app.ui.components;

import app.callbacks2.Clickable;

import app.ui.compose3.SizeModifiers;

import app.runtime.ChangedFlags;

import androidx.compose.material3.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.feature.mobile_data.internal.ui.plan_details.ui.PlanDetailsScreenKt;
import com.velrato.feature.second_phone.internal.ui.offer.ui.AvailableNumbersOfferLauncher;

import app.esim.theme.EsimColorDefaults;
import app.esim.theme.EsimColors;

import icons.IconComposable;

import painters.PainterResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import nn.D_2;

public final class ScreenContent implements Function2 {
    public final int variant;
    public final Object primary;
    public final Object secondary;

    public ScreenContent(Object primary, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                ((Integer) obj2).getClass();
                ErrorStateKt.errorState(ChangedFlags.updateChangedFlags(1), (Composer) obj, (Modifier) this.secondary, (Function0) this.primary);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) obj2).getClass();
                PlanDetailsScreenKt.PlanDetailsText((String) this.primary, (Modifier) this.secondary, (Composer) obj, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Draw only if composer.t accepts bit 0 and whether the low two bits differ from
                // 2; otherwise composer.skipToGroupEnd() runs.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Modifier iconModifier = SizeModifiers.size(Modifier.Companion, 14);
                    // Using | instead of || runs both changedInstance checks on every pass.
                    boolean changed = composer.changedInstance((D_2) this.primary) | composer.changedInstance((x_2) this.secondary);
                    Object onClick = composer.rememberedValue();
                    // A new launcher is built only when either captured object changed or the
                    // remembered slot holds Composer.a_3.a; otherwise the remembered one is
                    // reused, so onClick stays the same object across recompositions.
                    if (changed || onClick == Composer.a_3.a) {
                        onClick = new AvailableNumbersOfferLauncher((D_2) this.primary, (x_2) this.secondary);
                        composer.updateRememberedValue(onClick);
                    }
                    // The icon's color is iconSecondary, taken from the EsimColors that the
                    // composer provides for localColors; the modifier carries both the size and
                    // the click handler.
                    IconComposable.icon(PainterResources.painter(2131231691, 0, composer), null, Clickable.clickable(iconModifier, false, null, null, (Function0) onClick, 15), ((EsimColors) composer.consume(EsimColorDefaults.localColors)).iconSecondary, composer, 56, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Used for the icon branch: it fixes variant at 2 and stores the two objects that the click
     * launcher captures.
     */
    public ScreenContent(D_2 scope, x_2 state) {
        this.variant = 2;
        this.primary = scope;
        this.secondary = state;
    }
}
