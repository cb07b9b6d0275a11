/*
 * Composable body that draws the onboarding title. It ignores the second argument's changed bits
 * and always passes a value derived from 1.
 */
package app.ui.functions;

import androidx.compose.runtime.Composer;

import com.velrato.feature_onboarding.onboarding.ui.OnboardingComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class ContentFunction2 implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        OnboardingComposablesKt.OnboardingTitle(ChangedFlags.updateChangedFlags(1), composer);
        return Unit.INSTANCE;
    }
}
