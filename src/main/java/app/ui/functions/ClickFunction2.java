/*
 * Adapts a click callback into a composable body that draws the onboarding secondary button. It
 * ignores the second argument and always passes a changed value derived from 1.
 */
package app.ui.functions;

import androidx.compose.runtime.Composer;

import com.velrato.feature_onboarding.onboarding.ui.OnboardingComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class ClickFunction2 implements Function2 {
    public final Function0 $onClick;

    /**
     * The int argument is not stored.
     */
    public ClickFunction2(int i, Function0 function0) {
        this.$onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        OnboardingComposablesKt.SecondaryButton(this.$onClick, composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
