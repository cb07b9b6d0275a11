/*
 * Runs FloatingHintTextFieldKt.AnimatedDecoration with the stored content only while progress is
 * below 1.0. This threshold is the complement of the one ConditionalContentLambda uses.
 */
package checkout.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.velrato.feature_user_checkout.presentation.ui.FloatingHintTextFieldKt;

public final class ProgressContentLambda implements Function2 {
    public final boolean enabled;
    public final ComposableLambdaImpl content;
    public final float progress;
    public final float size;

    public ProgressContentLambda(float progress, float size, boolean enabled, ComposableLambdaImpl content) {
        this.progress = progress;
        this.size = size;
        this.enabled = enabled;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerObject;
        int intValue = (Integer) changedObject;
        if (!composer.t(intValue & 1, (intValue & 3) != 2)) {
            composer.O();
        } else if (this.progress < 1.0f) {
            composer.Y(-540523673);
            // The first argument is B1.d_2.b applied to 1.0, size and progress. enabled and
            // content pass through unchanged.
            FloatingHintTextFieldKt.AnimatedDecoration(B1.d_2.b(1.0f, this.size, this.progress), this.enabled, this.content, composer, 0);
            composer.S();
        } else {
            composer.Y(-540393938);
            composer.S();
        }
        return Unit.INSTANCE;
    }
}
