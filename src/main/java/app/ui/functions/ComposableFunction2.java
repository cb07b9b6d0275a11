/*
 * Holds either a composable lambda or an image file in $content, along with a modifier and dirty
 * bits, and replays one of two composables when invoked. The constructor sets the id: 0 draws
 * content inside system bar insets, and 1 draws a verification document image.
 */
package app.ui.functions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.velrato.feature_onboarding.onboarding.ui.OnboardingComposablesKt;
import com.velrato.feature_verification.verification_process.validation.ui.VerificationValidationContentKt;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class ComposableFunction2 implements Function2 {
    public final int $r8$classId;
    public final int $$dirty;
    public final d_2 $withAps;
    /**
     * Its runtime type must match the id, ComposableLambdaImpl for 0 and File for 1, or the cast
     * in invoke throws.
     */
    public final Object $content;

    public ComposableFunction2(int i, int i2, ComposableLambdaImpl composableLambdaImpl, d_2 modifier) {
        this.$r8$classId = 0;
        this.$$dirty = i;
        this.$withAps = modifier;
        this.$content = composableLambdaImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.$content;
                OnboardingComposablesKt.WithSystemBarInsets(this.$$dirty, ChangedFlags.updateChangedFlags(385), (Composer) obj, composableLambdaImpl, this.$withAps);
                return Unit.INSTANCE;
            default:
                // The stored dirty bits are ORed with 1 before the changed value is recomputed,
                // while case 0 passes a fixed input of 385.
                VerificationValidationContentKt.DocumentImage((File) this.$content, this.$withAps, (Composer) obj, ChangedFlags.updateChangedFlags(this.$$dirty | 1));
                return Unit.INSTANCE;
        }
    }

    public ComposableFunction2(File file, d_2 modifier, int i) {
        this.$r8$classId = 1;
        this.$content = file;
        this.$withAps = modifier;
        this.$$dirty = i;
    }
}
